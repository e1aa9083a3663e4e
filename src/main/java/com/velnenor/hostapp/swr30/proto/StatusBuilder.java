/*
 * Builds Status3 messages from setters, from another Status3 through mergeFrom, or from tagged
 * input through mergeFrom(f). buildMessage copies all four values and their presence bits into a
 * new Status3. buildPartial, used by clone, a() and b(), instead returns a new builder refilled
 * from such a message, and build simply calls buildMessage.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class StatusBuilder extends k {
   private int bitField0;
   private StateKind state;
   private int count;
   private int retries;
   private int timeout;


   StatusBuilder() {
      this.state = StateKind.UNINITIALIZED_STATE;
   }

   /**
    * Stops at tag 0, or when input.b rejects an unrecognised tag; 8, 16, 24 and 32 are fields 1 to
    * 4 times eight, and each is read through input.e.
    */
   private StatusBuilder mergeFrom(f input) throws IOException {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 8:
            StateKind value = StateKind.valueOf(input.e());
            // An unknown state number leaves state and bit 1 as they were.
            if(value != null) {
               this.bitField0 |= 1;
               this.state = value;
            }
            break;
         case 16:
            this.bitField0 |= 2;
            this.count = input.e();
            break;
         case 24:
            this.bitField0 |= 4;
            this.retries = input.e();
            break;
         case 32:
            this.bitField0 |= 8;
            this.timeout = input.e();
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   private StatusBuilder buildPartial() {
      // The returned builder starts empty, so every present field of the snapshot is copied in
      // through the setters.
      return (new StatusBuilder()).mergeFrom(this.buildMessage());
   }

   @Override
   public final b a() {
      return this.buildPartial();
   }

   @Override
   public final b a(f input, i extensionRegistry) throws IOException {
      return this.mergeFrom(input);
   }

   public final StatusBuilder setCount(int value) {
      this.bitField0 |= 2;
      this.count = value;
      return this;
   }

   /**
    * Present fields go through the setters, so values absent in other keep this builder's values,
    * and a null state in other with bit 1 set throws.
    */
   public final StatusBuilder mergeFrom(Status3 other) {
      if(other == Status3.getDefaultInstance()) {
         return this;
      } else {
         boolean hasState = (other.bitField0 & 1) == 1;
         if(hasState) {
            this.setState(other.state);
         }

         boolean hasCount = (other.bitField0 & 2) == 2;
         if(hasCount) {
            this.setCount(other.count);
         }

         boolean hasRetries = (other.bitField0 & 4) == 4;
         if(hasRetries) {
            this.setRetries(other.retries);
         }

         boolean hasTimeout = (other.bitField0 & 8) == 8;
         if(hasTimeout) {
            this.setTimeout(other.timeout);
         }

         return this;
      }
   }

   public final StatusBuilder setState(StateKind value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.state = value;
         return this;
      }
   }

   @Override
   public final k b() {
      return this.buildPartial();
   }

   @Override
   public final p b(f input, i extensionRegistry) throws IOException {
      return this.mergeFrom(input);
   }

   public final StatusBuilder setRetries(int value) {
      this.bitField0 |= 4;
      this.retries = value;
      return this;
   }

   public final Status3 buildMessage() {
      Status3 result = new Status3((char)0);
      // This gives the same result as copying mask bits 1, 2, 4 and 8; for example, a mask of 10
      // yields a status that writes only count and timeout.
      int from_bitField0_ = 1;
      if((this.bitField0 & 1) != 1) {
         from_bitField0_ = 0;
      }

      result.state = this.state;
      if((this.bitField0 & 2) == 2) {
         from_bitField0_ |= 2;
      }

      result.count = this.count;
      if((this.bitField0 & 4) == 4) {
         from_bitField0_ |= 4;
      }

      result.retries = this.retries;
      if((this.bitField0 & 8) == 8) {
         from_bitField0_ |= 8;
      }

      result.timeout = this.timeout;
      result.bitField0 = from_bitField0_;
      return result;
   }

   public final StatusBuilder setTimeout(int value) {
      this.bitField0 |= 8;
      this.timeout = value;
      return this;
   }

   @Override
   public final Object clone() {
      return this.buildPartial();
   }

   public final StatusBuilder setStrokeWidth(int value) {
      // Sets count and bit 2, exactly as setCount does.
      return setCount(value);
   }

   public final StatusBuilder setStyle(int value) {
      // Sets retries and bit 4, exactly as setRetries does.
      return setRetries(value);
   }

   public final StatusBuilder setDiameter(int value) {
      // Sets timeout and bit 8, exactly as setTimeout does.
      return setTimeout(value);
   }

   public final Status3 build() {
      return buildMessage();
   }
}
