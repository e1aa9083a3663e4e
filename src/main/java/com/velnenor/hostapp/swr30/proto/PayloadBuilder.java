/*
 * Collects a payload and its presence bit from a stream or another Payload, and build copies both
 * into a new Payload. The builder starts with com.google.c.d.b and no bit, so building an
 * untouched builder gives a message that writes nothing. Cloning runs build and then mergeFrom, so
 * the payload carries over only when its bit is set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PayloadBuilder extends com.google.c.k {
  private int presenceBits;
  private com.google.c.d payload = com.google.c.d.b;

  PayloadBuilder() {}

  /**
   * Tag 10 replaces the payload with input.d() and sets bit 1, and a second tag 10 overwrites the
   * first. Tag 0 or a false input.b(tag) ends parsing.
   */
  private PayloadBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 10:
          this.presenceBits |= 1;
          this.payload = input.d();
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

  static PayloadBuilder create() {
    return new PayloadBuilder();
  }

  private PayloadBuilder cloneBuilder() {
    return new PayloadBuilder().mergeFrom(this.build());
  }

  @Override
  public final com.google.c.b a() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final PayloadBuilder mergeFrom(Payload other) {
    // The default instance and unset payloads are skipped. A payload that is set but null throws
    // NullPointerException before any builder state changes.
    if (other != Payload.getDefaultInstance() && (other.presenceBits & 1) == 1) {
      com.google.c.d otherPayload = other.payload;
      if (otherPayload == null) {
        throw new NullPointerException();
      }

      this.presenceBits |= 1;
      this.payload = otherPayload;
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

  public final Payload build() {
    Payload result = new Payload('\0');
    int bits = (this.presenceBits & 1) != 1 ? 0 : 1;
    result.payload = this.payload;
    result.presenceBits = bits;
    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
  public final Payload buildPartial() {
      return build();
  }
}
