/*
 * Message with no fields: writing emits nothing and its size is always zero. The zero is cached in
 * memoizedSerializedSize on the first b() call. Builders come from EmptyBuilder, and
 * newBuilderFrom merges a prototype into a fresh one.
 */
package com.velnenor.hostapp.swr30.proto;

public final class Empty extends com.google.c.j {
  private static final Empty DEFAULT_INSTANCE = new Empty((byte) 0);
  public byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Empty() {
    super((byte) 0);
  }

  /**
   * Builds DEFAULT_INSTANCE without calling the no-argument constructor.
   */
  private Empty(byte unused) {}

  public static EmptyBuilder newBuilderFrom(Empty prototype) {
    return EmptyBuilder.create().mergeFrom(prototype);
  }

  public static Empty getDefaultInstance() {
    return Empty.DEFAULT_INSTANCE;
  }

  // No fields to write.
  @Override
  public final void a(com.google.c.g output) {
    this.b();
  }

  // Serialized size, always zero.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      this.memoizedSerializedSize = 0;
      size = 0;
    }

    return size;
  }

  public static EmptyBuilder newBuilder() {
    return EmptyBuilder.create();
  }

  Empty(char unused) {
    this();
  }
  public static EmptyBuilder newBuilder(Empty prototype) {
      return newBuilderFrom(prototype);
  }
}
