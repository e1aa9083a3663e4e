/*
 * Holds a width and height pair as a nested message, with bit 1 of bitField0 marking width and bit
 * 2 marking height. a(g) writes the set values as fields 1 and 2, after b() has computed and
 * cached the length. A Size with neither bit set writes nothing and measures zero.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Size extends j {
   private static final Size DEFAULT_INSTANCE = new Size((byte)0);
   int bitField0;
   public int width;
   public int height;
   byte memoizedIsInitialized = -1;
   /**
    * -1 marks the length as not yet computed; once b() has run, width and height must not change
    * or the cached length no longer matches.
    */
   private int memoizedSerializedSize = -1;


   private Size() {
      super((byte)0);
   }

   private Size(byte fieldPresence) {
   }

   // Used by the builder to create a new message.
   Size(char data) {
      this();
   }

   static {
      DEFAULT_INSTANCE.width = 0;
      DEFAULT_INSTANCE.height = 0;
   }

   public static SizeBuilder newBuilder(Size prototype) {
      return (new SizeBuilder()).mergeFrom(prototype);
   }

   public static Size getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SizeBuilder newBuilder() {
      return new SizeBuilder();
   }

   @Override
   public final void a(g output) throws IOException {
      this.b();
      if((this.bitField0 & 1) == 1) {
         output.b(1, this.width);
      }

      if((this.bitField0 & 2) == 2) {
         output.b(2, this.height);
      }

   }

   @Override
   public final int b() {
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size = g.e(1, this.width) + 0;
         }

         if((this.bitField0 & 2) == 2) {
            size += g.e(2, this.height);
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }
}
