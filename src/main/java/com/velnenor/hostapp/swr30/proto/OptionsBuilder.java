/*
 * Builds PageFlags values from two tracked fields, an int and a boolean, each with a presence bit
 * in bitField0. Values arrive either by parsing encoded input or by merging another PageFlags.
 * build() copies both values and their presence bits into a new PageFlags, and copy() builds and
 * then re-merges, so a clone carries the same values and bits.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class OptionsBuilder
  extends com.google.c.k
{
  private int bitField0;
  private int displayValue;
  private boolean enabled;
  
  OptionsBuilder() {}
  
  /**
   * A tag of 0, or a false result from input.b(tag), ends the loop. A field seen twice keeps its
   * last value.
   */
  private OptionsBuilder mergeFrom(com.google.c.f input)
    throws IOException
  {
    for (;;)
    {
      int tag = input.a();
      switch (tag)
      {
      default: 
        if (!input.b(tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      // field 1, varint
      case 8: 
        bitField0 |= 0x1;
        displayValue = input.e();
        break;
      // field 2, bool
      case 16: 
        bitField0 |= 0x2;
        enabled = input.b();
      }
    }
  }
  
  static OptionsBuilder create()
  {
    return new OptionsBuilder();
  }
  
  private OptionsBuilder copy()
  {
    return new OptionsBuilder().mergeFrom(build());
  }
  
  @Override
  public final com.google.c.b a()
  {
    return copy();
  }
  
  @Override
  public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry)
    throws IOException
  {
    return mergeFrom(input);
  }
  
  /**
   * The check is by identity only: the shared default is skipped, but any other instance is
   * merged. Each of its two values is copied only if its own presence bit is set, and this
   * builder's other value is left as it was.
   */
  public final OptionsBuilder mergeFrom(PageFlags other)
  {
    if (other != PageFlags.getDefaultInstance())
    {
      if ((other.bitField0 & 0x1) == 1)
      {
        int id = other.id;
        bitField0 |= 0x1;
        displayValue = id;
      }
      if ((other.bitField0 & 0x2) == 2)
      {
        boolean otherEnabled = other.enabled;
        bitField0 |= 0x2;
        enabled = otherEnabled;
      }
    }
    return this;
  }
  
  @Override
  public final com.google.c.k b()
  {
    return copy();
  }
  
  @Override
  public final com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry)
    throws IOException
  {
    return mergeFrom(input);
  }
  
  /**
   * bits starts at 1 and is cleared when field 1 is absent, then gains 0x2 if field 2 is present.
   * Both values are copied whether or not their bits are set. For example, bitField0 = 0x2 gives a
   * result with bitField0 0x2, id 0 (displayValue is only ever assigned together with bit 0x1) and
   * enabled as stored.
   */
  public final PageFlags build()
  {
    int bits = 1;
    PageFlags result = new PageFlags((char)0);
    int from = bitField0;
    if ((from & 0x1) != 1) {
      bits = 0;
    }
    result.id = displayValue;
    int to = (from & 0x2) == 2 ? bits | 0x2 : bits;
    result.enabled = enabled;
    result.bitField0 = to;
    return result;
  }
  
  @Override
  public final Object clone()
  {
    return copy();
  }
  public final PageFlags buildPartial() {
      return build();
  }
}
