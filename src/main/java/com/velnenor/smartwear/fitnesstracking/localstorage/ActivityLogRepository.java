package com.velnenor.smartwear.fitnesstracking.localstorage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.DataListener;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Persists fitness data to the content provider.
 */
public class ActivityLogRepository implements DataListener {
    private static final Class<ActivityLogRepository> TAG = ActivityLogRepository.class;

    /**
     * 31 days is 2,678,400,000 ms.
     */
    private final static long RETENTION_MILLIS = TimeUnit.DAYS.toMillis(31);

    public final Context context;
    public final Uri contentUri;

    private final Clock clock;
    private final String productName;
    private final MainThreadNotifier<Void> serialQueue;

    /**
     * Creates a new repository instance.
     *
     * @param context     Context.
     * @param productName A parameter to store as source.
     * @param clock       Clock for tracking time.
     * @param uri         Content URI of the provider.
     */
    public ActivityLogRepository(Context context, String productName, Clock clock, Uri uri) {
        this.context = context;
        this.productName = productName;
        this.contentUri = uri;
        this.clock = clock;

        serialQueue = new MainThreadNotifier<>();
    }

    /**
     * Queries the database.
     *
     * @param minEndtime Minimum end time (inclusive).
     * @param maxResults Maximum number of results to return, sorted by endtime descending.
     * @return List of data sets matching query.
     */
    public final List<FitnessRecord> queryEntries(long minEndtime, int maxResults) {
        List<FitnessRecord> records = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        // ContentResolver.query has no limit argument, so LIMIT rides on the sort order, e.g.
        // "end_time DESC LIMIT 10".
        Cursor cursor = cr.query(contentUri, null, ActivityLogDbHelper.FIELD_END_TIME + ">=?", new String[]{String.valueOf(minEndtime)}, ActivityLogDbHelper.FIELD_END_TIME + " DESC" + " LIMIT " + maxResults);

        // SQLite writes its default timestamps in UTC.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A null cursor yields an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    long startTime = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityLogDbHelper.FIELD_START_TIME));
                    long endTime = cursor.getLong(cursor.getColumnIndexOrThrow(ActivityLogDbHelper.FIELD_END_TIME));
                    String identity = cursor.getString(cursor.getColumnIndexOrThrow(ActivityLogDbHelper.FIELD_IDENTITY));
                    int typeId = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityLogDbHelper.FIELD_ACTIVITY_TYPE));
                    // The type is stored as an enum ordinal, so reordering ActivityType remaps
                    // stored rows. An id past the end throws ArrayIndexOutOfBoundsException.
                    ActivityType activityType = ActivityType.values()[typeId];
                    int data = cursor.getInt(cursor.getColumnIndexOrThrow(ActivityLogDbHelper.FIELD_ACTIVITY_DATA));
                    String timestampStr = cursor.getString(cursor.getColumnIndexOrThrow("event_timestamp"));
                    // Expects the "yyyy-mm-dd hh:mm:ss" text that SQLite writes by default; a null
                    // value throws.
                    Timestamp timestamp = Timestamp.valueOf(timestampStr);
                    long timestampMillis = utc.parse(timestampStr, new ParsePosition(0)).getTime()
                            + timestamp.getNanos() / 1000000;
                    ActivityLogEntry record = new ActivityLogEntry(id, startTime, endTime, identity, activityType, data, timestampMillis);
                    records.add(record);
                }
            } finally {
                cursor.close();
            }
        }
        return records;
    }

    /**
     * Writes log entries to the specified stream.
     * The stream will be flushed but not closed.
     *
     * @param cutoffEndTime Minimum end time (inclusive) of the records to write.
     * @param out           Output stream where CSV is written.
     * @throws IOException For errors encountered when writing to the output stream.
     */
    public final void exportCsv(long cutoffEndTime, OutputStream out) throws IOException {
        List<FitnessRecord> records;
        // Integer.MAX_VALUE as the limit exports every row at or after the cutoff.
        records = queryEntries(cutoffEndTime, Integer.MAX_VALUE);
        // The writer is flushed but never closed, so the caller keeps ownership of out.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
        writer.write("TYPE, DATA, START_TIME, DURATION_SECONDS, ATTACHMENT_SIZE, CREATION_TIMESTAMP");
        writer.newLine();
        for (FitnessRecord record : records) {
            byte[] attachment = record.getBlob();
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(record.getStartTime());

            // Uses the fixed German short format, so the export does not depend on the device
            // locale.
            String startTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.GERMANY).format(cal.getTime());

            // Records not read from the database keep "N/A".
            String timestamp = "N/A";
            // If this is a persisted entry with a timestampMillis, use the timestampMillis for the export.
            if (record instanceof ActivityLogEntry) {
                cal.setTimeInMillis(((ActivityLogEntry) record).timestampMillis);
                timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.GERMANY).format(cal.getTime());
            }

            long actualDuration = record.getDuration();
            // Truncates milliseconds to whole seconds, e.g. 90500 becomes 90.
            actualDuration /= 1000;

            // Attachment size is 0 when the record has no blob.
            String line = String.format("%s, %d, %s, %d, %d, %s", record.getType(), (long) record.getData(), startTime, actualDuration, attachment != null ? attachment.length : 0, timestamp);
            writer.write(line);
            writer.newLine();
        }
        writer.flush();
    }

    @Override
    public final void onDataReceived(List<FitnessRecord> records) {
        // A failure in the insert skips the cleanup, and is logged. It is not thrown, so the
        // other data listeners still get the records.
        try {
            List<ContentValues> values = new ArrayList<>();
            for (FitnessRecord record : records) {
                ContentValues cv = new ContentValues();
                cv.put(ActivityLogDbHelper.FIELD_IDENTITY, record.getIdentity());
                cv.put(ActivityLogDbHelper.FIELD_START_TIME, record.getStartTime());
                cv.put(ActivityLogDbHelper.FIELD_END_TIME, record.getEndTime());
                cv.put(ActivityLogDbHelper.FIELD_PRODUCT_NAME, productName);
                // Stores the ordinal; it must stay in step with the ActivityType.values() lookup
                // in queryEntries.
                cv.put(ActivityLogDbHelper.FIELD_ACTIVITY_TYPE, record.getType().ordinal());
                cv.put(ActivityLogDbHelper.FIELD_ACTIVITY_DATA, (long) record.getData());
                values.add(cv);
            }

            context.getContentResolver().bulkInsert(contentUri, values.toArray(new ContentValues[values.size()]));

            // Clean old values
            long oldestValue = clock.now() - RETENTION_MILLIS;
            // Removes rows ending strictly before now minus 31 days. For example, now
            // 3,000,000,000 gives a cutoff of 321,600,000.
            context.getContentResolver().delete(contentUri, ActivityLogDbHelper.FIELD_END_TIME + " < ?", new String[]{String.valueOf(oldestValue)});
        } catch (Exception e) {
            Log.e(TAG.getSimpleName(), "Failed to store the activity log", e);
        }
    }
}
