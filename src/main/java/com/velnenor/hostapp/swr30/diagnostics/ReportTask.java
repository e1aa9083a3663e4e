/*
 * Runnable that, while the owner's accessory is connected, sends a Config carrying an empty Ping2,
 * reposts itself on the owner's handler after REPORT_INTERVAL_MS and records the send time in
 * lastReportTime.
 */
package com.velnenor.hostapp.swr30.diagnostics;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Ping2;
import com.velnenor.hostapp.swr30.proto.PingBuilder2;

final class ReportTask implements Runnable {
    final StatusReporter owner;

    ReportTask(final StatusReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // When the accessory is disconnected nothing is sent and the task is not reposted, so the
        // periodic chain stops until the task is posted again.
        if (owner.accessory.isConnected()) {
            Ping2 ping = PingBuilder2.newEmpty();
            // Lazily computed initialization check of the built message.
            byte initialized = ping.memoizedIsInitialized;
            boolean isInitialized = true;
            // A memoized value of -1 means the check has not run yet; it is stored as 1 and
            // passes, while any value other than 1 throws.
            if (initialized != -1) {
                if (initialized != 1) {
                    isInitialized = false;
                }
            } else {
                ping.memoizedIsInitialized = 1;
            }
            if (!isInitialized) {
                throw new com.google.c.q();
            }
            Config config = Config.newBuilder().setPing(ping).build();
            owner.accessory.writeMessage(config);
            owner.handler.postDelayed(owner.reportTask, StatusReporter.REPORT_INTERVAL_MS);
            owner.lastReportTime = System.currentTimeMillis();
        }
    }
}
