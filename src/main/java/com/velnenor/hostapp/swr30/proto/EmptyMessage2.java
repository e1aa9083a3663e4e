/*
 * Represents a message with no fields: it encodes to zero bytes, caches that size, and its
 * builders start empty and stay empty.
 */
package com.velnenor.hostapp.swr30.proto;

public final class EmptyMessage2
  extends com.google.c.j
{
  private static final EmptyMessage2 DEFAULT_INSTANCE = new EmptyMessage2((byte)0);
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  
  private EmptyMessage2()
  {
    super((byte)0);
  }
  
  private EmptyMessage2(byte noInit) {}
  
  EmptyMessage2(char fromBuilder)
  {
    this();
  }
  
  /**
   * The prototype carries no data, so the result matches a fresh builder from create().
   */
  public static EmptyMessageBuilder2 toBuilder(EmptyMessage2 prototype)
  {
    return EmptyMessageBuilder2.create().mergeFrom(prototype);
  }
  
  public static EmptyMessage2 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static EmptyMessageBuilder2 newBuilder()
  {
    return EmptyMessageBuilder2.create();
  }
  
  @Override
  public final void a(com.google.c.g output)
  {
    // Only fills the size cache; with no fields, nothing is passed to output.
    b();
  }
  
  @Override
  public final int b()
  {
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }
    // Caches 0 so that later calls return at once.
    memoizedSerializedSize = 0;
    return 0;
  }
  public static EmptyMessageBuilder2 newBuilder(EmptyMessage2 prototype) {
      return toBuilder(prototype);
  }
}
