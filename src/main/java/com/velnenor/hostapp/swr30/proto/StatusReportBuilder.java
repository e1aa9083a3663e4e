/*
 * Holds a FotaStatus and its presence bit, filled from tagged input by parseFields or from another
 * StatusReport by mergeFrom, and produced as a message by buildPartial. The starting value is
 * STATUS_FOTA_DONE, matching the default instance. Copies made by clone, a() and b() pass through
 * buildPartial and then mergeFrom, so the status carries over only if its bit is set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class StatusReportBuilder extends k {

    private FotaStatus status;
    private int flags;

    {
        status = FotaStatus.STATUS_FOTA_DONE;
    }

    StatusReportBuilder() {
    }

    static StatusReportBuilder access$500() {
        return new StatusReportBuilder();
    }

    private StatusReportBuilder copyBuilder() {
        return new StatusReportBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final StatusReport buildPartial() {
        StatusReport result = new StatusReport((char) 0);
        int from_bitField0_ = this.flags;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        // The status is copied even when bit 1 is clear; the message writes it only when the bit
        // is set.
        result.status = this.status;
        result.flags = to_bitField0_;
        return result;
    }

    // Reads fields until the end of input or a tag that cannot be skipped; unknown enum values are ignored.
    private StatusReportBuilder parseFields(f input) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 with type code 0. A number outside 0 to 4 maps to null and is
                // dropped, leaving the bit and the earlier status unchanged; for example, reading
                // 7 after 2 leaves STATUS_BAD_FLASH.
                case 8: {
                    FotaStatus value = FotaStatus.forNumber(input.e());
                    if (value != null) {
                        this.flags |= 1;
                        this.status = value;
                    }
                    continue;
                }
                // If input.b(tag) returns false, the loop ends at the break.
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    public final StatusReportBuilder mergeFrom(StatusReport other) {
        // Identity check against the shared default, whose bit is clear.
        if (other == StatusReport.getDefaultInstance()) return this;
        if ((other.flags & 1) == 1) {
            FotaStatus value = other.status;
            if (value == null) throw new NullPointerException();
            this.flags |= 1;
            this.status = value;
        }
        return this;
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    /**
     * The registry argument is not used.
     */
    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }
}
