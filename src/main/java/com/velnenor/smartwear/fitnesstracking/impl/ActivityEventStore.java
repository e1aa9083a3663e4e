/*
 * Turns batches of accessory fitness records into rows of the Lifelog entries provider and writes
 * each batch with a single bulkInsert. Nothing is written unless Lifelog is compatible and the
 * toggle is on. A life-bookmark record that carries raw PCM is first wrapped as WAV by toWav and
 * stored by insertAttachment. It is then replaced by an AttachmentActivityEvent carrying the new
 * attachment ID. mapAccessoryTypeToLifelog converts each kept record's type to Lifelog's numeric
 * code.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.velnenor.lifelog.provider.BookmarkAttachments;
import com.velnenor.lifelog.provider.LifelogEntries;
import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.DataListener;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.hostapp.util.FileSaver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActivityEventStore implements DataListener {

    /**
     * The log tag is this Class's simple name.
     */
    private static final Class<ActivityEventStore> TAG = ActivityEventStore.class;
    private final Context context;
    private final String productName;
    private final ToastNotifier notifier;
    private final ToggleSetting toggle;

    public ActivityEventStore(Context context, String productName,
                              ToastNotifier notifier, ToggleSetting toggle) {
        this.context = context;
        this.productName = productName;
        this.notifier = notifier;
        this.toggle = toggle;
    }

    @Override
    public final void onDataReceived(List<FitnessRecord> data) {
        // Both guards return before any file or provider work, so a disabled toggle saves no
        // attachment files either.
        if (!LifelogChecker.isLifelogCompatible(context)) {
            return;
        }
        if (!toggle.isEnabled()) {
            return;
        }
        try {
            // Rows are collected first and then written together after the loop.
            List<ContentValues> values = new ArrayList<>();
            for (FitnessRecord d : data) {
                // Starts as the incoming record and is replaced only when an attachment was saved,
                // so activity_data then holds the attachment row ID.
                FitnessRecord record = d;
                if (d.getType() == ActivityType.LIFE_BOOKMARK && d.getBlob() != null) {
                    byte[] wav = toWav(d.getBlob());
                    // toWav returns null only if writing to its in-memory stream fails; the
                    // bookmark is then stored without an attachment, keeping its own data.
                    if (wav != null) {
                        // Named after the end time, e.g. an end time of 1500 gives 1500.wav, so
                        // two bookmarks ending at the same time get the same file name.
                        long attachmentId =
                                insertAttachment(wav, String.format("%s.wav", d.getEndTime()));
                        record = new AttachmentActivityEvent(this, d, attachmentId);
                    }
                }
                // Any type not listed in the cases adds no row.
                switch (d.getType()) {
                    case DEEP_SLEEP: // fall-through
                    case LIGHT_SLEEP: // fall-through
                    case STILL: // fall-through
                    case RUN: // fall-through
                    case WALK: // fall-through
                    case LIFE_BOOKMARK: // fall-through
                    case STAIRS_UP: // fall-through
                    case STAIRS_DOWN: // fall-through
                    case OTHER: {
                        ContentValues contentValue = new ContentValues();
                        contentValue.put("identity", record.getIdentity());
                        contentValue.put("start_time", record.getStartTime());
                        contentValue.put("end_time", record.getEndTime());
                        contentValue.put("product_name", productName);
                        contentValue.put("activity_type",
                                mapAccessoryTypeToLifelog(record.getType()));

                        // Light and deep sleep share activity_type 3, so the depth goes into
                        // activity_data: 1 for light, 2 for deep.
                        if (record.getType() == ActivityType.LIGHT_SLEEP) {
                            contentValue.put("activity_data", 1);
                        } else if (record.getType() == ActivityType.DEEP_SLEEP) {
                            contentValue.put("activity_data", 2);
                        } else {
                            // For a bookmark wrapped above, this is the attachment ID, not the
                            // record's own data.
                            contentValue.put("activity_data", record.getData());
                        }
                        values.add(contentValue);
                        break;
                    }
                    default:
                        break;
                }
            }
            // This runs even when no record was kept, passing an empty array.
            context.getContentResolver()
                    .bulkInsert(LifelogEntries.CONTENT_URI,
                            values.toArray(new ContentValues[values.size()]));
        } catch (SecurityException e) {
            // A permission refusal is reported on the main thread. Any other failure, including an
            // attachment IO error, is logged and drops the whole batch. Attachments saved for
            // earlier records in the loop stay behind.
            notifier.handler.post(new SecurityToastTask(notifier));
        } catch (Exception e) {
            Log.e(TAG.getSimpleName(), "Failed to store fitness records", e);
        }
    }

    /**
     * Saves the WAV bytes with FileSaver.saveToExternalFiles under "attachments" and inserts a
     * BookmarkAttachments row holding the file's URI and the audio/wav type. It returns the ID
     * parsed from the URI that insert gives back. A null or non-numeric URI makes parseId throw
     * into onDataReceived's general catch.
     */
    private long insertAttachment(byte[] pcm, String filename) throws IOException {
        try {
            File saveToExternalFiles = FileSaver.saveToExternalFiles(
                    context, new ByteArrayInputStream(pcm), "attachments", filename);
            ContentValues values = new ContentValues();
            values.put("attachment_uri", saveToExternalFiles.toURI().toString());
            values.put("content_type", "audio/wav");
            Uri uri = context.getContentResolver().insert(BookmarkAttachments.CONTENT_URI, values);
            return ContentUris.parseId(uri);
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Prepends a header for 16-bit mono linear PCM (audioFormat 1) at the header's default sample
     * rate, with dataSize set to the PCM byte count. The buffer is presized to the PCM length plus
     * 44, the size of a standard PCM WAV header; for example, 32000 PCM bytes give a capacity of
     * 32044.
     */
    private static byte [] toWav(byte[] rawPcm) {
        WaveHeader header = new WaveHeader();
        header.bitsPerSample = 16;
        // The returned header replaces the local one, so the fields set below land on whatever
        // this call returns.
        header = header.withDefaultSampleRate();
        header.audioFormat = 1;
        header.numChannels = 1;

        header.dataSize = rawPcm.length;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(rawPcm.length + 44);
        try {
            header.writeTo(baos);
            baos.write(rawPcm);
            return baos.toByteArray();
        } catch (IOException io) {
            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException io) {
            }
        }
    }

    /**
     * Maps WALK to 1, RUN to 2, both sleep types to 3, LIFE_BOOKMARK to 4, STAIRS_UP to 5,
     * STAIRS_DOWN to 6, OTHER to 7 and STILL to 8. onDataReceived, the only caller, passes only
     * these nine types.
     */
    private static int mapAccessoryTypeToLifelog(ActivityType type) {
        switch (type) {
            case DEEP_SLEEP: // fall-through
            case LIGHT_SLEEP:
                return 3;
            case STILL:
                return 8;
            case RUN:
                return 2;
            case WALK:
                return 1;
            case LIFE_BOOKMARK:
                return 4;
            case STAIRS_UP:
                return 5;
            case STAIRS_DOWN:
                return 6;
            case OTHER:
                return 7;
            default:
                throw new IllegalArgumentException("Unknown activity type: " + type);
        }
    }

}
