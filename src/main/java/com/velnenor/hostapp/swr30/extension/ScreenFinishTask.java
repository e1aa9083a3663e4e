/*
 * Runnable that BaseScreen posts for a delayed finish; it calls the screen's onTimeout.
 */
package com.velnenor.hostapp.swr30.extension;

final class ScreenFinishTask implements Runnable {
   final BaseScreen screen;
   
   ScreenFinishTask(BaseScreen screen){
      this.screen = screen;
   }
   
   @Override
   public final void run() {
      screen.onTimeout();
   }
}
