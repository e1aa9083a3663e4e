/*
 * Opens the extension_data.db SQLite file at schema version 4 and creates its single
 * control_instance table. In that table _id autoincrements and app_id must be unique. Any upgrade
 * drops the table and creates it again, so every stored control instance is lost.
 */
package com.velnenor.hostapp.swr30.extension.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper for extension control instances.
 */
public final class ExtensionDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "extension_data.db";
    /**
     * Raising this value makes onUpgrade run on existing installs, which discards all rows.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Create a new helper for the control instance database
     *
     * @param context
     *            the context
     */
    public ExtensionDatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL("create table control_instance(_id integer primary key autoincrement, package_name text, name text, app_id text unique, preview_image blob, start_image blob, position integer);");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        db.execSQL("drop table if exists control_instance");
        onCreate(db);
    }
}
