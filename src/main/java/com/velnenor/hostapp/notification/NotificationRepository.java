/*
 * Holds the notification list shown to listeners and sends every change through a single-thread
 * scheduled executor. Post and remove calls queue tasks that edit the cache's key-to-entry map.
 * Each such task then cancels any pending refresh and schedules a new one 500 ms out, so a burst
 * of changes yields one rebuild. The refresh copies the cache into a new sorted set, stores it in
 * notifications and notifies listeners. Settings calls are forwarded to the wrapped
 * NotificationSettings.
 */
package com.velnenor.hostapp.notification;

import android.util.ArrayMap;

import com.velnenor.smartwear.hostapp.util.Listener;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class NotificationRepository implements NotificationSource, NotificationSettings {
    private static final Class ownerClass = NotificationRepository.class;
    public final NotificationSettings settings;
    /**
     * Tasks submitted here run one at a time, in submission order, on a single thread.
     */
    final ScheduledExecutorService executor;
    /**
     * Pending debounced refresh; every task that changes the cache cancels and replaces it.
     */
    ScheduledFuture<?> scheduledUpdate;
    /**
     * Replaced by each refresh with a new set rather than edited by the tasks here; starts as an
     * empty natural-order TreeSet.
     */
    public SortedSet<NotificationEntry> notifications;
    NotificationCache cache;
    /**
     * Receives each rebuilt set from UpdateNotificationsTask.
     */
    final MainThreadNotifier<SortedSet<NotificationEntry>> listeners;

    public NotificationRepository(NotificationSettings notificationSettings) {
        executor = Executors.newSingleThreadScheduledExecutor();
        notifications = new TreeSet<>();
        cache = new NotificationCache();
        listeners = new MainThreadNotifier<>();
        settings = notificationSettings;
    }

    /**
     * Runs on the caller's thread, not the executor; the new comparator only affects sets built
     * afterwards, such as the next refresh.
     */
    final void setRankingOrder(ArrayMap<String, Integer> rankingOrder) {
        NotificationCache cache = this.cache;
        cache.comparator = new RankingComparator(cache, rankingOrder, (byte) 0);
    }

    /**
     * Returns at once; the package check, caching and refresh happen later on the executor.
     */
    public final void postNotification(NotificationEntry notification) {
        executor.execute(new PostNotificationTask(this, notification));
    }

    @Override
    public final void addListener(Listener<SortedSet<NotificationEntry>> listener) {
        listeners.addListener(listener);
    }

    @Override
    public final void addSelectedPackage(String pkg) {
        settings.addSelectedPackage(pkg);
    }

    @Override
    public final void setAlertsEnabled(boolean enabled) {
        settings.setAlertsEnabled(enabled);
    }

    @Override
    public final boolean isListenerEnabled() {
        return settings.isListenerEnabled();
    }

    @Override
    public final void removeListener(Listener<SortedSet<NotificationEntry>> listener) {
        listeners.removeListener(listener);
    }

    @Override
    public final void removeSelectedPackage(String pkg) {
        // The purge task is queued before the settings change, and the package's entries leave the
        // published list with the next refresh.
        removePackageNotifications(pkg);
        settings.removeSelectedPackage(pkg);
    }

    @Override
    public final boolean areAlertsEnabled() {
        return settings.areAlertsEnabled();
    }

    @Override
    public final void addSettingsListener(Listener<NotificationEvent> listener) {
        settings.addSettingsListener(listener);
    }

    @Override
    public final boolean isPrivacyEnabled() {
        return settings.isPrivacyEnabled();
    }

    @Override
    public final boolean isPackageSelected(String pkg) {
        return settings.isPackageSelected(pkg);
    }

    @Override
    public final Set<String> getSelectedPackages() {
        return settings.getSelectedPackages();
    }

    @Override
    public final void removeSettingsListener(Listener<NotificationEvent> listener) {
        settings.removeSettingsListener(listener);
    }

    public final void removeNotification(String key) {
        executor.execute(new RemoveNotificationTask(this, key));
    }

    /**
     * Returns the last published set, which lags queued changes until the next refresh runs.
     */
    @Override
    public final SortedSet<NotificationEntry> getNotifications() {
        return notifications;
    }

    public final void removePackageNotifications(String packageName) {
        executor.execute(new RemovePackageTask(this, packageName));
    }
}
