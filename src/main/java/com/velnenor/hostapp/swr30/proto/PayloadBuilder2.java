/*
 * Builds Payload2 values from a stream read, from another Payload2, or from a copy of itself. Bit
 * 0x1 of bitField0 records that payload was filled, and buildPartial copies the value and that bit
 * into a fresh Payload2.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class PayloadBuilder2 extends k {
    
    private int bitField0;
    private d payload;

    /**
     * Starts from d.b, the same value as Payload2's default instance, so an unfilled builder
     * produces matching content.
     */
    PayloadBuilder2() {
        this.payload = d.b;
    }
    
    /**
     * Tag 10 reads the payload and sets the bit; tag 0, or an unmatched tag that codedInput.b
     * turns down, ends the read and returns this builder.
     */
    private PayloadBuilder2 parseFromStream(final f codedInput) throws IOException {
        while (true) {
            final int tag = codedInput.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.bitField0 |= 1;
                    this.payload = codedInput.d();
                    continue;
                default:
                    if (!codedInput.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    static PayloadBuilder2 create() {
        return new PayloadBuilder2();
    }

    private PayloadBuilder2 copy() {
        return new PayloadBuilder2().mergePayload(this.buildPartial());
    }

    @Override
    public final b a() {
        return this.copy();
    }

    @Override
    public final b a(f codedInput,
            i extensionRegistry) throws IOException {
        return this.parseFromStream(codedInput);
    }


    /**
     * Returns at once for the shared default instance. Otherwise it copies payload only when
     * other's bit 0x1 is set, and throws NullPointerException if that payload is null.
     */
    public final PayloadBuilder2 mergePayload(
            final Payload2 other) {
        if (other == Payload2.getDefaultInstance()) {
            return this;
        }
        
        boolean hasPayload;
        if ((other.bitField0 & 0x1) == 0x1) {
            hasPayload = true;
        }
        else {
            hasPayload = false;
        }
        if (hasPayload) {
            final d value = other.payload;
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 1;
            this.payload = value;
        }
        return this;
    }

    @Override
    public final k b() {
        return this.copy();
    }

    @Override
    public final p b(
            final f codedInput, final i extensionRegistry) throws IOException {
        return this.parseFromStream(codedInput);
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Always copies payload; the result's bit is 1 only if the payload was filled here.
     */
    public final Payload2 buildPartial() {
        final Payload2 result = new Payload2((char) 0);
        final int b = this.bitField0;
        final int n = (b & 0x1) != 0x1 ? 0 : 1;
        result.payload = this.payload;

        result.bitField0 = n;
        return result;
    }

    public final PayloadBuilder2 mergeFrom(Payload2 other) {
        return mergePayload(other);
    }
}
