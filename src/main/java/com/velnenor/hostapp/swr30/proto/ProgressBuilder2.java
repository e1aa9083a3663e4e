/*
 * Builds Progress2 messages. Setters and mergeFrom set values together with their presence bits,
 * mergeFrom(f) reads them from tagged input, and buildMessage copies the values and bits into a
 * new Progress2. The method named buildPartial here returns a builder copy rather than a message,
 * and clone, a() and b() all return that copy.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class ProgressBuilder2 extends k {
   private int bitField0;
   private StateKind state;
   private int completed;
   private int total;


   ProgressBuilder2() {
      this.state = StateKind.UNINITIALIZED_STATE;
   }

   /**
    * Reads tags until 0, or until input.b rejects an unrecognised tag; 8, 16 and 24 are fields 1,
    * 2 and 3 times eight, and all three are read through input.e.
    */
   private ProgressBuilder2 mergeFrom(f input) throws IOException {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 8:
            StateKind value = StateKind.valueOf(input.e());
            // A state number with no matching StateKind leaves state and bit 1 unchanged.
            if(value != null) {
               this.bitField0 |= 1;
               this.state = value;
            }
            break;
         case 16:
            this.bitField0 |= 2;
            this.completed = input.e();
            break;
         case 24:
            this.bitField0 |= 4;
            this.total = input.e();
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   private ProgressBuilder2 buildPartial() {
      return (new ProgressBuilder2()).mergeFrom(this.buildMessage());
   }

   @Override
   public final b a() {
      return this.buildPartial();
   }

   @Override
   public final b a(f input, i extensionRegistry) throws IOException {
      return this.mergeFrom(input);
   }

   public final ProgressBuilder2 setCompleted(int value) {
      this.bitField0 |= 2;
      this.completed = value;
      return this;
   }

   /**
    * Only fields whose bit is set in other overwrite this builder, and they go through the setters
    * so their bits are set here too; the default instance is skipped outright.
    */
   public final ProgressBuilder2 mergeFrom(Progress2 other) {
      if(other == Progress2.getDefaultInstance()) {
         return this;
      } else {
         boolean hasState = (other.bitField0 & 1) == 1;
         if(hasState) {
            this.setState(other.state);
         }

         boolean hasCompleted = (other.bitField0 & 2) == 2;
         if(hasCompleted) {
            this.setCompleted(other.completed);
         }

         boolean hasTotal = (other.bitField0 & 4) == 4;
         if(hasTotal) {
            this.setTotal(other.total);
         }

         return this;
      }
   }

   public final ProgressBuilder2 setState(StateKind value) {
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

   public final ProgressBuilder2 setTotal(int value) {
      this.bitField0 |= 4;
      this.total = value;
      return this;
   }

   public final Progress2 buildMessage() {
      Progress2 result = new Progress2((char)0);
      // This is the same as copying mask bits 1, 2 and 4. Values are copied even when unset, so an
      // unset state stays UNINITIALIZED_STATE from the constructor.
      int from_bitField0_ = 1;
      if((this.bitField0 & 1) != 1) {
         from_bitField0_ = 0;
      }

      result.state = this.state;
      if((this.bitField0 & 2) == 2) {
         from_bitField0_ |= 2;
      }

      result.completed = this.completed;
      if((this.bitField0 & 4) == 4) {
         from_bitField0_ |= 4;
      }

      result.total = this.total;
      result.bitField0 = from_bitField0_;
      return result;
   }

   @Override
   public final Object clone() {
      return this.buildPartial();
   }

   public final ProgressBuilder2 setStrokeWidth(int value) {
      // Sets the same field and bit as setCompleted.
      return setCompleted(value);
   }

   public final ProgressBuilder2 setLength(int value) {
      // Sets the same field and bit as setTotal.
      return setTotal(value);
   }
}
