/*
 * Holds a progress message with an optional StateKind and two integers, completed and total,
 * marked present by bits 1, 2 and 4 of bitField0. a(g) writes only the set fields, as field
 * numbers 1 to 3. It calls b() first so the encoded length is computed once and cached in
 * memoizedSerializedSize.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Progress2 extends j {
   private static final Progress2 DEFAULT_INSTANCE = new Progress2((byte)0);
   int bitField0;
   StateKind state;
   int completed;
   int total;
   byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;


   private Progress2() {
      super((byte)0);
   }

   private Progress2(byte fieldPresence) {
   }

   // Used by the builder to create a new message.
   Progress2(char data) {
      this();
   }

   static {
      // The default instance has an empty mask, so these are only the values its fields read as;
      // nothing is written for it.
      DEFAULT_INSTANCE.state = StateKind.UNINITIALIZED_STATE;
      DEFAULT_INSTANCE.completed = 0;
      DEFAULT_INSTANCE.total = 0;
   }

   public static ProgressBuilder2 newBuilder(Progress2 prototype) {
      return (new ProgressBuilder2()).mergeFrom(prototype);
   }

   public static Progress2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ProgressBuilder2 newBuilder() {
      return new ProgressBuilder2();
   }

   @Override
   public final void a(g output) throws IOException {
      this.b();
      if((this.bitField0 & 1) == 1) {
         // The state is written by its number, not by its name.
         output.c(1, this.state.number);
      }

      if((this.bitField0 & 2) == 2) {
         output.b(2, this.completed);
      }

      if((this.bitField0 & 4) == 4) {
         output.b(3, this.total);
      }

   }

   @Override
   public final int b() {
      int size = this.memoizedSerializedSize;
      if(size == -1) {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size = g.f(1, this.state.number) + 0;
         }

         if((this.bitField0 & 2) == 2) {
            size += g.e(2, this.completed);
         }

         if((this.bitField0 & 4) == 4) {
            size += g.e(3, this.total);
         }

         this.memoizedSerializedSize = size;
      }

      return size;
   }
}
