/*
 * Message holding one com.google.c.d value, payload, with presence in bit 1 of presenceBits. The
 * default instance holds com.google.c.d.b and no bit, so it writes nothing. Only a present payload
 * is written or counted. The size is computed on the first b() call and kept in
 * memoizedSerializedSize, and a() calls b() before writing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Payload extends com.google.c.j {
  private static final Payload DEFAULT_INSTANCE = new Payload((byte) 0);
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  com.google.c.d payload;
  int presenceBits;

  static {
    Payload.DEFAULT_INSTANCE.payload = com.google.c.d.b;
  }

  private Payload() {
    super((byte) 0);
  }

  private Payload(byte unused) {}

  public static PayloadBuilder newBuilderFrom(Payload prototype) {
    return PayloadBuilder.create().mergeFrom(prototype);
  }

  public static Payload getDefaultInstance() {
    return Payload.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.a(1, this.payload);
    }
  }

  // Serialized size, computed once and cached.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.b(1, this.payload);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static PayloadBuilder newBuilder() {
    return PayloadBuilder.create();
  }

  /**
   * Gives PayloadBuilder.build access to the private constructor.
   */
  Payload(char unused) {
    this();
  }
  public static PayloadBuilder newBuilder(Payload prototype) {
      return newBuilderFrom(prototype);
  }
}
