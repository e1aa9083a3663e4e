/*
 * Assembles Request2 messages from five nested fields and a presence mask, filled by the setters
 * or by parseFrom reading tagged input. A nested field read from input is built through its own
 * builder, merged with any value already present, and then stored with its bit. buildMessage
 * copies the fields and the mask into a new Request2. buildPartial, which a(), b() and clone use,
 * returns a new builder filled from that message.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;

import java.io.IOException;

public final class RequestBuilder extends k {
   /**
    * Bits: 1 is page, 2 is config, 4 is summary, 8 is progress and 16 is status, the same layout
    * as Request2.presence.
    */
   public int bitField0;
   private Page page = Page.getDefaultInstance();
   private Config2 config = Config2.getDefaultInstance();
   public DigitSequence summary = DigitSequence.getDefaultInstance();
   private Progress2 progress = Progress2.getDefaultInstance();
   public Status3 status = Status3.getDefaultInstance();


   RequestBuilder() {
   }

   /**
    * Loops until tag 0, or until input.b rejects an unrecognised tag. Each label is a field number
    * times eight plus two, so 82, 90, 98, 242 and 322 are fields 10, 11, 12, 30 and 40; for
    * example, 30 times 8 is 240, and adding 2 gives 242.
    */
   private RequestBuilder parseFrom(f input, i extensionRegistry) throws IOException {
      PageBuilder subBuilder;
      while(true) {
         int tag = input.a();
         switch(tag) {
         case 0:
            return this;
         case 82:
            subBuilder = Page.newBuilder();
            // When a page is already present, the new input is merged into it rather than
            // replacing it; the other nested cases work the same way.
            if((this.bitField0 & 1) == 1) {
               subBuilder.mergeFrom(this.page);
            }

            input.a(subBuilder, extensionRegistry);
            // The page goes through buildPartial and setPage, which sets bit 1; the other cases
            // store a buildMessage result and set their bits themselves.
            this.setPage(subBuilder.buildPartial());
            break;
         case 90:
            ConfigBuilder subBuilder1 = Config2.newBuilder();
            if((this.bitField0 & 2) == 2) {
               subBuilder1.mergeFrom(this.config);
            }

            input.a(subBuilder1, extensionRegistry);
            this.config = subBuilder1.buildMessage();
            this.bitField0 |= 2;
            break;
         case 98:
            DigitSequenceBuilder subBuilder2 = DigitSequence.newBuilder();
            if((this.bitField0 & 4) == 4) {
               subBuilder2.mergeFrom(this.summary);
            }

            input.a(subBuilder2, extensionRegistry);
            this.summary = subBuilder2.buildMessage();
            this.bitField0 |= 4;
            break;
         case 242:
            StatusBuilder subBuilder3 = Status3.newBuilder();
            if((this.bitField0 & 16) == 16) {
               subBuilder3.mergeFrom(this.status);
            }

            input.a(subBuilder3, extensionRegistry);
            this.status = subBuilder3.buildMessage();
            this.bitField0 |= 16;
            break;
         case 322:
            ProgressBuilder2 subBuilder4 = Progress2.newBuilder();
            if((this.bitField0 & 8) == 8) {
               subBuilder4.mergeFrom(this.progress);
            }

            input.a(subBuilder4, extensionRegistry);
            this.progress = subBuilder4.buildMessage();
            this.bitField0 |= 8;
            break;
         default:
            if(!input.b(tag)) {
               return this;
            }
         }
      }
   }

   @Override
   public final b a() {
      return this.buildPartial();
   }

   @Override
   public final b a(f input, i extensionRegistry) throws IOException {
      return this.parseFrom(input, extensionRegistry);
   }

   public final RequestBuilder setProgress(ProgressBuilder2 builderForValue) {
      Progress2 value = builderForValue.buildMessage();
      boolean isInitialized = true;
      // A Progress2 fresh from ProgressBuilder2.buildMessage still holds -1, so this sets it to 1
      // and the check passes.
      byte isInitialized1 = value.memoizedIsInitialized;
      if(isInitialized1 != -1) {
         isInitialized = isInitialized1 == 1?true:false;
      } else {
         value.memoizedIsInitialized = 1;
      }

      if(!isInitialized) {
         throw new q();
      } else {
         this.progress = value;
         this.bitField0 |= 8;
         return this;
      }
   }

   /**
    * Only this overload rejects null; the other setPage stores whatever the builder's buildMessage
    * returns.
    */
   public final RequestBuilder setPage(Page value) {
      if(value == null) {
         throw new NullPointerException();
      } else {
         this.page = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   public final RequestBuilder setPage(PageBuilder builderForValue) {
      // Unlike the parse path, this stores a page built through buildMessage, with its
      // initialization check, and sets bit 1 here.
      this.page = builderForValue.buildMessage();
      this.bitField0 |= 1;
      return this;
   }

   public final RequestBuilder setConfig(ConfigBuilder builderForValue) {
      Config2 value = builderForValue.buildMessage();
      boolean isInitialized = true;
      byte isInitialized1 = value.memoizedIsInitialized;
      if(isInitialized1 != -1) {
         isInitialized = isInitialized1 == 1?true:false;
      } else {
         value.memoizedIsInitialized = 1;
      }

      if(!isInitialized) {
         throw new q();
      } else {
         this.config = value;
         this.bitField0 |= 2;
         return this;
      }
   }

   @Override
   public final k b() {
      return this.buildPartial();
   }

   @Override
   public final p b(f input, i extensionRegistry) throws IOException {
      return this.parseFrom(input, extensionRegistry);
   }

   public final Request2 buildMessage() {
      Request2 result = new Request2((char)0);
      // This is the same as copying bits 1 to 16 of bitField0 into presence; a mask of 9, for
      // instance, gives a request that writes page and progress.
      int from_bitField0_ = 1;
      if((this.bitField0 & 1) != 1) {
         from_bitField0_ = 0;
      }

      // Fields are copied whether or not their bit is set, so unset fields carry whatever the
      // builder holds, which at the start are the default instances from the declarations.
      result.page = this.page;
      if((this.bitField0 & 2) == 2) {
         from_bitField0_ |= 2;
      }

      result.config = this.config;
      if((this.bitField0 & 4) == 4) {
         from_bitField0_ |= 4;
      }

      result.summary = this.summary;
      if((this.bitField0 & 8) == 8) {
         from_bitField0_ |= 8;
      }

      result.progress = this.progress;
      if((this.bitField0 & 16) == 16) {
         from_bitField0_ |= 16;
      }

      result.status = this.status;
      result.presence = from_bitField0_;
      return result;
   }

   private RequestBuilder buildPartial() {
      // result starts with an empty mask, so each present field of the snapshot takes the else
      // branch and is assigned directly.
      RequestBuilder result = new RequestBuilder();
      Request2 resultMessage = this.buildMessage();
      if(resultMessage != Request2.getDefaultInstance()) {
         if(resultMessage.hasPage()) {
            Page value = resultMessage.page;
            if((result.bitField0 & 1) == 1 && result.page != Page.getDefaultInstance()) {
               result.page = Page.newBuilder(result.page).mergeFrom(value).buildPartial();
            } else {
               result.page = value;
            }

            result.bitField0 |= 1;
         }

         if(resultMessage.hasConfig()) {
            Config2 value1 = resultMessage.config;
            if((result.bitField0 & 2) == 2 && result.config != Config2.getDefaultInstance()) {
               result.config = Config2.newBuilder(result.config).mergeFrom(value1).buildMessage();
            } else {
               result.config = value1;
            }

            result.bitField0 |= 2;
         }

         // Bits 4 and 8 are tested on presence directly, while bits 1, 2 and 16 are tested through
         // hasPage, hasConfig and hasStatus.
         if((resultMessage.presence & 4) == 4) {
            DigitSequence value2 = resultMessage.summary;
            if((result.bitField0 & 4) == 4 && result.summary != DigitSequence.getDefaultInstance()) {
               result.summary = DigitSequence.newBuilder(result.summary).mergeFrom(value2).buildMessage();
            } else {
               result.summary = value2;
            }

            result.bitField0 |= 4;
         }

         if((resultMessage.presence & 8) == 8) {
            Progress2 value3 = resultMessage.progress;
            if((result.bitField0 & 8) == 8 && result.progress != Progress2.getDefaultInstance()) {
               result.progress = Progress2.newBuilder(result.progress).mergeFrom(value3).buildMessage();
            } else {
               result.progress = value3;
            }

            result.bitField0 |= 8;
         }

         if(resultMessage.hasStatus()) {
            Status3 value4 = resultMessage.status;
            if((result.bitField0 & 16) == 16 && result.status != Status3.getDefaultInstance()) {
               result.status = Status3.newBuilder(result.status).mergeFrom(value4).buildMessage();
            } else {
               result.status = value4;
            }

            result.bitField0 |= 16;
         }
      }

      return result;
   }

   @Override
   public final Object clone() {
      // The clone is a builder, not a message, filled from a snapshot of the current fields.
      return this.buildPartial();
   }
}
