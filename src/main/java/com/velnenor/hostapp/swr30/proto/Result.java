/*
 * Message holding a Status2 status in bit 1 and a com.google.c.d detail in bit 2, each written and
 * counted only when its bit is set. status goes out as its enum number and detail as it is. The
 * default instance holds OK and com.google.c.d.b with no bits, so it writes nothing. b() computes
 * the size once and caches it, and a() calls b() before writing status and then detail.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Result extends com.google.c.j {
  private static final Result DEFAULT_INSTANCE = new Result((byte) 0);
  public com.google.c.d detail;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int presenceBits;
  public Status2 status;

  static {
    Result.DEFAULT_INSTANCE.status = Status2.OK;
    Result.DEFAULT_INSTANCE.detail = com.google.c.d.b;
  }

  private Result() {
    super((byte) 0);
  }

  private Result(byte unused) {}

  public static ResultBuilder newBuilderFrom(Result prototype) {
    return ResultBuilder.create().mergeFrom(prototype);
  }

  public static Result getDefaultInstance() {
    return Result.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.c(1, this.status.number);
    }

    if ((this.presenceBits & 2) == 2) {
      output.a(2, this.detail);
    }
  }

  // Serialized size, computed once and cached.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.f(1, this.status.number);
      }

      if ((this.presenceBits & 2) == 2) {
        size += com.google.c.g.b(2, this.detail);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static ResultBuilder newBuilder() {
    return ResultBuilder.create();
  }

  /**
   * Lets ResultBuilder.build create instances through the private constructor.
   */
  Result(char unused) {
    this();
  }
  public static ResultBuilder newBuilder(Result prototype) {
      return newBuilderFrom(prototype);
  }
}
