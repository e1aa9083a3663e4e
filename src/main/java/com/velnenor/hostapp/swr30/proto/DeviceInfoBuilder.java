/*
 * Collects DeviceInfo values and presence bits, filled from an existing message by mergeFrom or
 * from tagged input by parseFields, and turns them into a DeviceInfo with buildPartial. The bits
 * in flags have the same meaning as in DeviceInfo (1 name, 2 model, 4 serial, 8 code) and are
 * copied over unchanged. Field values are copied whether or not their bit is set. Copies made by
 * clone, a() and b() go through buildPartial and then mergeFrom, so only fields whose bit is set
 * carry over to the copy.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class DeviceInfoBuilder extends k {

    /**
     * Holds either a String taken from mergeFrom or the value read by input.d() in parseFields,
     * until buildPartial hands the same object to the message.
     */
    private Object name;
    private Object model;
    private Object serial;
    private int code;
    /**
     * Presence bits, set by parseFields and mergeFrom; no method here clears them.
     */
    private int flags;

    {
        name = "";
        model = "";
        serial = "";
    }

    DeviceInfoBuilder() {
    }

    static DeviceInfoBuilder access$500() {
        return new DeviceInfoBuilder();
    }

    /**
     * Only set fields survive the copy. For example, with flags 1 the new builder gets name, while
     * model, serial and code stay at their initial values.
     */
    private DeviceInfoBuilder copyBuilder() {
        return new DeviceInfoBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    /**
     * The result shares the name, model and serial objects with this builder. Later builder
     * changes assign new objects, so they do not alter the built message.
     */
    public final DeviceInfo buildPartial() {
        DeviceInfo result = new DeviceInfo((char) 0);
        int from_bitField0_ = this.flags;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        result.name = this.name;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.model = this.model;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.serial = this.serial;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        // code is copied even when bit 8 is clear, but the message writes it only when that bit is
        // set.
        result.code = this.code;
        result.flags = to_bitField0_;
        return result;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private DeviceInfoBuilder parseFields(f input) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            // Each tag is the field number times 8 plus a type code: 10, 18 and 26 are fields 1 to
            // 3 with type 2, and 32 is field 4 with type 0. A repeated field overwrites the
            // earlier value.
            switch (tag) {
                case 10: {
                    this.flags |= 1;
                    this.name = input.d();
                    continue;
                }
                case 18: {
                    this.flags |= 2;
                    this.model = input.d();
                    continue;
                }
                case 26: {
                    this.flags |= 4;
                    this.serial = input.d();
                    continue;
                }
                case 32: {
                    this.flags |= 8;
                    this.code = input.e();
                    continue;
                }
                // For an unknown tag, input.b(tag) decides the outcome: true continues the loop,
                // false falls out of the switch to the break, which stops parsing and keeps the
                // fields read so far.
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

    public final DeviceInfoBuilder mergeFrom(DeviceInfo other) {
        // The default has flags 0, so merging it would change nothing; the identity check just
        // skips the bit tests.
        if (other == DeviceInfo.getDefaultInstance()) return this;
        if ((other.flags & 1) == 1) {
            // getName turns a stored d form into a String, so this builder receives a String here.
            String nameValue = other.getName();
            if (nameValue == null) throw new NullPointerException();
            this.flags |= 1;
            this.name = nameValue;
        }
        if ((other.flags & 2) == 2) {
            String modelValue = other.getModel();
            if (modelValue == null) throw new NullPointerException();
            this.flags |= 2;
            this.model = modelValue;
        }
        if ((other.flags & 4) == 4) {
            String serialValue = other.getSerial();
            if (serialValue == null) throw new NullPointerException();
            this.flags |= 4;
            this.serial = serialValue;
        }
        if ((other.flags & 8) == 8) {
            int codeValue = other.code;
            this.flags |= 8;
            this.code = codeValue;
        }
        return this;
    }

    /**
     * Both a() and b() return an independent copy made by copyBuilder.
     */
    @Override
    public final b a() {
        return copyBuilder();
    }

    /**
     * The registry argument is not used; parsing merges into this builder and returns it.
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
