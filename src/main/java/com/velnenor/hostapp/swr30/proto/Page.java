/*
 * Holds one page message with three optional fields, a nested Size, a ColorMode and a data value,
 * each marked present by one bit of bitField0. PageBuilder fills the fields and the mask. a(g)
 * writes only the fields whose bits are set, calling b() first so the encoded length is computed
 * once and cached.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Page extends j {
   private static final Page DEFAULT_INSTANCE = new Page((byte)0);
   /**
    * Presence mask: bit 1 is size, 2 is colorMode and 4 is data; a field whose bit is clear is
    * skipped by both a(g) and b().
    */
   int bitField0;
   public Size size;
   ColorMode colorMode;
   public d data;
   byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; b() stores the length once and never clears it, so the fields must
    * not change after the first call.
    */
   private int memoizedSerializedSize = -1;


   private Page() {
      super((byte)0);
   }

   private Page(byte fieldPresence) {
   }

   // Used by the builder to create a new message.
   Page(char data) {
      this();
   }

   static {
      DEFAULT_INSTANCE.size = Size.getDefaultInstance();
      DEFAULT_INSTANCE.colorMode = ColorMode.BLACK_WHITE_1BIT_PADDED;
      DEFAULT_INSTANCE.data = d.b;
   }

   public static PageBuilder newBuilder(Page prototype) {
      return (new PageBuilder()).mergeFrom(prototype);
   }

   public static Page getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PageBuilder newBuilder() {
      return new PageBuilder();
   }

   @Override
   public final void a(g output) throws IOException {
      this.b();
      if((this.bitField0 & 1) == 1) {
         output.a(1, this.size);
      }

      if((this.bitField0 & 2) == 2) {
         output.c(2, this.colorMode.number);
      }

      if((this.bitField0 & 4) == 4) {
         output.a(3, this.data);
      }

   }

   @Override
   public final int b() {
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size = 0 + g.b(1, this.size);
         }

         if((this.bitField0 & 2) == 2) {
            size += g.f(2, this.colorMode.number);
         }

         if((this.bitField0 & 4) == 4) {
            size += g.b(3, this.data);
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }

   public final boolean hasSize() {
      return (this.bitField0 & 1) == 1;
   }
}
