/*
 * Runnable posted by scheduleRefresh; it captures the screen's bitmap and sends it to the host
 * while the screen is the host's top screen.
 */
package com.velnenor.hostapp.swr30.extension;

import android.graphics.Bitmap;

final class ScreenRefreshTask implements Runnable {
   final BaseScreen screen;
   
   ScreenRefreshTask(BaseScreen screen) {
      this.screen = screen;
   }
   
   @Override
   public final void run(){
      if (screen.host.getTopScreen() == screen) {
         Bitmap bitmap = screen.captureBitmap();
         screen.host.setImage(bitmap);
      }
   }
}
