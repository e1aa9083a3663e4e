/*
 * Keeps batch counters in the BatchDbHelper event table and signals registered StoreListeners
 * after each add. Each operation opens the database, does its work and closes it in a finally
 * block. loadEvents, addEvent and clearEvents are synchronized on the store, so on one instance
 * they run one at a time. Listeners are called on the adding thread while the store lock is still
 * held; since Java locks are reentrant, a listener may call back into the store on that thread.
 */
package com.velnenor.swap.googleanalytics.batch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.velnenor.smartwear.hostapp.util.Notifier;

import java.util.ArrayList;
import java.util.List;

/**
 * EventStore for persisting {@link AnalyticsEvent}s in a database.
 */
public final class SqliteEventStore implements EventStore {

    private final BatchDbHelper dbHelper;
    private Notifier<Void> listeners = new Notifier<>();

    /**
     * Constructor.
     *
     * @param context any {@code Context}.
     */
    public SqliteEventStore(Context context) {
        dbHelper = new BatchDbHelper(context);
    }

    @Override
    public synchronized List<AnalyticsEvent> loadEvents() {
        SQLiteDatabase db = null;
        List<AnalyticsEvent> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            // getWritableDatabase also creates the table on first use through
            // BatchDbHelper.onCreate.
            db = dbHelper.getWritableDatabase();
            cursor = db.query("event", null, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing; the finally block still
                // closes cursor and database, and the exception propagates instead of the partial
                // list.
                events.add(new AnalyticsEvent(
                                cursor.getLong(cursor.getColumnIndexOrThrow(
                                        BaseColumns._ID)),
                                cursor.getString(cursor.getColumnIndexOrThrow(
                                        "category")),
                                cursor.getString(cursor.getColumnIndexOrThrow(
                                        "action")),
                                cursor.getString(cursor.getColumnIndexOrThrow(
                                        "label")),
                                cursor.getInt(cursor.getColumnIndexOrThrow(
                                        "value")))
                );
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return events;
    }

    /**
     * Stores one occurrence: a new (category, action, label) row starts at the default value 1, a
     * stored one counts up. The listeners are told after the write.
     */
    @Override
    public synchronized void addEvent(String category, String action, String label) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("category", category);
            values.put("action", action);
            values.put("label", label);
            // insertWithOnConflict returns -1 when CONFLICT_IGNORE skipped the row; for example, a
            // second addEvent("appView", "Main", "") finds the stored row and turns its value from
            // 1 into 2.
            if (db.insertWithOnConflict("event", null, values, SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                // The WHERE clause binds the same three values that make up the unique key, so
                // only the colliding row is updated.
                db.execSQL("UPDATE event SET value = value + 1 WHERE category = ? AND action = ? AND label = ?",
                        new Object[] {category, action, label});
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
        listeners.notifyListeners(null);
    }

    @Override
    public void addListener(StoreListener storeListener) {
        listeners.addListener(storeListener);
    }

    @Override
    public synchronized void clearEvents() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Deletes every row; with AUTOINCREMENT, new _id values keep rising past the deleted
            // ones rather than restarting.
            db.delete("event", null, null);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
