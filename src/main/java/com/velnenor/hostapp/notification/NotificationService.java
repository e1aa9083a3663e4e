/*
 * Bridges the system notification listener into the repository: each posted or removed status-bar
 * notification becomes an entry or key queued on the repository, and ranking updates replace its
 * sort order. Active notifications are loaded until one read succeeds, and again after a package
 * is added. Started with intents, it blocks a package, dismisses one or all notifications, or
 * fires a content intent, then stops itself. On destroy it queues a cache clear and detaches its
 * settings listener.
 */
package com.velnenor.hostapp.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.ArrayMap;

import com.velnenor.smartwear.hostapp.util.Listener;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;

public class NotificationService extends NotificationListenerService {
    private static final Class<NotificationService> ownerClass = NotificationService.class;
    /**
     * Looked up in onCreate and used by every callback after that.
     */
    NotificationRepository repository;
    /**
     * Set once getActiveNotifications returns an array; ServiceListener resets it when a package
     * is added so the list is read again.
     */
    boolean activeNotificationsLoaded;
    /**
     * Registered on the repository's settings in onCreate and removed in onDestroy.
     */
    private Listener<NotificationEvent> listener = new ServiceListener(this);

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static ArrayMap<String, Integer> buildRankingOrder(RankingMap rankingMap) {
        ArrayMap<String, Integer> rankingOrder = new ArrayMap<String, Integer>();
        int rank = 0;
        for (String key : rankingMap.getOrderedKeys()) {
            rankingOrder.put(key, rank++);
        }
        return rankingOrder;
    }

    /**
     * On API 20 and up the system key is used; older versions build one with
     * NotificationEntry.buildKey, so posting and removal must both go through this method to
     * match.
     */
    private static String keyOf(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return sbn.getKey();
        } else {
            return NotificationEntry.buildKey(sbn.getPackageName(), sbn.getId(), sbn.getTag());
        }
    }

    final void loadActiveNotifications() {
        // A null array leaves the flag unset, so the next connection or post tries again.
        if (!activeNotificationsLoaded) {
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            if (activeNotifications != null) {
                for (StatusBarNotification sbn : activeNotifications) {
                    // Entries loaded here get allowDelete false, unlike live posts.
                    postNotification(sbn, false);
                }
                activeNotificationsLoaded = true;
            }
        }
    }

    /**
     * Lollipop and later cancel by key; older versions need package, tag and id, with id
     * defaulting to 0 if the extra is absent.
     */
    private void cancelFromIntent(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(intent.getStringExtra("extra_key"));
        } else {
            cancelNotification(
                    intent.getStringExtra("extra_package"),
                    intent.getStringExtra("extra_tag"),
                    intent.getIntExtra("extra_id", 0));
        }
    }

    private void postNotification(StatusBarNotification sbn, boolean allowDelete) {
        String packageName = sbn.getPackageName();
        String tag = sbn.getTag();
        int id = sbn.getId();
        String key = keyOf(sbn);
        Notification notification = sbn.getNotification();
        // This is the runtime class, and RemoveByClassTask matches it by equals, so removals must
        // name the runtime class as well.
        Class ownerClass = getClass();

        boolean alerting;
        // Filter NONE blocks alerting and ALL allows it; other filters defer to the ranking's own
        // match, and a notification missing from the ranking counts as alerting. Before Lollipop
        // every entry alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            switch (getCurrentInterruptionFilter()) {
                case INTERRUPTION_FILTER_NONE:
                    alerting = false;
                    break;
                case INTERRUPTION_FILTER_ALL:
                    alerting = true;
                    break;
                default:
                    Ranking r = new Ranking();
                    RankingMap rankings = getCurrentRanking();
                    if (rankings.getRanking(sbn.getKey(), r)) {
                        alerting = r.matchesInterruptionFilter();
                    } else {
                        alerting = true;
                    }
                    break;
            }
        } else {
            alerting = true;
        }

        NotificationEntry entry = new NotificationEntry(packageName, tag, id, key, notification, allowDelete, ownerClass, alerting);
        repository.postNotification(entry);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Obtained from SystemServices rather than created here; the cast expects a
        // NotificationRepository.
        repository = (NotificationRepository) SystemServices.getSystemService("NOTIFICATION_SERVICE", this);
        repository.addSettingsListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationRepository repository = this.repository;
        // The clear runs on the executor after anything already queued, and its refresh publishes
        // the emptied cache.
        repository.executor.execute(new ClearNotificationsTask(repository));
        this.repository.removeSettingsListener(listener);
    }

    @Override
    public void onListenerConnected() {
        loadActiveNotifications();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Loads active notifications before adding this one, in case they were unavailable when
        // the listener connected.
        loadActiveNotifications();
        postNotification(sbn, true);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        onNotificationPosted(sbn);
        // Both two-argument callbacks replace the comparator after queuing the change; the new
        // order applies from the next rebuild.
        repository.setRankingOrder(buildRankingOrder(rankingMap));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Uses the same key scheme as postNotification so the cached entry is found.
        repository.removeNotification(keyOf(sbn));
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        onNotificationRemoved(sbn);
        repository.setRankingOrder(buildRankingOrder(rankingMap));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        // Unselecting the package also queues removal of its cached entries.
        if ("action_block".equals(action)) {
            repository.removeSelectedPackage(intent.getStringExtra("extra_package"));
        } else if ("action_dismiss".equals(action)) {
            cancelFromIntent(intent);
        } else if ("action_dismiss_all".equals(action)) {
            // On Lollipop and later, all dismissible keys go to the system in one call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ArrayList<String> keyList = new ArrayList<>();
                for (NotificationEntry entry : repository.notifications) {
                    if (entry.isDismissible()) {
                        keyList.add(entry.key);
                    }
                }
                cancelNotifications(keyList.toArray(new String[0]));
            } else {
                // Before Lollipop each entry is handled separately, because cancelling needs
                // package, tag and id.
                for (NotificationEntry entry : repository.notifications) {
                    if (entry.isDismissible()) {
                        // Entries not coming from a listener service are only known locally
                        boolean local = !NotificationListenerService.class.isAssignableFrom(entry.activityClass);
                        if (local) {
                            repository.removeNotification(entry.key);
                        } else {
                            cancelNotification(entry.packageName, entry.tag, entry.id);
                        }
                    }
                }
            }
        } else if ("action_open_on_phone".equals(action)) {
            boolean autoCancel = intent.getBooleanExtra("extra_auto_cancel", false);
            // The content intent is sent with this service as context, and a cancelled intent is
            // ignored; the notification is dismissed only when autoCancel was requested and the
            // intent was present.
            PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("extra_content_intent");
            if (pendingIntent != null) {
                try {
                    pendingIntent.send(this, 0, null);
                } catch (PendingIntent.CanceledException e) {
                    // Do nothing
                }
                if (autoCancel) {
                    cancelFromIntent(intent);
                }
            }
        }
        // Every command, handled or not, ends here; START_NOT_STICKY keeps the system from
        // recreating the service after it is killed.
        stopSelf();
        return Service.START_NOT_STICKY;
    }
}
