// Stands in for the protobuf-lite runtime class CodedInputStream (obfuscated as com.google.c.f);
// hands the decoding to protobuf-java's CodedInputStream.
package com.google.c;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;

public final class f {

    private final CodedInputStream in;

    public f(InputStream input) {
        in = CodedInputStream.newInstance(input);
    }

    /** readTag: 0 at the end of the input. */
    public int a() throws IOException {
        return in.readTag();
    }

    /** checkLastTagWas */
    public void a(int value) throws IOException {
        in.checkLastTagWas(value);
    }

    /** skipField: false on an end-group tag. */
    public boolean b(int tag) throws IOException {
        return in.skipField(tag);
    }

    /** readBool */
    public boolean b() throws IOException {
        return in.readBool();
    }

    /** readInt32 */
    public int e() throws IOException {
        return in.readInt32();
    }

    /** readInt64 */
    public long f() throws IOException {
        return in.readInt64();
    }

    /** readBytes */
    public d d() throws IOException {
        return new d(in.readBytes());
    }

    /** pushLimit: returns the old limit. */
    public int c(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    /** popLimit */
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** getBytesUntilLimit */
    public int g() {
        return in.getBytesUntilLimit();
    }

    /** readMessage: a length-delimited message merged into the builder. */
    public void a(p builder, i extensionRegistry) throws IOException {
        int length = in.readRawVarint32();
        int oldLimit = in.pushLimit(length);
        builder.b(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }
}
