package com.velnenor.smartwakeup.library.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Table where devices are stored.
 */
public final class DeviceTable implements BaseColumns {

    /**
     * On create method.
     * @param database The database to create the table.
     */
    public static void createTable(SQLiteDatabase database) {
        // Every device needs a name. alarm.device_id refers to _ID here.
        database.execSQL("create table device"
                + " ( "
                + _ID + " integer primary key autoincrement, "
                + "name text not null "
                + " );");

    }

    /**
     * On upgrade method.
     * @param database The database to upgrade the table.
     * @param oldVersion The old database version.
     */
    public static void upgradeTable(SQLiteDatabase database, int oldVersion) {
        // The table is dropped only when upgrading from a version above 2, and it is not created
        // again in this method.
        if (oldVersion > 2) {
            database.execSQL("drop table if exists device");
        }
    }

    /**
     * Default rows to be inserted.
     *
     * @param database The database to insert the default rows.
     * @param values The rows to be inserted.
     */
    public static void insertRows(SQLiteDatabase database, ContentValues[] values) {
        // A null or empty array inserts nothing; each row is inserted on its own.
        if (values != null && values.length > 0) {
            for (ContentValues value: values) {
                database.insert("device", null, value);
            }
        }
    }
}
