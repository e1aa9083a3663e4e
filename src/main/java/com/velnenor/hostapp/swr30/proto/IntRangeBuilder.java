/*
 * Builds SizeMessage objects, keeping width in minValue and height in maxValue with presence bits
 * 1 and 2. Values arrive from a stream, where tags 8 and 16 fill the two fields, or from another
 * SizeMessage through mergeFrom. build copies both values, but only the set bits, into a new
 * SizeMessage. Cloning goes through build and mergeFrom, so only fields marked present carry over
 * to the copy.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class IntRangeBuilder extends com.google.c.k {
  private int presenceBits;
  private int minValue;
  private int maxValue;

  IntRangeBuilder() {}

  /**
   * Returns on tag 0 or when input.b(tag) returns false; a field seen twice keeps the later value.
   */
  private IntRangeBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 8:
          this.presenceBits |= 1;
          this.minValue = input.e();
          continue;
        case 16:
          this.presenceBits |= 2;
          this.maxValue = input.e();
          continue;
        default:
          // Unknown fields are skipped; stop when the input cannot skip them.
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  static IntRangeBuilder create() {
    return new IntRangeBuilder();
  }

  private IntRangeBuilder cloneBuilder() {
    return new IntRangeBuilder().mergeFrom(this.build());
  }

  @Override
  public final com.google.c.b a() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  /**
   * Each field is copied only if its bit is set in presentFields. For example, a message with
   * presentFields 2 updates maxValue alone.
   */
  public final IntRangeBuilder mergeFrom(SizeMessage other) {
    if (other == SizeMessage.getDefaultInstance()) {
      return this;
    }

    if ((other.presentFields & 1) == 1) {
      int width = other.width;
      this.presenceBits |= 1;
      this.minValue = width;
    }

    if ((other.presentFields & 2) == 2) {
      int height = other.height;
      this.presenceBits |= 2;
      this.maxValue = height;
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

  public final SizeMessage build() {
    // Example: presenceBits 2 makes bits start at 1, drop to 0 because bit 1 is missing, then
    // become 2; both values are still copied.
    int bits = 1;
    SizeMessage result = new SizeMessage('\0');
    int presence = this.presenceBits;
    if ((presence & 1) != 1) {
      bits = 0;
    }

    result.width = this.minValue;
    if ((presence & 2) == 2) {
      bits |= 2;
    }

    result.height = this.maxValue;
    result.presentFields = bits;
    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
  public final SizeMessage buildPartial() {
      return build();
  }
  /**
   * Same result as create().
   */
  static IntRangeBuilder access$500() {
    return create();
  }
}
