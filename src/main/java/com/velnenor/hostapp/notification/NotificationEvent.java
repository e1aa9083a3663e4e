/*
 * Kinds of settings change delivered to settings listeners.
 */
package com.velnenor.hostapp.notification;

public enum NotificationEvent {
    ALERTS_ON_OFF,
    PRIVACY,
    ADDED_PKG,
    REMOVED_PKG
}
