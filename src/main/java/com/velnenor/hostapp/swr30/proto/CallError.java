/*
 * Message holding one enum field, error, whose presence is bit 1 of presenceBits. Only a present
 * error is written or counted, and it goes out as its number. The default instance holds
 * MAKE_CALL_INVALID_NUMBER but no bit, so it writes nothing. b() computes the size on its first
 * call and keeps it in memoizedSerializedSize, and a() calls b() before writing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallError extends com.google.c.j {
  private static final CallError DEFAULT_INSTANCE = new CallError((byte) 0);
  public MakeCallError error;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int presenceBits;

  static {
    CallError.DEFAULT_INSTANCE.error = MakeCallError.MAKE_CALL_INVALID_NUMBER;
  }

  private CallError() {
    super((byte) 0);
  }

  /**
   * Used only for DEFAULT_INSTANCE; it does not call the no-argument constructor.
   */
  private CallError(byte unused) {}

  public static MakeCallResponseBuilder newBuilderFrom(CallError prototype) {
    return MakeCallResponseBuilder.create().mergeFrom(prototype);
  }

  public static CallError getDefaultInstance() {
    return CallError.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.c(1, this.error.number);
    }
  }

  // Serialized size, computed once and cached.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.f(1, this.error.number);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static MakeCallResponseBuilder newBuilder() {
    return MakeCallResponseBuilder.create();
  }

  /**
   * Package-level route to the private constructor, so other classes in this package can create
   * instances.
   */
  CallError(char unused) {
    this();
  }
  public static MakeCallResponseBuilder newBuilder(CallError prototype) {
      return newBuilderFrom(prototype);
  }
}
