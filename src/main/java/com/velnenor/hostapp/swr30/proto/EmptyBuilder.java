/*
 * Stateless builder for Empty: parsing reads tags and keeps nothing, and merging changes nothing.
 * a(), b() and clone() each hand back a new builder, so every builder yields the same empty
 * content however it was fed.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class EmptyBuilder extends com.google.c.k {
  EmptyBuilder() {}

  /**
   * Reads tags until one is 0 or until input.b(tag) returns false. Every non-zero tag goes to
   * input.b, and nothing is stored.
   */
  private EmptyBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        default:
          if (!input.b(tag)) {
            break;
          }
          continue;
      }
      return this;
    }
  }

  /**
   * Returns a new Empty on each call rather than Empty.DEFAULT_INSTANCE, so its result never
   * matches the identity check in mergeFrom.
   */
  public static Empty getDefaultInstance() {
    return new Empty('\0');
  }

  static EmptyBuilder create() {
    return new EmptyBuilder();
  }

  private static EmptyBuilder cloneBuilder() {
    return new EmptyBuilder().mergeFrom(EmptyBuilder.getDefaultInstance());
  }

  @Override
  public final com.google.c.b a() {
    return EmptyBuilder.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final EmptyBuilder mergeFrom(Empty other) {
    if (other == Empty.getDefaultInstance()) {
    }

    return this;
  }

  @Override
  public final com.google.c.k b() {
    return EmptyBuilder.cloneBuilder();
  }

  @Override
  public final com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  @Override
  public final Object clone() {
    return EmptyBuilder.cloneBuilder();
  }
  public static Empty buildPartial() {
      return getDefaultInstance();
  }
}
