/*
 * Exposes the activity log table through two content URI shapes: the collection path
 * "activitylog_events" (type 0) and a single row "activitylog_events/<number>" (type 1). onCreate
 * must run first, because it reads the authority from the manifest, registers both patterns and
 * creates the database helper that every other method uses. Inserts, deletes and updates call
 * notifyChange on the URI, and query registers its cursor for that URI, so observers see the
 * changes. bulkInsert writes the whole batch through one compiled statement inside a transaction.
 */
package com.velnenor.smartwear.fitnesstracking.localstorage;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Provider for fitness data.
 */
public class ActivityLogProvider extends ContentProvider {
    /**
     * Assigned in onCreate and null before it runs.
     */
    private ActivityLogDbHelper dbHelper;
    /**
     * Returns 0 or 1 for the registered patterns and -1 (NO_MATCH) for anything else.
     */
    private UriMatcher uriMatcher;

    /**
     * Extracts the provider authority from the manifest.
     *
     * @param context The context to use.
     * @return The authority specified in the manifest.
     * @throws IllegalStateException If the authority could not be found or is not correctly specified.
     */
    private static String getAuthority(Context context) {
        String authority;
        // The try also encloses the empty-authority check, so that exception is wrapped again with
        // the "not found in manifest" message, as is a missing provider entry.
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName cr = new ComponentName(context, ActivityLogProvider.class);

            ProviderInfo providerInfo = packageManager.getProviderInfo(cr, PackageManager.GET_META_DATA);
            authority = providerInfo.authority;

            if (TextUtils.isEmpty(authority)) {
                throw new IllegalStateException("authority missing: " + authority);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ActivityLogProvider not found in manifest", e);
        }

        return authority;
    }

    /**
     * Get content URI for accessing the provider.
     *
     * @param context Any context to use.
     * @return The content URI for the provider.
     */
    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/activitylog_events");
    }

    /**
     * Both URI types use the "_id" primary key that ActivityLogSchema creates, and -1 from an
     * unmatched URI throws.
     */
    private static String getIdColumn(int uriType) {
        switch (uriType) {
            case 0:
            case 1:
                return "_id";
            default:
                throw new IllegalArgumentException("Unknown URI type: " + uriType);
        }
    }

    private static String getTableName(int uriType) {
        switch (uriType) {
            case 0:
            case 1:
                return ActivityLogDbHelper.TABLE_ACTIVITY_LOG;
            default:
                throw new IllegalArgumentException("Unknown URI type: " + uriType);
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Only the collection URI is accepted, but the database is opened before an unmatched or
        // single-row URI reaches the default branch and throws.
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriType) {
            case 0:
                db.beginTransaction();
                try {
                    SQLiteStatement insert = db.compileStatement(ActivityLogSchema.buildInsertSql(
                            ActivityLogSchema.COLUMNS
                    ));
                    // Bind positions 1 to 6 follow the order of ActivityLogSchema.COLUMNS, so
                    // reordering either one mismatches values and columns. A missing numeric value
                    // unboxes a null and throws, which aborts the batch.
                    try {
                        for (ContentValues cv : values) {
                            insert.bindLong(1, cv.getAsLong(ActivityLogDbHelper.FIELD_START_TIME));
                            insert.bindLong(2, cv.getAsLong(ActivityLogDbHelper.FIELD_END_TIME));
                            // bindString also throws on a null identity or product name, which
                            // aborts the batch in the same way.
                            insert.bindString(3, cv.getAsString(ActivityLogDbHelper.FIELD_IDENTITY));
                            insert.bindLong(4, cv.getAsLong(ActivityLogDbHelper.FIELD_ACTIVITY_TYPE));
                            insert.bindLong(5, cv.getAsLong(ActivityLogDbHelper.FIELD_ACTIVITY_DATA));
                            insert.bindString(6, cv.getAsString(ActivityLogDbHelper.FIELD_PRODUCT_NAME));
                            insert.execute();
                            insert.clearBindings();
                        }
                    } finally {
                        insert.close();
                    }

                    int count = values.length;
                    // Every row either executes or throws, so the array length is the number
                    // inserted. A throw skips this line, and endTransaction then rolls back the
                    // whole batch.
                    db.setTransactionSuccessful();
                    return count;
                } finally {
                    db.endTransaction();
                    // Because this runs in finally, observers are notified even after a rollback
                    // or for an empty array.
                    getContext().getContentResolver().notifyChange(uri, null);
                }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsDeleted = 0;

        switch (uriType) {
            case 0:
                // A null selection deletes every row of the table.
                db.beginTransaction();
                try {
                    String table = getTableName(uriType);
                    rowsDeleted = db.delete(table, selection, selectionArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
            case 1:
                // The "#" pattern allows only digits, so the id goes straight into the clause. For
                // example, id 42 with selection "end_time < ?" gives "_id = 42 AND (end_time <
                // ?)".
                String id = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    String table = getTableName(uriType);
                    rowsDeleted = db.delete(table, getIdColumn(uriType) + " = " + id, null);
                } else {
                    String table = getTableName(uriType);
                    rowsDeleted = db.delete(table, getIdColumn(uriType) + " = " + id + " AND (" + selection + ")", selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Notifies only when at least one row was removed.
        if (rowsDeleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // Neither URI type reports a MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        switch (uriType) {
            case 0:
                String table = getTableName(uriType);
                // insert returns -1 on failure, which gives null and no notification.
                long id = db.insert(table, null, values);
                // insert returns -1 when the insert fails.
                if (id == -1) {
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // For example, row id 7 yields .../activitylog_events/7, which matches type 1.
                return ContentUris.withAppendedId(uri, id);
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // Must precede the pattern registration, and a missing manifest entry makes provider
        // creation fail with IllegalStateException.
        String authority = getAuthority(getContext());

        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        // The codes 0 and 1 are the uriType values that every method switches on.
        uriMatcher.addURI(authority, "activitylog_events", 0);
        uriMatcher.addURI(authority, "activitylog_events/#", 1);

        // SQLiteOpenHelper defers opening, creating or upgrading the file until the first
        // getWritableDatabase call.
        dbHelper = new ActivityLogDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        int uriType = uriMatcher.match(uri);
        // This runs before the switch, so an unmatched URI throws here with "Unknown URI type: -1"
        // rather than in the default branch.
        String table = getTableName(uriType);

        queryBuilder.setTables(table);
        switch (uriType) {
            case 0:
                break;
            case 1:
                String id = uri.getLastPathSegment();
                // SQLiteQueryBuilder combines this id clause with the caller's selection by AND.
                queryBuilder.appendWhere(getIdColumn(uriType) + " = " + id);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // sortOrder reaches the SQL unchanged, so ActivityLogRepository can append " LIMIT n" to
        // it.
        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Ties the cursor to the URI so that notifyChange on it signals the cursor's observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsUpdated;
        switch (uriType) {
            case 0:
                // Unlike delete, a type 0 update runs without an explicit transaction.
                rowsUpdated = db.update(getTableName(uriType), values, selection, selectionArgs);
                break;
            case 1:
                String id = uri.getLastPathSegment();
                String table = getTableName(uriType);

                // Built the same way as the single-row delete: the digit-only id is ANDed with the
                // parenthesized caller selection.
                if (TextUtils.isEmpty(selection)) {
                    rowsUpdated = db.update(table, values, getIdColumn(uriType) + " = " + id, null);
                } else {
                    rowsUpdated = db.update(table, values, getIdColumn(uriType) + " = " + id + " AND (" + selection + ")", selectionArgs);
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Unlike delete, this notifies even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
