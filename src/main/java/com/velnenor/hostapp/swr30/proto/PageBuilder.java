/*
 * Accumulates Page fields and their presence bits from setters, from another Page through
 * mergeFrom, or from tagged fields read from an input in parseFrom. buildPartial turns the current
 * state into a Page with the same bit mask, and buildMessage adds an initialization check on top
 * of it. copy, clone and the overridden a() and b() each return a new builder seeded from such a
 * snapshot.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;

import java.io.IOException;

public final class PageBuilder extends k {
   private int bitField0;
   private Size size = Size.getDefaultInstance();
   private ColorMode colorMode = ColorMode.BLACK_WHITE_1BIT_PADDED;
   private d data;


   PageBuilder() {
      this.data = d.b;
   }

   /**
    * Reads tags until tag 0, or until input.b rejects an unrecognised tag. Each case label is a
    * field number written by Page.a times eight plus a type code, so 10 is field 1, 16 is field 2
    * and 26 is field 3 (3 times 8 plus 2).
    */
   private PageBuilder parseFrom(f input, i extensionRegistry) throws IOException {
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 10:
            SizeBuilder subBuilder = Size.newBuilder();
            // A size read earlier is merged with the new one instead of being replaced.
            if((this.bitField0 & 1) == 1) {
               subBuilder.mergeFrom(this.size);
            }

            input.a(subBuilder, extensionRegistry);
            this.size = subBuilder.buildMessage();
            this.bitField0 |= 1;
            break;
         case 16:
            ColorMode value = ColorMode.valueOf(input.e());
            // A color-mode number with no matching ColorMode leaves both the field and bit 2 as
            // they were.
            if(value != null) {
               this.bitField0 |= 2;
               this.colorMode = value;
            }
            break;
         case 26:
            this.bitField0 |= 4;
            d value1 = input.d();
            this.data = value1;
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   public final PageBuilder setData(d value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 4;
         this.data = value;
         return this;
      }
   }

   public final PageBuilder mergeFrom(Page other) {
      if(other == Page.getDefaultInstance()) {
         return this;
      } else {
         boolean hasSize = other.hasSize();
         if(hasSize) {
            Size value = other.size;
            // The merge is field by field only when this builder already holds a non-default size;
            // otherwise the incoming Size is taken as it is.
            if((this.bitField0 & 1) == 1 && this.size != Size.getDefaultInstance()) {
               this.size = Size.newBuilder(this.size).mergeFrom(value).buildMessage();
            } else {
               this.size = value;
            }

            this.bitField0 |= 1;
         }

         boolean hasColorMode = (other.bitField0 & 2) == 2;
         if(hasColorMode) {
            ColorMode value1 = other.colorMode;
            if(value1 == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 2;
            this.colorMode = value1;
         }

         boolean hasData = (other.bitField0 & 4) == 4;
         if(hasData) {
            // setData rejects null and sets bit 4 itself.
            this.setData(other.data);
         }

         return this;
      }
   }

   public final PageBuilder setSize(SizeBuilder builderForValue) {
      Size value = builderForValue.buildMessage();
      boolean isInitialized = true;
      byte isInitialized1 = value.memoizedIsInitialized;
      // If the flag is still -1 it is set to 1 and the check passes; only a stored 0 makes this
      // throw.
      if(isInitialized1 != -1) {
         isInitialized = isInitialized1 == 1?true:false;
      } else {
         value.memoizedIsInitialized = 1;
      }

      if(!isInitialized) {
         throw new q();
      } else {
         this.size = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   @Override
   public final b a() {
      return this.copy();
   }

   @Override
   public final b a(f input, i extensionRegistry) throws IOException {
      return this.parseFrom(input, extensionRegistry);
   }

   @Override
   public final k b() {
      return this.copy();
   }

   @Override
   public final p b(f input, i extensionRegistry) throws IOException {
      return this.parseFrom(input, extensionRegistry);
   }

   public final Page buildMessage() {
      Page result = this.buildPartial();
      boolean isInitialized = true;
      byte isInitialized1 = result.memoizedIsInitialized;
      if(isInitialized1 != -1) {
         isInitialized = isInitialized1 == 1?true:false;
      } else {
         result.memoizedIsInitialized = 1;
      }

      if(!isInitialized) {
         throw new q();
      } else {
         return result;
      }
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public final Page buildPartial() {
      Page result = new Page((char)0);
      // This amounts to copying bits 1, 2 and 4 of the builder mask; a builder mask of 5, for
      // example, gives a Page that writes size and data but not colorMode. Field values are copied
      // even when their bit is clear.
      int from_bitField0_ = 1;
      if((this.bitField0 & 1) != 1) {
         from_bitField0_ = 0;
      }

      result.size = this.size;
      if((this.bitField0 & 2) == 2) {
         from_bitField0_ |= 2;
      }

      result.colorMode = this.colorMode;
      if((this.bitField0 & 4) == 4) {
         from_bitField0_ |= 4;
      }

      result.data = this.data;
      result.bitField0 = from_bitField0_;
      return result;
   }

   private PageBuilder copy() {
      // The new builder starts with an empty mask, so mergeFrom assigns each present field
      // directly and the copy holds the same field objects.
      return (new PageBuilder()).mergeFrom(this.buildPartial());
   }

   public final Page build() {
      return buildMessage();
   }
}
