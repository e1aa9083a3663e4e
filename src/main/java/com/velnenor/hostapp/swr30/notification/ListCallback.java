/*
 * Reacts to each change of the notification list. The owner's filter picks the entries considered
 * for vibration, and vibration is dispatched first; then the whole unfiltered list rebuilds the
 * stack icon.
 */
package com.velnenor.hostapp.swr30.notification;

import java.util.SortedSet;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.smartwear.hostapp.util.Listener;

final class ListCallback
  implements Listener<SortedSet<NotificationEntry>>
{
  final NotificationSync owner;

  ListCallback(NotificationSync outerInstance)
  {
    this.owner = outerInstance;
  }
  
  @Override
  public final void onChange(SortedSet<NotificationEntry> notificationEntries)
  {
    this.owner.dispatchVibration(this.owner.filter.filterNotifications(notificationEntries));
    
    this.owner.updateStackIcon(notificationEntries);
  }
}
