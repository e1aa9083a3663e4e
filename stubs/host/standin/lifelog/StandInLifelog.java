// Stands in for the Lifelog app, another program on the phone: its package (so the app finds it
// installed) and its provider content://com.velnenor.lifelog.logger.provider.smartwear with the
// tables the app uses: lifelog (activity entries), life_bookmark_attachments and goal_progress
// (one row per category with goal and progress). Rows are kept in memory; an insert into
// goal_progress replaces the row of the same category, as the Lifelog app updates a goal. Each
// insert or bulk insert notifies the table's URI once.
package standin.lifelog;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInLifelog extends ContentProvider {

    public static final String PACKAGE = "com.velnenor.lifelog";

    public static final String AUTHORITY = "com.velnenor.lifelog.logger.provider.smartwear";

    private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();

    private long nextId = 1;

    /** Installs the Lifelog package (given version) and registers its provider. */
    public static StandInLifelog install(Context app, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
        return Robolectric.setupContentProvider(StandInLifelog.class, AUTHORITY);
    }

    /** The rows of one table, as stored. */
    public synchronized List<ContentValues> rows(String table) {
        List<ContentValues> rows = tables.get(table);
        return rows == null ? new ArrayList<ContentValues>() : new ArrayList<>(rows);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = store(uri.getLastPathSegment(), values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    /** All rows in one change, with one notification. */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        for (ContentValues row : values) {
            store(uri.getLastPathSegment(), row);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return values.length;
    }

    private long store(String table, ContentValues values) {
        ContentValues row = new ContentValues(values);
        synchronized (this) {
            List<ContentValues> rows = tables.get(table);
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(table, rows);
            }
            if ("goal_progress".equals(table)) {
                for (int i = rows.size() - 1; i >= 0; i--) {
                    if (rows.get(i).getAsString("category").equals(row.getAsString("category"))) {
                        rows.remove(i);
                    }
                }
            }
            row.put("_id", nextId);
            rows.add(row);
            return nextId++;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<ContentValues> rows = rows(uri.getLastPathSegment());
        Set<String> columns = new LinkedHashSet<>();
        for (ContentValues row : rows) {
            columns.addAll(row.keySet());
        }
        if (projection != null) {
            columns.retainAll(java.util.Arrays.asList(projection));
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : rows) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : columns) {
                builder.add(row.get(column));
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
