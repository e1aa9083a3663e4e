package com.velnenor.hostapp.swr30.diagnostics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.CountMessage;
import com.velnenor.hostapp.swr30.proto.Labeled;
import com.velnenor.hostapp.swr30.proto.Result;
import com.velnenor.hostapp.swr30.proto.Status2;

/**
 * Pings the accessory periodically and reports its status and crash dumps to DropBox.
 */
public class StatusReporter implements AccessoryListener, MessageListener {
    /**
     * Delay between status reports.
     */
    static final long REPORT_INTERVAL_MS = 1000 * 60 * 60 * 5; // 5 hours

    private static final Class<StatusReporter> TAG = StatusReporter.class;

    private final Context context;

    /**
     * Package visible for inner class access.
     */
    final Accessory accessory;

    private final DropBoxLogger logger;

    /**
     * Package visible for inner class access.
     */
    final Handler handler;

    /**
     * Sends a ping while the accessory is connected.
     */
    final Runnable reportTask = new ReportTask(this);

    /**
     * Package visible for inner class access.
     */
    long lastReportTime = 0;

    /**
     * Set on connect once the crash dump request is written. Only the first gpsConfig reply after
     * that is treated as its result.
     */
    private boolean reportPending = false;

    public StatusReporter(final Context context, final Accessory accessory) {
        this.context = context;
        this.accessory = accessory;
        this.handler = new Handler();
        this.logger = new DropBoxLogger();
    }

    private String getAppVersion() {
        String appVersion = context.getString(R.string.about_not_available);
        PackageManager pm = context.getPackageManager();
        try {
            appVersion = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the fallback version.
        }
        return appVersion;
    }

    /**
     * Waits until the next possible report time defined by REPORT_INTERVAL_MS. A report will be
     * sent immediately if the last report was sent more than REPORT_INTERVAL_MS ago.
     *
     * @param cancel
     *            True if any pending report should be cancelled.
     */
    private void scheduleReport(boolean cancel) {
        // Any queued run is dropped first, so at most one reportTask is pending.
        handler.removeCallbacks(reportTask);
        if (!cancel) {
            // schedule ping
            long now = System.currentTimeMillis();
            // Example: a last report 2 hours ago gives a 3 hour delay, and one 6 hours ago gives
            // 0, so the ping runs at once. With lastReportTime still 0, the first connect pings
            // immediately.
            long interval = now - lastReportTime;
            if (interval > REPORT_INTERVAL_MS) {
                interval = 0;
            } else {
                interval = REPORT_INTERVAL_MS - interval;
            }
            // The time is recorded by reportTask when the ping is sent, so a reconnect within the
            // interval keeps the remaining delay.
            handler.postDelayed(reportTask, interval);
        }
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        scheduleReport(false);

        // Configure the directory and file name of crash dumps.
        Labeled labeled = Labeled.newBuilder()
                .setText("\\RAMDUMPS\\rd_00.dat")
                .setEnabled(true)
                .build();
        // Lazily computed initialization check of the built message.
        byte initialized = labeled.memoizedIsInitialized;
        boolean isInitialized;
        // -1 means not yet checked. The first check stores 1, so the throw follows only a
        // previously stored non-1 value.
        if (initialized != -1) {
            isInitialized = initialized == 1;
        } else {
            labeled.memoizedIsInitialized = 1;
            isInitialized = true;
        }
        if (!isInitialized) {
            throw new com.google.c.q();
        }
        Config config = Config.newBuilder()
                .setLabeled(labeled)
                .build();
        this.accessory.writeMessage(config);

        reportPending = true;
    }

    @Override
    public final void onMessage(Config config) {
        if (config.hasGpsConfig()) {
            if (reportPending) {
                Result result = config.gpsConfig_;
                String appVersion = getAppVersion();
                new StringBuilder("Status ").append(result.status.number);
                // Only an OK result is reported. Any status clears reportPending, so a failed
                // request waits for the next connect.
                if (result.status.equals(Status2.OK)) {
                    DropBoxLogger.sendCrashReport(context,
                            accessory.getFirmwareVersion(),
                            appVersion,
                            accessory.getAddress(),
                            result.detail.toByteArray());
                }
                reportPending = false;
            }
        } else if (config.hasWakeConfig()) {
            CountMessage wakeInfo = config.wakeConfig;
            String appVersion = getAppVersion();
            // A missing count is reported as uptime 0.
            int wakeCount = wakeInfo.hasCount() ? wakeInfo.count : 0;
            DropBoxLogger.sendStatusReport(context, wakeCount,
                    accessory.getFirmwareVersion(),
                    appVersion, accessory.getAddress());
        }
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        // Only the pending ping is cancelled. lastReportTime is kept, so the next connect waits
        // out the rest of the interval.
        scheduleReport(true);
    }
}
