/*
 * Builds Settings2 messages, keeping arm in bit 1 and theme in bit 2 of presenceBits and starting
 * from ARM_LEFT and THEME_LIGHT with no bits set. Values come from a stream, where unknown enum
 * numbers are dropped, from another Settings2 through mergeFrom, or from setTheme. buildPartial
 * copies the values and the set bits into a new Settings2, and build adds the
 * memoizedIsInitialized check on top. Cloning uses buildPartial, not build, before merging into
 * the new builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class SettingsBuilder extends com.google.c.k {
  private int presenceBits;
  private Arm arm = Arm.ARM_LEFT;
  private Theme theme = Theme.THEME_LIGHT;

  SettingsBuilder() {}

  private SettingsBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 8:
          {
            // Unknown enum numbers are ignored.
            Arm parsedArm = Arm.forNumber(input.e());
            if (parsedArm != null) {
              this.presenceBits |= 1;
              this.arm = parsedArm;
            }
            continue;
          }
        // Same rule as the arm: a Theme number that forNumber does not know sets nothing.
        case 16:
          {
            Theme parsedTheme = Theme.forNumber(input.e());
            if (parsedTheme != null) {
              this.presenceBits |= 2;
              this.theme = parsedTheme;
            }
            continue;
          }
        default:
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static SettingsBuilder create() {
    return new SettingsBuilder();
  }

  private SettingsBuilder cloneBuilder() {
    return new SettingsBuilder().mergeFrom(this.buildPartial());
  }

  @Override
  public final com.google.c.b a() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final SettingsBuilder mergeFrom(Settings2 other) {
    if (other == Settings2.getDefaultInstance()) {
      return this;
    }

    if ((other.presenceBits & 1) == 1) {
      Arm otherArm = other.arm;
      if (otherArm == null) {
        throw new NullPointerException();
      }

      this.presenceBits |= 1;
      this.arm = otherArm;
    }

    if ((other.presenceBits & 2) == 2) {
      // Theme goes through setTheme, which does the same null check and bit update as the arm
      // branch above.
      this.setTheme(other.theme);
    }

    return this;
  }

  public final SettingsBuilder setTheme(Theme theme) {
    if (theme == null) {
      throw new NullPointerException();
    }

    this.presenceBits |= 2;
    this.theme = theme;
    return this;
  }

  @Override
  public final com.google.c.k b() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final Settings2 build() {
    boolean initialized = true;
    Settings2 result = this.buildPartial();
    // A fresh buildPartial result holds -1, so it is marked 1 and returned; only a value other
    // than -1 or 1 would throw com.google.c.q.
    byte isInitialized = result.memoizedIsInitialized;
    if (isInitialized != -1) {
      if (isInitialized != 1) {
        initialized = false;
      }
    } else {
      result.memoizedIsInitialized = 1;
    }

    if (!initialized) {
      throw new com.google.c.q();
    }

    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }

  public final Settings2 buildPartial() {
    // Example: presenceBits 1 keeps bits at 1 and leaves bit 2 clear, so only the arm is written.
    int bits = 1;
    Settings2 result = new Settings2('\0');
    int presence = this.presenceBits;
    if ((presence & 1) != 1) {
      bits = 0;
    }

    result.arm = this.arm;
    if ((presence & 2) == 2) {
      bits |= 2;
    }

    result.theme = this.theme;
    result.presenceBits = bits;
    return result;
  }
}
