/*
 * Collects a boolean and its presence bit from a stream or from another Flag, then copies both
 * into a new Flag on build. Copying the builder goes through build and mergeFrom, so a clone
 * carries the flag only if its bit was set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class FlagBuilder extends com.google.c.k {
  private int presenceBits;
  private boolean flag;

  FlagBuilder() {}

  /**
   * Loops until tag 0 or until input.b(tag) returns false. Tag 8 marks the flag present and stores
   * input.b(); a repeated tag 8 overwrites the earlier value.
   */
  private FlagBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 8:
          this.presenceBits |= 1;
          this.flag = input.b();
          continue;
        default:
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static FlagBuilder create() {
    return new FlagBuilder();
  }

  private FlagBuilder cloneBuilder() {
    return new FlagBuilder().mergeFrom(this.build());
  }

  @Override
  public final com.google.c.b a() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final FlagBuilder mergeFrom(Flag other) {
    // The default instance is skipped by identity, and a Flag with bits 0 leaves this builder
    // unchanged.
    if (other != Flag.getDefaultInstance() && (other.presenceBits & 1) == 1) {
      boolean otherFlag = other.flag;
      this.presenceBits |= 1;
      this.flag = otherFlag;
    }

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

  public final Flag build() {
    Flag result = new Flag('\0');
    int bits = (this.presenceBits & 1) != 1 ? 0 : 1;
    result.flag = this.flag;
    result.presenceBits = bits;
    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
  public final Flag buildPartial() {
      return build();
  }
}
