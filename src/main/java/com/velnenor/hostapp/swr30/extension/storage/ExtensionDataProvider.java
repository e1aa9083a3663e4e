/*
 * Exposes the control_instance table from ExtensionDatabaseHelper as a content provider under
 * contentUri. The UriMatcher maps the bare path to code 0, the whole table, and extension_data/#
 * to code 1, a single row by _id. Any other URI throws IllegalArgumentException. Queries accept
 * both forms, while insert accepts only the table form. Update and delete accept both, and for a
 * row URI they combine the id with any caller selection. Insert and update always notify observers
 * of the URI they were called with, delete notifies only when rows were removed, and query cursors
 * watch that same URI.
 */
package com.velnenor.hostapp.swr30.extension.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Content Provider for Extension data
 */
public class ExtensionDataProvider extends ContentProvider {

    /**
     * Base URI of the table. Insert appends the new row id to it.
     */
    public static final Uri contentUri = Uri.parse("content://com.velnenor.hostapp.swr30.provider/extension_data");

    private static final UriMatcher uriMatcher;

    static {
        // With NO_MATCH as the root code, an unregistered URI matches as -1 and falls into the
        // default branches, which throw.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.velnenor.hostapp.swr30.provider", "extension_data", 0);
        // The # wildcard matches only a numeric segment, so the id that is later concatenated into
        // SQL is made of digits.
        uriMatcher.addURI("com.velnenor.hostapp.swr30.provider", "extension_data/#", 1);
    }

    private ExtensionDatabaseHelper database;

    @Override
    public boolean onCreate() {
        // No database is opened here. The helper creates or upgrades it on the first
        // getWritableDatabase call.
        database = new ExtensionDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("control_instance");

        int uriType = uriMatcher.match(uri);
        switch (uriType) {
        case 1:
            // Limits the query to the row named by the last path segment, so extension_data/7
            // gives _id = 7, ANDed with any caller selection.
            queryBuilder.appendWhere("_id = " + uri.getLastPathSegment());
            break;
        case 0:
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        Cursor cursor = queryBuilder.query(writableDatabase, projection, selection, selectionArgs, null, null, sortOrder);
        // Lets the cursor's observers know to reload when a write notifies this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        int uriType = uriMatcher.match(uri);
        Uri returnUri;
        long id;
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        switch (uriType) {
        case 0:
            // Row URIs are not accepted for insert and fall through to the default branch.
            id = writableDatabase.insert("control_instance", null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            // Gives the full row URI, such as contentUri with "/5" appended. Insert returns -1 on
            // failure, which gives null.
            returnUri = id == -1 ? null : ContentUris.withAppendedId(contentUri, id);
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        return returnUri;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        int rowsUpdated;
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        switch (uriType) {
        case 0:
            rowsUpdated = writableDatabase.update("control_instance", values, selection, selectionArgs);
            break;
        case 1:
            String id = uri.getLastPathSegment();
            // The row form ANDs the id with any caller selection, for example "_id = 7 AND (name =
            // ?)".
            if (TextUtils.isEmpty(selection)) {
                rowsUpdated = writableDatabase.update("control_instance", values, "_id = " + id, null);
            } else {
                rowsUpdated = writableDatabase.update("control_instance", values, "_id = " + id + " AND (" + selection + ")", selectionArgs);
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are notified even when no row changed, unlike in delete.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        int rowsDeleted;
        SQLiteDatabase writableDatabase = this.database.getWritableDatabase();
        switch (uriType) {
        case 0:
            // The whole-table delete runs in a transaction, so a failure partway through leaves
            // the table unchanged.
            writableDatabase.beginTransaction();
            try {
                rowsDeleted = writableDatabase.delete("control_instance", selection, selectionArgs);
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

            break;
        case 1:
            String id = uri.getLastPathSegment();
            if (TextUtils.isEmpty(selection)) {
                rowsDeleted = writableDatabase.delete("control_instance", "_id = " + id, null);
            } else {
                rowsDeleted = writableDatabase.delete("control_instance", "_id = " + id + " AND (" + selection + ")", selectionArgs);
            }
            break;
        default:
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are notified only when at least one row was deleted.
        if (rowsDeleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }

}
