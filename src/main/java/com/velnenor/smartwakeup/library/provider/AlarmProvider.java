/*
 * An abstract ContentProvider that serves two SQLite tables, alarm and device, under content URIs
 * built from the subclass's authority. Each URI is matched either to a whole table or to a single
 * row given by a numeric _id, and then turned into the matching SQLiteDatabase call on the helper
 * that createDbHelper supplies in onCreate. Query does no package check, but insert, bulkInsert,
 * update and delete throw SecurityException unless the calling package equals this app's own
 * package name. Successful writes notify observers of the URI, and returned cursors are registered
 * to receive those notifications.
 */
package com.velnenor.smartwakeup.library.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

import com.velnenor.smartwakeup.library.helper.AlarmDatabaseHelper;

/**
 * Base implementation for an AlarmProvider.
 * Controls what data is accessed in the database, and who is allowed to access it.
 */
public abstract class AlarmProvider extends ContentProvider {

    /**
     * onCreate fills this matcher; a URI it does not know matches NO_MATCH (-1), which no case
     * below handles.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * This is the package name of the app hosting the provider, set in onCreate and compared with
     * getCallingPackage() before every write.
     */
    private String packageName;

    private AlarmDatabaseHelper dbHelper;

    /** URI to the alarm data in the database **/
    public Uri alarmUri;
    /** URI to the device data in the database **/
    public Uri deviceUri;
    /** Authority for this provider **/
    public String authority;

    /**
     * The codes only need to be distinct from each other and from NO_MATCH; their values have no
     * other meaning.
     */
    private static final int ALARMS_ALL = 1;
    private static final int ALARMS_ID = 0;

    private static final int DEVICE_ALL = 3;
    private static final int DEVICE_ID = 2;

    private static final String ALARM_TABLE_NAME = "alarm";
    private static final String DEVICE_TABLE_NAME = "device";

    /**
     * The subclass needs to return a unique package authority.
     *
     * @return the authority for this provider
     */
    public abstract String getAuthority();

    /**
     * Instantiate the helper which handles creation of the database.
     *
     * @return the db helper to be used for this provider
     */
    public abstract AlarmDatabaseHelper createDbHelper();

    /**
     * Instantiate and initialize this ContentProvider.
     */
    public AlarmProvider() {
        // getAuthority is called while the base constructor is still running, so the subclass must
        // return the authority without relying on its own instance fields.
        this.authority = getAuthority();
        this.alarmUri = Uri.parse("content://" + authority + "/alarm");
        this.deviceUri = Uri.parse("content://" + authority + "/device");
    }

    @Override
    public final boolean onCreate() {
        dbHelper = createDbHelper();

        uriMatcher.addURI(authority, "alarm", ALARMS_ALL);
        // The # wildcard matches only a numeric segment, so alarm/7 matches this pattern but
        // alarm/abc matches nothing.
        uriMatcher.addURI(authority, "alarm/#", ALARMS_ID);
        uriMatcher.addURI(authority, "device", DEVICE_ALL);
        uriMatcher.addURI(authority, "device/#", DEVICE_ID);

        packageName = getContext().getPackageName();
        // Returning false tells the system the provider failed to start when the subclass supplies
        // no helper.
        return dbHelper != null;
    }

