/*
 * Holds a status message with an optional StateKind and three integers, count, retries and
 * timeout, tracked by bits 1, 2, 4 and 8 of bitField0. a(g) writes the set fields as field numbers
 * 1 to 4 in that order. It calls b() first so the encoded length is computed once and cached.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Status3 extends j {
   private static final Status3 DEFAULT_INSTANCE = new Status3((byte)0);
   int bitField0;
   StateKind state;
   int count;
   int retries;
   int timeout;
   public byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   private Status3() {
      super((byte)0);
   }

   private Status3(byte fieldPresence) {
   }

   // Used by the builder to create a new message.
   Status3(char data) {
      this();
   }

   static {
      // The default instance has an empty mask, so these are only the values its fields read as,
      // and nothing is written for it.
      DEFAULT_INSTANCE.state = StateKind.UNINITIALIZED_STATE;
      DEFAULT_INSTANCE.count = 0;
      DEFAULT_INSTANCE.retries = 0;
      DEFAULT_INSTANCE.timeout = 0;
   }

   public static StatusBuilder newBuilder(Status3 prototype) {
      return (new StatusBuilder()).mergeFrom(prototype);
   }

   public static Status3 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static StatusBuilder newBuilder() {
      return new StatusBuilder();
   }

   @Override
   public final void a(g output) throws IOException {
      this.b();
      if((this.bitField0 & 1) == 1) {
         output.c(1, this.state.number);
      }

      if((this.bitField0 & 2) == 2) {
         output.b(2, this.count);
      }

      if((this.bitField0 & 4) == 4) {
         output.b(3, this.retries);
      }

      if((this.bitField0 & 8) == 8) {
         output.b(4, this.timeout);
      }

   }

   @Override
   public final int b() {
      // -1 means not yet computed; once a length is stored it stays, even if a field changes
      // later.
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size = g.f(1, this.state.number) + 0;
         }

         if((this.bitField0 & 2) == 2) {
            size += g.e(2, this.count);
         }

         if((this.bitField0 & 4) == 4) {
            size += g.e(3, this.retries);
         }

         if((this.bitField0 & 8) == 8) {
            size += g.e(4, this.timeout);
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }
}
