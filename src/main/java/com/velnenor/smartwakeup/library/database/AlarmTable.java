package com.velnenor.smartwakeup.library.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * Table where Alarm are going to be stored.
 */
public final class AlarmTable implements BaseColumns {

    /**
     * Column names in table order; has_alarm_signal exists in the table but is not listed here.
     */
    public static final String[] columns = {
        _ID, "alarm_index", "hour", "minute",
        "smart_interval", "repeat", "enabled", "device_id"
    };

    /**
     * On create method.
     * @param database The database to create the table.
     */
    public static void createTable(SQLiteDatabase database) {
        // repeat must fit in seven bits (0 to 127) and smart_interval must be non-negative, or the
        // insert fails. An alarm_index may appear only once per device_id.
        database.execSQL("create table alarm"
                + " ( "
                + _ID + " integer primary key autoincrement, "
                + "alarm_index integer, "
                + "hour integer, "
                + "minute integer, "
                + "smart_interval integer, "
                + "repeat integer, "
                + "enabled integer, "
                + "has_alarm_signal integer, "
                + "device_id integer, "
                + "check (repeat >= 0 and repeat < 128), "
                + "check (smart_interval >= 0), "
                + "foreign key (device_id) references "
                + "device(" + _ID + "), "
                + "unique ( alarm_index,device_id));"
        );
    }

    /**
     * On upgrade method.
     * @param database The database to upgrade the table.
     * @param oldVersion The old version of the database.
     */
    public static void upgradeTable(SQLiteDatabase database, int oldVersion) {
        // Databases from before version 2 lack has_alarm_signal; createTable already includes it,
        // so only upgrades add it.
        if (oldVersion < 2) {
            database.execSQL("alter table alarm"
                    + " add column has_alarm_signal integer");
        }
    }

    /**
     * Default rows to be inserted.
     *
     * @param database The database to insert the default rows.
     * @param values The rows to be inserted.
     */
    public static void insertRows(SQLiteDatabase database, ContentValues[] values) {
        // A null or empty array inserts nothing. Each row is inserted on its own, so a row that
        // breaks a check or the unique rule is skipped and the rest still go in.
        if (values != null && values.length > 0) {
            for (ContentValues value: values) {
                database.insert("alarm", null, value);
            }
        }
    }

}
