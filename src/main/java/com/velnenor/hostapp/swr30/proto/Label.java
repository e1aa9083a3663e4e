/*
 * Message holding one text field, label, whose presence is bit 1 of presenceBits. When the label
 * is present, getLabelBytes turns a String into a com.google.c.d the first time the message is
 * sized or written, and later calls reuse those bytes. b() caches the size and a() calls b()
 * before writing. The default instance has an empty label and no bit set, so it writes nothing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Label extends com.google.c.j {
  private static final Label DEFAULT_INSTANCE = new Label((byte) 0);
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int presenceBits;
  /**
   * Holds either a String or a com.google.c.d; code reading it must handle both.
   */
  Object label;

  static {
    Label.DEFAULT_INSTANCE.label = "";
  }

  private Label() {
    super((byte) 0);
  }

  private Label(byte unused) {}

  public static LabelBuilder newBuilderFrom(Label prototype) {
    return LabelBuilder.create().mergeFrom(prototype);
  }

  public static Label getDefaultInstance() {
    return Label.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.a(1, this.getLabelBytes());
    }
  }

  // Serialized size, computed once and cached.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.b(1, this.getLabelBytes());
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static LabelBuilder newBuilder() {
    return LabelBuilder.create();
  }

  // Converts a String label to bytes once and keeps the bytes.
  private com.google.c.d getLabelBytes() {
    Object value = this.label;
    if (value instanceof String) {
      com.google.c.d bytes = com.google.c.d.a((String) value);
      this.label = bytes;
      return bytes;
    }

    return (com.google.c.d) value;
  }

  Label(char unused) {
    this();
  }
  public static LabelBuilder newBuilder(Label prototype) {
      return newBuilderFrom(prototype);
  }
}
