package com.velnenor.hostapp.swr30.activity.fragment.notifications;

/**
 * One application row in the notification app lists: its label, its package and whether it is
 * selected for notifications.
 */
final class AppListItem {

    final String label;

    boolean checked;

    final String packageName;

    /**
     * The byte argument is ignored.
     */
    AppListItem(String label, boolean checked, String packageName, byte unused) {
        this.label = label;
        this.checked = checked;
        this.packageName = packageName;
    }
}
