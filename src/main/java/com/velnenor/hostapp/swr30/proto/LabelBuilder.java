/*
 * Gathers a label and its presence bit from a stream or from a Label, and build hands both to a
 * new Label. The label field is an Object: a stream stores the value of input.d(), while mergeFrom
 * always stores a String. build passes whichever form is held straight through. Cloning runs build
 * and then mergeFrom, so a clone holds the label as a String when its bit is set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class LabelBuilder extends com.google.c.k {
  private int presenceBits;
  private Object label = "";

  LabelBuilder() {}

  /**
   * Tag 10 stores input.d() as the label and sets bit 1; tag 0 or a false input.b(tag) ends the
   * loop.
   */
  private LabelBuilder mergeFromStream(com.google.c.f input) throws IOException {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          break;
        case 10:
          this.presenceBits |= 1;
          this.label = input.d();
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

  static LabelBuilder create() {
    return new LabelBuilder();
  }

  private LabelBuilder cloneBuilder() {
    return new LabelBuilder().mergeFrom(this.build());
  }

  @Override
  public final com.google.c.b a() {
    return this.cloneBuilder();
  }

  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
    return this.mergeFromStream(input);
  }

  public final LabelBuilder mergeFrom(Label other) {
    // When other.label is bytes, the text from bytes.b() is used here even when it is not stored
    // back into other.
    if (other != Label.getDefaultInstance() && (other.presenceBits & 1) == 1) {
      Object value = other.label;
      String text;
      if (value instanceof String) {
        text = (String) value;
      } else {
        com.google.c.d bytes = (com.google.c.d) value;
        text = bytes.b();
        // Cache the decoded string only when the bytes are valid UTF-8.
        if (com.google.c.l.a(bytes)) {
          other.label = text;
        }
      }

      if (text == null) {
        throw new NullPointerException();
      }

      this.presenceBits |= 1;
      this.label = text;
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

  public final Label build() {
    Label result = new Label('\0');
    int bits = (this.presenceBits & 1) != 1 ? 0 : 1;
    result.label = this.label;
    result.presenceBits = bits;
    return result;
  }

  @Override
  public final Object clone() {
    return this.cloneBuilder();
  }
  public final Label buildPartial() {
      return build();
  }
}
