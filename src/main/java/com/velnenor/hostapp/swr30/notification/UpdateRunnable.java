/*
 * Runnable that re-reads the store's current notifications, dispatches vibration for the filtered
 * subset and then rebuilds the stack icon from the full set. It does the same work as ListCallback
 * without needing a change event.
 */
package com.velnenor.hostapp.swr30.notification;

import java.util.SortedSet;

import com.velnenor.hostapp.notification.NotificationEntry;

public final class UpdateRunnable
  implements Runnable
{
  final NotificationSync owner;

  public UpdateRunnable(NotificationSync outerInstance)
  {
    this.owner = outerInstance;
  }
  
  @Override
  public final void run()
  {
    SortedSet<NotificationEntry> list = this.owner.notificationStore.notifications;
    this.owner.dispatchVibration(this.owner.filter.filterNotifications(list));
    this.owner.updateStackIcon(list);
  }
}
