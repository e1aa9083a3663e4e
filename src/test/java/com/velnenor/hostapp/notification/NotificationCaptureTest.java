/*
 * Drives NotificationsListener the way the platform would, through NotificationListenerShadow and
 * a bound service, and checks what NotificationRepository publishes: only selected packages, in
 * ranking order, once per burst after the debounce, public versions of secret notifications, no
 * local-only ones, and the open, dismiss, dismiss all and block commands. setUp collects each
 * published snapshot, and each test posts and then calls settle before asserting.
 */
package com.velnenor.hostapp.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.NotificationListenerService.Ranking;
import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.velnenor.hostapp.swr30.notification.NotificationsListener;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.smartwear.hostapp.util.Listener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import standin.phone.StartedServices;
import standin.platform.NotificationListenerShadow;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

import standin.band.StandInBand;

/**
 * The listener service as the platform drives it: posted and removed StatusBarNotifications go
 * into the repository, which publishes a ranked, debounced snapshot of the selected apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationListenerShadow.class)
public class NotificationCaptureTest {

    /**
     * MAIL is added to the selection and GAME removed from it in setUp, so GAME's posts are
     * expected to be left out.
     */
    private static final String MAIL = "com.example.mail";
    private static final String GAME = "com.example.game";

    private Application app;
    private NotificationRepository repository;
    private NotificationsListener service;
    /**
     * Every snapshot the repository's listener received, oldest first; settle returns the last
     * one.
     */
    private final List<SortedSet<NotificationEntry>> snapshots = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        repository = SystemServices.getSystemService("NOTIFICATION_SERVICE", app);
        repository.addSelectedPackage(MAIL);
        repository.removeSelectedPackage(GAME);
        // The system binds the listener once notification access is granted.
        service = StartedServices.of(app).bind(NotificationsListener.class);
        repository.addListener(new Listener<SortedSet<NotificationEntry>>() {
            @Override
            public void onChange(SortedSet<NotificationEntry> value) {
                snapshots.add(value);
            }
        });
    }

    /**
     * The result's key is built from user, package, id and tag, so two notifications of one
     * package differ by id. flags are ORed in after build, keeping the builder's own flags, and
     * the post time equals when.
     */
    private static StatusBarNotification sbn(String pkg, int id, String title, long when, int flags) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(title)
                .setContentText(title + " text")
                .setWhen(when)
                .build();
        n.flags |= flags;
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, n,
                Process.myUserHandle(), null, when);
    }

    /**
     * Each Ranking carries only its key; the position in the arguments is the rank the test
     * expects the repository to follow.
     */
    private static RankingMap ranking(StatusBarNotification... order) {
        Ranking[] rankings = new Ranking[order.length];
        for (int i = 0; i < order.length; i++) {
            rankings[i] = new Ranking();
            ReflectionHelpers.setField(rankings[i], "mKey", order[i].getKey());
        }
        return new RankingMap(rankings);
    }

    /** Posts as the platform does: the notification becomes active, then the listener hears it. */
    private void post(StatusBarNotification sbn, RankingMap ranking) {
        // Adding to the shadow first means getActiveNotifications already includes the
        // notification while onNotificationPosted runs.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn, ranking);
    }

    /**
     * Lets the repository's executor run what is queued, then waits out the 500 ms debounce, and
     * delivers what it published to the main thread. Returns the last snapshot.
     */
    private SortedSet<NotificationEntry> settle() throws Exception {
        // An empty task submitted now completes once the executor reaches it; get fails the test
        // with a TimeoutException past WAIT_LIMIT_MS.
        repository.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(StandInBand.WAIT_LIMIT_MS, TimeUnit.MILLISECONDS);
        // Due 500 ms from now, so it completes no sooner than a debounce of the same length
        // started by the earlier posts.
        repository.executor.schedule(new Runnable() {
            @Override
            public void run() {
            }
        }, 500, TimeUnit.MILLISECONDS).get(StandInBand.WAIT_LIMIT_MS, TimeUnit.MILLISECONDS);
        // Runs what the repository handed to the main looper, where the snapshot listener adds to
        // snapshots.
        shadowOf(Looper.getMainLooper()).idle();
        return snapshots.get(snapshots.size() - 1);
    }

    /**
     * String.valueOf turns a missing title into the text null, so a notification without
     * EXTRA_TITLE still shows up in the comparison.
     */
    private static List<String> titles(SortedSet<NotificationEntry> set) {
        List<String> titles = new ArrayList<>();
        for (NotificationEntry e : set) {
            titles.add(String.valueOf(
                    e.notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        return titles;
    }

    @Test
    public void selectedAppsAreCapturedInRankingOrderOnceAfterABurst() throws Exception {
        StatusBarNotification older = sbn(MAIL, 1, "older", 1000, 0);
        StatusBarNotification newer = sbn(MAIL, 2, "newer", 2000, 0);
        StatusBarNotification game = sbn(GAME, 1, "game", 3000, 0);
        // The platform ranks the older mail first; newest-first would put it last.
        post(older, ranking(older));
        // GAME is posted in between and ranked too, so the snapshot must skip it while keeping
        // MAIL's order.
        post(game, ranking(older, game));
        post(newer, ranking(older, game, newer));

        SortedSet<NotificationEntry> snapshot = settle();
        // Three posts within the debounce give a single snapshot rather than one per post.
        assertEquals(1, snapshots.size());
        // older comes before newer, following the ranking although newer has the later when.
        assertEquals(List.of("older", "newer"), titles(snapshot));

        service.onNotificationRemoved(older, ranking(game, newer));
        assertEquals(List.of("newer"), titles(settle()));
    }

    @Test
    public void secretOnesShowTheirPublicVersionAndLocalOnlyOnesStayOnThePhone() throws Exception {
        StatusBarNotification secret = sbn(MAIL, 1, "secret", 1000, 0);
        // VISIBILITY_SECRET with a publicVersion titled public: the snapshot must carry the public
        // title, not the secret one.
        secret.getNotification().visibility = Notification.VISIBILITY_SECRET;
        secret.getNotification().publicVersion = sbn(MAIL, 1, "public", 1000, 0).getNotification();
        // FLAG_LOCAL_ONLY marks a notification meant only for this device, so it must be missing
        // from the snapshot.
        StatusBarNotification local = sbn(MAIL, 2, "local", 2000, Notification.FLAG_LOCAL_ONLY);
        post(secret, ranking(secret));
        post(local, ranking(secret, local));
        assertEquals(List.of("public"), titles(settle()));
    }

    @Test
    public void startCommandsOpenDismissDismissAllAndBlock() throws Exception {
        // first can be cancelled by opening it, and ongoing carries FLAG_ONGOING_EVENT, so dismiss
        // all must keep it.
        StatusBarNotification first = sbn(MAIL, 1, "first", 1000, Notification.FLAG_AUTO_CANCEL);
        StatusBarNotification second = sbn(MAIL, 2, "second", 2000, 0);
        StatusBarNotification ongoing =
                sbn(MAIL, 3, "ongoing", 3000, Notification.FLAG_ONGOING_EVENT);
        StatusBarNotification third = sbn(MAIL, 4, "third", 4000, 0);
        // Opening sends this intent; its package is what the started activity is checked for.
        first.getNotification().contentIntent = PendingIntent.getActivity(app, 0,
                new Intent(Intent.ACTION_VIEW).setPackage(MAIL), PendingIntent.FLAG_IMMUTABLE);
        post(first, ranking(first));
        post(second, ranking(first, second));
        post(ongoing, ranking(first, second, ongoing));
        post(third, ranking(first, second, ongoing, third));
        settle();

        // Open on phone: the content intent is sent, and auto-cancel dismisses the notification.
        service.onStartCommand(new Intent("action_open_on_phone")
                .putExtra("extra_key", first.getKey())
                .putExtra("extra_auto_cancel", true)
                .putExtra("extra_content_intent", first.getNotification().contentIntent), 0, 1);
        // The open command, with first's key and auto-cancel set, must both start MAIL's activity
        // and remove first from the active notifications.
        assertEquals(MAIL, shadowOf(app).getNextStartedActivity().getPackage());
        assertEquals(List.of(second, ongoing, third), active());

        // Dismiss cancels one; dismiss all cancels the rest but the ongoing one.
        service.onStartCommand(
                new Intent("action_dismiss").putExtra("extra_key", second.getKey()), 0, 2);
        assertEquals(List.of(ongoing, third), active());
        service.onStartCommand(new Intent("action_dismiss_all"), 0, 3);
        // Dismiss all leaves only the notification with FLAG_ONGOING_EVENT.
        assertEquals(List.of(ongoing), active());

        // Block: the app leaves the selection, its entries go, and its later posts are dropped.
        service.onStartCommand(new Intent("action_block").putExtra("extra_package", MAIL), 0, 4);
        // After block the published snapshot is empty: MAIL left the selection and its entries
        // were removed.
        assertTrue(settle().isEmpty());
        assertFalse(repository.isPackageSelected(MAIL));
        // A post from MAIL after the block must not reach the snapshot.
        post(second, ranking(ongoing, second));
        assertTrue(settle().isEmpty());
    }

    /**
     * The assertions compare against the order in which the shadowed service's
     * getActiveNotifications returns them.
     */
    private List<StatusBarNotification> active() {
        return List.of(service.getActiveNotifications());
    }
}
