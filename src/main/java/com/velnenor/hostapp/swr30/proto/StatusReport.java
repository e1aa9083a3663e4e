/*
 * Message with one FotaStatus field 1, written as the constant's number when flag bit 1 is set.
 * The default instance holds STATUS_FOTA_DONE with no bits set and writes nothing; built instances
 * come from StatusReportBuilder.buildPartial. a() calls b() first to compute and cache the size.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class StatusReport extends j {

    /**
     * Set by the builder and written as status.value; for example, STATUS_BATTERY_LOW is written
     * as 3.
     */
    public FotaStatus status;

    int flags;
    private static final StatusReport defaultInstance;

    private StatusReport() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private StatusReport(byte noInit) {
    }

    static {
        defaultInstance = new StatusReport((byte) 0);
        defaultInstance.status = FotaStatus.STATUS_FOTA_DONE;
    }

    public static StatusReport getDefaultInstance() {
        return defaultInstance;
    }

    public static StatusReportBuilder newBuilder() {
        return StatusReportBuilder.access$500();
    }

    public static StatusReportBuilder toBuilder(StatusReport statusReport) {
        return StatusReportBuilder.access$500().mergeFrom(statusReport);
    }

    StatusReport(char c) {
        this();
    }

    private byte initialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) output.c(1, this.status.value);
    }

    @Override
    public final int b() {
        // Computed on the first call and reused afterwards.
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        if ((flags & 1) == 1) {
            size += g.f(1, this.status.value);
        }
        serializedSize = size;
        return size;
    }
    public static StatusReportBuilder newBuilder(StatusReport prototype) {
        return toBuilder(prototype);
    }
}
