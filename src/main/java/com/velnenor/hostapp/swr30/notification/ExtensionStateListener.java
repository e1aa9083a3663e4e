/*
 * Refreshes the stack icon whenever the screen manager reports a change. With no
 * NotificationExtension screen it passes an empty set; otherwise it passes the store's current
 * notifications, so per-app icons appear only while such a screen exists.
 */
package com.velnenor.hostapp.swr30.notification;

import java.util.TreeSet;

import com.velnenor.hostapp.swr30.extension.ControllerCallback;
import com.velnenor.hostapp.swr30.extension.ScreenManager;

final class ExtensionStateListener
  implements ControllerCallback
{
  final NotificationSync owner;

  ExtensionStateListener(NotificationSync outerInstance)
  {
    this.owner = outerInstance;
  }
  
  @Override
  public final void accept(ScreenManager extensionManager)
  {
    if (!this.owner.hasVibratingExtension()) {
      this.owner.updateStackIcon(new TreeSet());
    } else {
      this.owner.updateStackIcon(this.owner.notificationStore.notifications);
    }
  }
}
