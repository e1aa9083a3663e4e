/*
 * Opens the SQLite database file named by DB_NAME at schema version DB_VERSION and passes table
 * creation, upgrades and downgrades to ActivityLogSchema. SQLiteOpenHelper picks the callback by
 * comparing the stored version with DB_VERSION. The upgrade and downgrade paths in
 * ActivityLogSchema both drop the activity log table and create it again, so any version change
 * discards every stored row.
 */
package com.velnenor.smartwear.fitnesstracking.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database helper class to manage fitness data tables.
 */
public final class ActivityLogDbHelper extends SQLiteOpenHelper {
    // Database constants
    public static final String DB_NAME = "a3devicelog.db";

    /**
     * These names are shared by ActivityLogSchema, the provider and the repository, so renaming
     * one changes the table layout and every query and insert at once.
     */
    public static final String TABLE_ACTIVITY_LOG = "activitylog";
    public static final String FIELD_START_TIME = "start_time";
    public static final String FIELD_END_TIME = "end_time";
    public static final String FIELD_IDENTITY = "identity";
    public static final String FIELD_ACTIVITY_TYPE = "activity_type";
    public static final String FIELD_ACTIVITY_DATA = "activity_data";
    public static final String FIELD_PRODUCT_NAME = "product_name";

    /**
     * Any existing database with a different version triggers onUpgrade or onDowngrade, which
     * clears the log.
     */
    private static final int DB_VERSION = 5;

    /**
     * Constructor.
     * @param context The application context.
     */
    public ActivityLogDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ActivityLogSchema.createTables(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ActivityLogSchema.downgradeTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ActivityLogSchema.upgradeTables(db);
    }
}
