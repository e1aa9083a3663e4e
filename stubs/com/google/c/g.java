// Stands in for the protobuf-lite runtime class CodedOutputStream (obfuscated as com.google.c.g);
// hands the encoding to protobuf-java's CodedOutputStream. Every int is written and sized as an
// int32 (a negative value takes 10 bytes), so the sizes agree with the writes whichever pair a
// message uses.
package com.google.c;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;

public final class g {

    /** The stream written to. */
    public final OutputStream c;

    private final CodedOutputStream out;

    public g(OutputStream output, byte[] buffer) {
        c = output;
        out = CodedOutputStream.newInstance(output, buffer.length);
    }

    /** flush */
    public void a() throws IOException {
        out.flush();
    }

    /** writeRawVarint32 */
    public void c(int value) throws IOException {
        out.writeInt32NoTag(value);
    }

    /** writeMessage */
    public void a(int fieldNumber, j value) throws IOException {
        out.writeTag(fieldNumber, 2);
        c(value.b());
        value.a(this);
    }

    /** writeBytes */
    public void a(int fieldNumber, d value) throws IOException {
        out.writeBytes(fieldNumber, value.bytes);
    }

    /** writeBool */
    public void a(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    /** writeUInt32 */
    public void a(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeInt64 */
    public void a(int fieldNumber, long value) throws IOException {
        out.writeInt64(fieldNumber, value);
    }

    /** writeInt32 */
    public void b(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeEnum */
    public void c(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** computeRawVarint32Size */
    public static int d(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeUInt32Size */
    public static int d(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeTagSize */
    public static int b(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    /** computeInt32SizeNoTag */
    public static int a(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeInt64SizeNoTag */
    public static int a(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }

    /** computeBytesSizeNoTag */
    public static int a(d value) {
        return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
    }

    /** computeMessageSize */
    public static int b(int fieldNumber, j value) {
        int size = value.b();
        return b(fieldNumber) + d(size) + size;
    }

    /** computeBytesSize */
    public static int b(int fieldNumber, d value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
    }

    /** computeInt32Size */
    public static int e(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeEnumSize */
    public static int f(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }
}
