package com.velnenor.hostapp.swr30.diagnostics;

import android.content.Context;
import android.os.DropBoxManager;

import com.velnenor.smartwear.hostapp.util.FileSaver;
import com.velnenor.smartwear.hostapp.util.SaveFileTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DropBoxLogger {
    private static final Class<DropBoxLogger> TAG = DropBoxLogger.class;

    /**
     * Writes a status report to DropBox unless the firmware is a private build.
     *
     * @param context
     *            the context used to access DropBox.
     */
    public static void sendStatusReport(final Context context,
                                        long wakeCount,
                                        String firmwareVersion,
                                        String appVersion,
                                        final String address) {
        // Each field is one "key: value" line ending in a newline.
        StringBuilder reportBody = new StringBuilder()
                                    .append("accname: ").append("SWR30").append("\n")
                                    .append("type: status\n")
                                    .append("sw: ").append(firmwareVersion).append("\n")
                                    .append("sw_hostapp: ").append(appVersion).append("\n")
                                    .append("uptime: ").append(wakeCount).append("\n")
                                    .append("mac: ").append(address).append("\n");


        // Throws NullPointerException when firmwareVersion is null. A "private" firmware never
        // writes a status report.
        if (!firmwareVersion.equals("private")) {
            addDropBoxEntry(context, reportBody.toString());
        }
    }

    /**
     * Store a report in the DropBox text file store with the tag "somc_acc_entry".
     */
    private static void addDropBoxEntry(Context context, String report) {
        DropBoxManager dbManager = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
        final String SOMC_DROPBOX_ENTRY = "somc_acc_entry";
        dbManager.addText(SOMC_DROPBOX_ENTRY, report);
    }

    /**
     * Submit crash report and dump file contents.
     *
     * @param context
     *            the context used to access DropBox.
     * @param firmwareVersion
     *            accessory firmware version string.
     * @param appVersion
     *            short version string identifying the app.
     * @param address
     *            bluetooth address of accessory.
     * @param dumpFile
     *            contents of crash file.
     */
    public static void sendCrashReport(Context context,
                                       String firmwareVersion,
                                       String appVersion,
                                       String address,
                                       byte[] dumpFile) {
        StringBuilder crashFileName = new StringBuilder();
        // Local time to the second, so two dumps within the same second get the same file name.
        String dateTime = new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
        crashFileName.append("ACC-SWR30-RD-").append(dateTime).append(".bin");

        // Private builds keep the dump on local storage and send nothing to DropBox. Other builds
        // save only a dump starting with the marker below.
        if (firmwareVersion.equals("private")) {
            // Write dump file
            if (dumpFile.length > 0) {
                ByteArrayInputStream in = new ByteArrayInputStream(dumpFile);
                String filename = crashFileName.toString();
                SaveFileTask saver = new SaveFileTask(context, in, "RAMDumps", filename, true);
                saver.execute();
                new StringBuilder("Private build: Ram dump saved to local storage: \n")
                        .append(context.getExternalFilesDir(null)).append("/RAMDumps/");
            }

        } else {
            boolean dumpSaved = false;

            // Write dump file
            if (dumpFile.length > 0) {
                // getInt reads the first four bytes, so a dump of 1 to 3 bytes throws
                // BufferUnderflowException.
                ByteBuffer wrappedBuffer = ByteBuffer.wrap(dumpFile);
                wrappedBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // Read little-endian and masked to unsigned, so the file starts with the bytes EF
                // BE AD DE.
                if ((wrappedBuffer.getInt() & 0xffffffffL) == 0xDEADBEEFL) {
                    ByteArrayInputStream in = new ByteArrayInputStream(dumpFile);
                    try {
                        FileSaver.saveToFile(
                                in,
                                "/storage/sdcard0/BugReports/",
                                crashFileName.toString());
                        dumpSaved = true;
                    } catch (IOException e) {
                        // The report is sent anyway.
                    }
                }
            }

            // Always send report to DropBox, even if dump file is not saved
            StringBuilder reportBody = new StringBuilder()
                .append("accname: ").append("SWR30").append("\n")
                .append("type: crash\n")
                .append("sw: ").append(firmwareVersion).append("\n")
                .append("sw_hostapp: ").append(appVersion).append("\n")
                .append("mac: ").append(address).append("\n")
                .append("dumpfile: ");
            // A dump that is empty or lacks the marker is reported as NOT_SAVED.
            if (dumpSaved) {
                reportBody.append(crashFileName);
            } else {
                reportBody.append("NOT_SAVED");
            }
            reportBody.append("\n");
            new StringBuilder("Send crash : ").append(reportBody);
            addDropBoxEntry(context, reportBody.toString());
        }
    }

}
