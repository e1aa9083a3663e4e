/*
 * Builds EmptyMessage2 values, and every build hands back a new, empty EmptyMessage2. mergeFrom
 * keeps nothing from what it reads, and copies and clones are just new builders.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class EmptyMessageBuilder2
  extends com.google.c.k
{
  EmptyMessageBuilder2() {}
  
  /**
   * Reads tags with input.a() until one is 0 or input.b(tag) returns false. No tag is stored,
   * because the message has no fields.
   */
  private EmptyMessageBuilder2 mergeFrom(com.google.c.f input)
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
      }
    }
  }
  
  /**
   * Returns a new instance on each call rather than EmptyMessage2's shared DEFAULT_INSTANCE, so an
   * identity check against EmptyMessage2.getDefaultInstance() does not match it.
   */
  public static EmptyMessage2 getDefaultInstance()
  {
    return new EmptyMessage2((char)0);
  }
  
  static EmptyMessageBuilder2 create()
  {
    return new EmptyMessageBuilder2();
  }
  
  private static EmptyMessageBuilder2 copy()
  {
    // Merging an empty message changes nothing, so this yields a builder equal to one from
    // create().
    return new EmptyMessageBuilder2().mergeFrom(getDefaultInstance());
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
  
  public final EmptyMessageBuilder2 mergeFrom(EmptyMessage2 other)
  {
    // the message has no fields, so there is nothing to merge
    if (other == EmptyMessage2.getDefaultInstance()) {}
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
  
  @Override
  public final Object clone()
  {
    return copy();
  }
  public static EmptyMessage2 buildPartial() {
      return getDefaultInstance();
  }
}
