/*
 * Opens the batch_analytics.db SQLite file at schema version 1, holding one event table in which
 * each row counts one unique (category, action, label).
 */
package com.velnenor.swap.googleanalytics.batch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class BatchDbHelper extends SQLiteOpenHelper {

    BatchDbHelper(Context context) {
        super(context, "batch_analytics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint makes a repeated insert from SqliteEventStore collide, which is
        // how it knows to raise value instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS event (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "category TEXT NOT NULL, " +
                "action TEXT NOT NULL, " +
                "label TEXT NOT NULL, " +
                "value INT NOT NULL DEFAULT 1, " +
                " UNIQUE (category, action, label))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade discards all stored counts and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + "event");
        onCreate(db);
    }
}
