/*
 * Screen stack for notification details that adds nothing to ScreenStack except reporting itself
 * as static; the constructor passes all four arguments straight to the superclass.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.extension.ScreenId;
import com.velnenor.hostapp.swr30.extension.ScreenStack;

public class NotificationDetailsExtension
    extends ScreenStack {
 
   public NotificationDetailsExtension(Context context, Accessory accessory, ScreenId id,
           ActivityExtension master) {
       super(context, accessory, id, master);
   }

   @Override
   public final boolean isStatic() {
       return true;
   }
}
