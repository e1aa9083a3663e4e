/*
 * Message holding one boolean, flag, whose presence is bit 1 of presenceBits; FlagBuilder.build
 * sets both. Only a present flag is written or counted, so the default instance, with flag false
 * and bits zero, serializes to nothing. The size is computed on the first b() call and reused from
 * memoizedSerializedSize afterwards. a() calls b() before emitting the field.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Flag extends com.google.c.j {
  private static final Flag DEFAULT_INSTANCE = new Flag((byte) 0);
  public boolean flag;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int presenceBits;

  static {
    Flag.DEFAULT_INSTANCE.flag = false;
  }

  private Flag() {
    super((byte) 0);
  }

  private Flag(byte unused) {}

  public static FlagBuilder newBuilderFrom(Flag prototype) {
    return FlagBuilder.create().mergeFrom(prototype);
  }

  public static Flag getDefaultInstance() {
    return Flag.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.a(1, this.flag);
    }
  }

  // Serialized size, computed once and cached; a bool takes one byte after its tag.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.b(1) + 1;
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static FlagBuilder newBuilder() {
    return FlagBuilder.create();
  }

  /**
   * Lets FlagBuilder.build create instances through the private constructor.
   */
  Flag(char unused) {
    this();
  }
  public static FlagBuilder newBuilder(Flag prototype) {
      return newBuilderFrom(prototype);
  }
}
