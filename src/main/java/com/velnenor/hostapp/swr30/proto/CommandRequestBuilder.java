/*
 * Builds ResetMessage requests that carry one Command, with bit 0x1 of bitField0 marking whether
 * it was set. The command comes from setCommand, from merging another ResetMessage, or from tag 8
 * in parseFromStream. buildPartial transfers the command and bit, and build also checks and
 * records isInitialized on the result.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;

import java.io.IOException;

public final class CommandRequestBuilder extends k {
    private int bitField0;
    
    private Command command;

    /**
     * RESET is the default, so a request built without setting a command still carries RESET, but
     * with bit 0x1 clear.
     */
    CommandRequestBuilder() {
        this.command = Command.RESET;
    }
    
    /**
     * Reads tags until 0, or until codedInput.b rejects an unmatched one. Tag 8 carries the
     * command number; a number forNumber does not know, such as 2, is dropped and the bit stays
     * clear.
     */
    private CommandRequestBuilder parseFromStream(
            final f codedInput) throws IOException {
        while (true) {
            final int tag = codedInput.a();
            switch (tag) {
                case 0:
                    break;
                case 8: {
                    final Command value = Command
                            .forNumber(codedInput.e());
                    if (value != null) {
                        this.bitField0 |= 1;
                        this.command = value;
                    }
                    continue;
                }
                default:
                    if (!codedInput.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    static CommandRequestBuilder create() {
        return new CommandRequestBuilder();
    }

    private CommandRequestBuilder copy() {
        return new CommandRequestBuilder().mergeRequest(this.buildPartial());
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
     * Copies other's action only when other is not the default instance and its bit 0x1 is set;
     * setCommand then throws NullPointerException if that action is null.
     */
    public final CommandRequestBuilder mergeRequest(
             ResetMessage other) {
        if (other != ResetMessage.getDefaultInstance() && ((other.bits & 0x1) == 0x1)) {
            this.setCommand(other.action);
        }
        return this;
    }

    
    public final CommandRequestBuilder setCommand(
             Command value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 1;
        this.command = value;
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

    /**
     * An isInitialized of -1 means unchecked: it is set to 1 and the result is returned. A value
     * of 1 also returns the result, and any other value throws q.
     */
    public final ResetMessage build() {
        final ResetMessage result = this.buildPartial();
        final byte initialized = result.isInitialized;
        boolean b = false;
        if (initialized != -1) {
            if (initialized == 1) {
                b = true;
            }
        }
        else {
            result.isInitialized = 1;
            b = true;
        }
        if (!b) {
            throw new q();
        }
        return result;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Copies the command whatever its bit, and sets the result's bits to 1 only when bit 0x1 was
     * set here.
     */
    public final ResetMessage buildPartial() {
        final ResetMessage result = new ResetMessage((char)0);
        final int b = this.bitField0;
        final int n = (b & 0x1) != 0x1 ? 0 : 1;
        result.action = this.command;
        result.bits = n;
        return result;
    }
    public final CommandRequestBuilder mergeFrom(ResetMessage other) {
        return mergeRequest(other);
    }

    public final CommandRequestBuilder setAction(Command value) {
        return setCommand(value);
    }
}
