/*
 * Holds a request message that can carry any combination of a page, a config, a summary, a
 * progress report and a status, each a nested message marked present by one bit of presence. a(g)
 * writes the present ones under field numbers 10, 11, 12, 30 and 40, after b() has cached the
 * encoded length. hasPage, hasConfig and hasStatus expose three of the five bits.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Request2 extends j {
   private static final Request2 DEFAULT_INSTANCE = new Request2((byte)0);
   /**
    * Bits: 1 is page, 2 is config, 4 is summary, 8 is progress and 16 is status.
    */
   int presence;
   public Page page;
   public Config2 config;
   DigitSequence summary;
   Progress2 progress;
   Status3 status;
   byte memoizedIsInitialized = -1;
   /**
    * Stays -1 until b() first runs; after that the cached total is never recomputed.
    */
   private int memoizedSerializedSize = -1;


   private Request2() {
      super((byte)0);
   }

   private Request2(byte fieldPresence) {
   }

   // Used by the builder to create a new message.
   Request2(char data) {
      this();
   }

   static {
      // Each nested field of the default instance points at that type's own default instance
      // rather than null.
      DEFAULT_INSTANCE.page = Page.getDefaultInstance();
      DEFAULT_INSTANCE.config = Config2.getDefaultInstance();
      DEFAULT_INSTANCE.summary = DigitSequence.getDefaultInstance();
      DEFAULT_INSTANCE.progress = Progress2.getDefaultInstance();
      DEFAULT_INSTANCE.status = Status3.getDefaultInstance();
   }

   public static Request2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static RequestBuilder newBuilder() {
      return new RequestBuilder();
   }

   @Override
   public final void a(g output) throws IOException {
      this.b();
      if((this.presence & 1) == 1) {
         output.a(10, this.page);
      }

      if((this.presence & 2) == 2) {
         output.a(11, this.config);
      }

      if((this.presence & 4) == 4) {
         output.a(12, this.summary);
      }

      // Status is written before progress because the output follows field-number order (30 before
      // 40), not bit order; b() checks them in the same order.
      if((this.presence & 16) == 16) {
         output.a(30, this.status);
      }

      if((this.presence & 8) == 8) {
         output.a(40, this.progress);
      }

   }

   @Override
   public final int b() {
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.presence & 1) == 1) {
            size = 0 + g.b(10, this.page);
         }

         if((this.presence & 2) == 2) {
            size += g.b(11, this.config);
         }

         if((this.presence & 4) == 4) {
            size += g.b(12, this.summary);
         }

         if((this.presence & 16) == 16) {
            size += g.b(30, this.status);
         }

         if((this.presence & 8) == 8) {
            size += g.b(40, this.progress);
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }

   public final boolean hasPage() {
      return (this.presence & 1) == 1;
   }

   public final boolean hasConfig() {
      return (this.presence & 2) == 2;
   }

   public final boolean hasStatus() {
      return (this.presence & 16) == 16;
   }
}
