package com.velnenor.smartwakeup.library.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velnenor.smartwakeup.library.database.AlarmTable;
import com.velnenor.smartwakeup.library.database.DeviceTable;

/**
 * This abstract class handles the creation of the database for the Smart Wake Up alarms.
 **/
public abstract class AlarmDatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "smartwakeup.db";

    /**
     * Creates a helper class to handle the creation of the database.
     *
     * @param context the current application context.
     */
    public AlarmDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DeviceTable.createTable(db);
        AlarmTable.createTable(db);
        DeviceTable.insertRows(db, getAlarmValues());
        AlarmTable.insertRows(db, getDeviceValues());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DeviceTable.upgradeTable(db, oldVersion);
        AlarmTable.upgradeTable(db, oldVersion);
    }

    /**
     * Returns the rows that are inserted into AlarmTable when the database is created.
     *
     * @return an array of {@link android.content.ContentValues}
     */
    public abstract ContentValues[] getDeviceValues();

    /**
     * Returns the rows that are inserted into DeviceTable when the database is created.
     *
     * @return an array of {@link android.content.ContentValues}
     */
    public abstract ContentValues[] getAlarmValues();
}
