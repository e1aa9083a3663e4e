/*
 * Screen predicate that accepts only NotificationExtension screens;
 * NotificationSync.hasVibratingExtension uses it to decide whether any such screen is registered.
 */
package com.velnenor.hostapp.swr30.notification;

import com.velnenor.hostapp.swr30.extension.ControlMatcher;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtension;

final class ExtensionTypeFilter
  implements ControlMatcher
{
  @Override
  public final boolean matches(ControlScreen screen)
  {
    return screen instanceof NotificationExtension;
  }
}
