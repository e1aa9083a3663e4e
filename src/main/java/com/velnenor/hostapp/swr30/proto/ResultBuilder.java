/*
 * Builds Result messages from a stream or from another Result, tracking status in bit 1 and detail
 * in bit 2. Stream parsing maps the status number through Status2.forNumber and drops numbers it
 * does not know, so such a status leaves both the field and its bit untouched. build always copies
 * both values but only the bits that are set. Cloning rebuilds through build and mergeFrom.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ResultBuilder extends com.google.c.k {
  private int presenceBits;
  private Status2 status = Status2.OK;
  private com.google.c.d detail = com.google.c.d.b;

  ResultBuilder() {}

  private ResultBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 8:
          {
            // Unknown enum numbers are ignored.
            Status2 parsedStatus = Status2.forNumber(input.e());
            if (parsedStatus != null) {
              this.presenceBits |= 1;
              this.status = parsedStatus;
            }
            continue;
          }
        // Detail takes whatever input.d() returns, and a repeated field replaces the earlier one.
        case 18:
          this.presenceBits |= 2;
          this.detail = input.d();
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

  static ResultBuilder create() {
    return new ResultBuilder();
  }

  private ResultBuilder cloneBuilder() {
    return new ResultBuilder().mergeFrom(this.build());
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
   * Fields are merged one at a time: a set status or detail overwrites this builder's value and
   * sets its bit, while unset fields leave it as it was. A set field holding null throws
   * NullPointerException, and any field merged before it stays merged.
   */
  public final ResultBuilder mergeFrom(Result other) {
    if (other == Result.getDefaultInstance()) {
      return this;
    }

    if ((other.presenceBits & 1) == 1) {
      Status2 otherStatus = other.status;
      if (otherStatus == null) {
        throw new NullPointerException();
      }

      this.presenceBits |= 1;
      this.status = otherStatus;
    }

    if ((other.presenceBits & 2) == 2) {
      com.google.c.d otherDetail = other.detail;
      if (otherDetail == null) {
        throw new NullPointerException();
      }

      this.presenceBits |= 2;
      this.detail = otherDetail;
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

  public final Result build() {
    // Example: presenceBits 3 gives bits 1, kept because bit 1 is set, then 1 | 2 = 3.
    int bits = 1;
    Result result = new Result('\0');
    int presence = this.presenceBits;
    if ((presence & 1) != 1) {
      bits = 0;
    }

    result.status = this.status;
    if ((presence & 2) == 2) {
      bits |= 2;
    }

    result.detail = this.detail;
    result.presenceBits = bits;
    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
  public final Result buildPartial() {
      return build();
  }
}