    @Override
    public final String getType(Uri uri) {
        String type = null;
        // getType returns null for any URI the matcher does not know.
        switch (uriMatcher.match(uri)) {
            case ALARMS_ALL:
                type = "vnd.android.cursor.dir/vnd.com.sonymobile.smartwakeup.alarms";
                break;
            case ALARMS_ID:
                type = "vnd.android.cursor.item/vnd.com.sonymobile.smartwakeup.alarms";
                break;
            case DEVICE_ALL:
                type = "vnd.android.cursor.dir/vnd.com.sonymobile.smartwakeup.devices";
                break;
            case DEVICE_ID:
                type = "vnd.android.cursor.item/vnd.com.sonymobile.smartwakeup.devices";
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public final Cursor query(Uri uri,
                              String[] projection,
                              String selection,
                              String[] selectionArgs,
                              String sortOrder) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor;
        switch (uriType) {
            case ALARMS_ALL:
                cursor = db.query(ALARM_TABLE_NAME,
                        projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case ALARMS_ID:
                cursor = db.query(ALARM_TABLE_NAME,
                        projection, "_id = ?",
                        new String[] {uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            case DEVICE_ALL:
                cursor = db.query(DEVICE_TABLE_NAME,
                        projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DEVICE_ID:
                cursor = db.query(DEVICE_TABLE_NAME,
                        projection, "_id = ?",
                        new String[] {uri.getLastPathSegment()}, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri.toString());
        }

        if (cursor != null) {
            // The cursor is registered so it learns of later changes that writes report for this
            // URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        if (!TextUtils.equals(packageName, getCallingPackage())) {
            throw new SecurityException(String.format(
                    "The package name %s does not have permission to " +
                    "change data in this provider", getCallingPackage()));
        }

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id;

        // Only whole-table URIs are accepted, because the row id comes from the insert itself.
        switch (uriType) {
            case ALARMS_ALL:
                id = db.insert(ALARM_TABLE_NAME, null, values);
                break;
            case DEVICE_ALL:
                id = db.insert(DEVICE_TABLE_NAME, null, values);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri.toString());
        }

        // db.insert returns -1 when the row could not be inserted; in that case nothing is
        // notified and null is returned.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValuesArray) {
        if (!TextUtils.equals(packageName, getCallingPackage())) {
            throw new SecurityException(String.format(
                    "The package name %s does not have permission to " +
                    "change data in this provider", getCallingPackage()));
        }

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String tableName;

        switch (uriType) {
            case ALARMS_ALL:
                tableName = ALARM_TABLE_NAME;
                break;
            case DEVICE_ALL:
                tableName = DEVICE_TABLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri.toString());
        }

        int insertCount = 0;
        // An empty array inserts nothing, sends no notification and returns 0.
        if (contentValuesArray.length > 0) {
            SQLiteStatement insertStatement;

            // The column list comes from the first row only. Later rows are bound by those same
            // names: a key they lack is bound as NULL, and a key the first row lacks is not
            // written.
            int columnsCount = contentValuesArray[0].keySet().size();
            String[] columns = contentValuesArray[0].keySet().toArray(new String[columnsCount]);

            String sql = buildInsertSql(tableName, columns);
            // The statement is compiled once and run again for each row inside a single
            // transaction.
            insertStatement = db.compileStatement(sql);
            db.beginTransaction();
            try {
                for (ContentValues contentValues : contentValuesArray) {
                    for (int i = 0; i < columnsCount; i++) {
                        // Every value is bound as text via getAsString, and SQLite converts it
                        // according to the column's declared type.
                        String value = contentValues.getAsString(columns[i]);
                        if (value == null) {
                            // Bind indexes are 1-based, so the first column's placeholder is index
                            // 1.
                            insertStatement.bindNull(i + 1);
                        } else {
                            insertStatement.bindString(i + 1, value);
                        }
                    }
                    insertStatement.execute();
                    // Bindings are cleared so that a row cannot inherit values from the one before
                    // it.
                    insertStatement.clearBindings();
                    insertCount++;
                }
                db.setTransactionSuccessful();
            } finally {
                // This runs whether or not a row failed. If setTransactionSuccessful was not
                // reached, endTransaction rolls back every row of the batch, yet observers are
                // still notified.
                db.endTransaction();
                insertStatement.close();

                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        // This counts the rows executed before the transaction ended.
        return insertCount;
    }

    /**
     * For example, table alarm with columns hour and minute gives "insert into alarm (hour,minute)
     * values(?,?)".
     */
    private static String buildInsertSql(String table, String ...columns) {
        final StringBuilder insertSql = new StringBuilder();
        insertSql.append("insert into ")
                .append(table).append(" (")
                .append(columns[0]);

        final StringBuilder valuesString = new StringBuilder();
        valuesString.append(" values(?");

        int columnCount = columns.length;
        if (columnCount > 0) {
            for (int i = 1; i < columnCount; i++) {
                insertSql.append(",").append(columns[i]);
                valuesString.append(",?");
            }
        }

        return insertSql.append(")").append(valuesString.append(")").toString()).toString();
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection,
                            String[] selectionArgs) {
        if (!TextUtils.equals(packageName, getCallingPackage())) {
            throw new SecurityException(String.format(
                    "The package name %s does not have permission to " +
                    "change data in this provider", getCallingPackage()));
        }

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int updates;

        switch (uriType) {
            case ALARMS_ALL:
                updates = db.update(ALARM_TABLE_NAME, values, selection, selectionArgs);
                break;
            case ALARMS_ID:
                selection = "_id = ?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                updates = db.update(ALARM_TABLE_NAME, values, selection, selectionArgs);
                break;
            case DEVICE_ALL:
                updates = db.update(DEVICE_TABLE_NAME, values, selection, selectionArgs);
                break;
            case DEVICE_ID:
                selection = "_id = ?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                updates = db.update(DEVICE_TABLE_NAME, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri.toString());
        }
        // Observers are notified only when at least one row changed.
        if (updates > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return updates;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        if (!TextUtils.equals(packageName, getCallingPackage())) {
            throw new SecurityException(String.format(
                    "The package name %s does not have permission to " +
                    "change data in this provider", getCallingPackage()));
        }

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsDeleted;
        switch (uriType) {
            case ALARMS_ALL:
                // A null selection makes SQLiteDatabase.delete remove every row in the table.
                rowsDeleted = db.delete(ALARM_TABLE_NAME, selection, selectionArgs);
                break;
            case ALARMS_ID:
                // For item URIs, the caller's selection and arguments are discarded in favor of
                // the id taken from the URI.
                selection = "_id = ?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                rowsDeleted = db.delete(ALARM_TABLE_NAME, selection, selectionArgs);
                break;
            case DEVICE_ALL:
                rowsDeleted = db.delete(DEVICE_TABLE_NAME, selection, selectionArgs);
                break;
            case DEVICE_ID:
                selection = "_id = ?";
                selectionArgs = new String[] {uri.getLastPathSegment()};
                rowsDeleted = db.delete(DEVICE_TABLE_NAME, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported uri: " + uri.toString());
        }

        // Nothing is notified when no row matched.
        if (rowsDeleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return rowsDeleted;
    }
}
