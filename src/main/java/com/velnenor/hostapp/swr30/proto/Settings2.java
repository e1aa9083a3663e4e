/*
 * Message holding an Arm in bit 1 and a Theme in bit 2, each written as its enum number only when
 * its bit is set. The default instance holds ARM_LEFT and THEME_LIGHT with no bits, so it writes
 * nothing. b() caches the size in memoizedSerializedSize, and a() calls b() before writing.
 * memoizedIsInitialized is package-visible so SettingsBuilder.build can read and set it.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Settings2 extends com.google.c.j {
  private static final Settings2 DEFAULT_INSTANCE = new Settings2((byte) 0);
  public Theme theme;
  /**
   * Starts at -1. SettingsBuilder.build sets it to 1 on a fresh result and throws if it holds any
   * value other than -1 or 1.
   */
  byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  int presenceBits;
  Arm arm;

  static {
    Settings2.DEFAULT_INSTANCE.arm = Arm.ARM_LEFT;
    Settings2.DEFAULT_INSTANCE.theme = Theme.THEME_LIGHT;
  }

  private Settings2() {
    super((byte) 0);
  }

  private Settings2(byte unused) {}

  public static SettingsBuilder newBuilderFrom(Settings2 prototype) {
    return SettingsBuilder.create().mergeFrom(prototype);
  }

  public static Settings2 getDefaultInstance() {
    return Settings2.DEFAULT_INSTANCE;
  }

  // Writes the set fields to the output stream.
  @Override
  public final void a(com.google.c.g output) throws IOException {
    this.b();
    if ((this.presenceBits & 1) == 1) {
      output.c(1, this.arm.number);
    }

    if ((this.presenceBits & 2) == 2) {
      output.c(2, this.theme.number);
    }
  }

  // Serialized size, computed once and cached.
  @Override
  public final int b() {
    int size = this.memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if ((this.presenceBits & 1) == 1) {
        size += com.google.c.g.f(1, this.arm.number);
      }

      if ((this.presenceBits & 2) == 2) {
        size += com.google.c.g.f(2, this.theme.number);
      }

      this.memoizedSerializedSize = size;
    }

    return size;
  }

  public static SettingsBuilder newBuilder() {
    return SettingsBuilder.create();
  }

  Settings2(char unused) {
    this();
  }
  public static SettingsBuilder newBuilder(Settings2 prototype) {
      return newBuilderFrom(prototype);
  }
}
