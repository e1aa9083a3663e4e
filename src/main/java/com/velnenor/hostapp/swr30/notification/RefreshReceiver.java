/*
 * Broadcast receiver that, on any intent, runs the owner's filter over the store's current
 * notifications. The returned set is not used, and no vibration or icon update follows.
 */
package com.velnenor.hostapp.swr30.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RefreshReceiver
  extends BroadcastReceiver
{
  final NotificationSync owner;

  public RefreshReceiver(NotificationSync outerInstance)
  {
    this.owner = outerInstance;
  }
  
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    this.owner.filter.filterNotifications(this.owner.notificationStore.notifications);
  }
}
