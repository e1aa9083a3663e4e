/*
 * Turns the notification store's contents into two outputs for the accessory: a joined vibration
 * sequence and a packed strip of small icons. dispatchVibration builds one pattern per qualifying
 * entry, joins them, and hands the result to the current NotificationExtension screen or else to
 * the extension host. updateStackIcon packs an expansion icon and then one icon per package. It
 * writes the strip only when it differs from lastSentData, the state kept between calls.
 * ListCallback, UpdateRunnable and ExtensionStateListener drive these package-private methods.
 */
package com.velnenor.hostapp.swr30.notification;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.az;

import com.velnenor.hostapp.notification.NotificationDeduplicator;
import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.notification.SortedNotificationSet;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.extension.ControlMatcher;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControllerCallback;
import com.velnenor.hostapp.swr30.extension.AccessoryScreen;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.SensorSample;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

public class NotificationSync {
    private static final Class LOG_TAG = NotificationSync.class;

    /**
     * Receives the notification set and the joined pattern when the current screen is not a
     * NotificationExtension.
     */
    private final NotificationsExtension extensionHost;
    public final ScreenManager extensionManager;
    private final Accessory accessoryRegistry;
    public final NotificationRepository notificationStore;

    public final Context context;
    /**
     * Bytes of the last stack icon written. The field is null until the first update, so the first
     * call always sends, because Arrays.equals with null is false.
     */
    public byte[] lastSentData;
    /**
     * Shared by ListCallback, UpdateRunnable and RefreshReceiver through package access.
     */
    final NotificationDeduplicator filter = new NotificationDeduplicator();

    public final Listener<SortedSet<NotificationEntry>> listCallback = new ListCallback(this);
    public ControllerCallback extensionListener = new ExtensionStateListener(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BroadcastReceiver receiver;

    private ExtensionTypeFilter extensionFilter = new ExtensionTypeFilter();


    public NotificationSync(final NotificationsExtension extensionHost,
                            final NotificationRepository notificationStore,
                            final ScreenManager extensionManager,
            final Accessory accessoryRegistry, final Context context) {
        this.extensionHost = extensionHost;
        this.notificationStore = notificationStore;
        this.extensionManager = extensionManager;
        this.accessoryRegistry = accessoryRegistry;
        this.context = context;
    }

    /**
     * Because && binds tighter than ||, the last four conditions form one group. Any single
     * earlier condition suffices; otherwise the entry must lack FLAG_ONGOING_EVENT, not be silent,
     * have a null az.b value and have at least default priority.
     */
    private static boolean isAlerting(NotificationEntry entry) {
        return NotificationEntry.hasFlag(entry.notification.defaults, Notification.DEFAULT_VIBRATE)
                || entry.isOngoing()
                || entry.notification.sound != null
                || NotificationEntry.hasFlag(entry.notification.defaults, Notification.DEFAULT_SOUND)
                || "msg".equals(az.b(entry.notification))
                || NotificationEntry.priorityKeys.contains(entry.packageName)
                || !NotificationEntry.hasFlag(entry.notification.flags, Notification.FLAG_ONGOING_EVENT)
                    && !entry.isSilent()
                    && az.b(entry.notification) == null
                    && entry.notification.priority >= Notification.PRIORITY_DEFAULT;
    }

    /**
     * Android vibrate arrays alternate wait and vibrate times, starting with a wait, so index 0 is
     * skipped. A trailing zero is dropped, other values under 100 become 100, and an even-length
     * result loses its last element. For example, {0, 500, 50, 300, 0} gives [500, 100, 300], and
     * {0, 200, 300} gives [200]. An empty result becomes [250] when the entry is alerting.
     */
    private static ArrayList<Integer> getVibrationPattern(NotificationEntry entry) {
        ArrayList<Integer> pattern = new ArrayList();
        long[] vibration = entry.notification.vibrate;
        if (vibration != null) {
            for (int i = 1; i < vibration.length; i++) {
                int duration = (int) vibration[i];
                if (duration != 0 || i != vibration.length - 1) {
                    if (duration < 100) {
                        duration = 100;
                    }
                    pattern.add(duration);
                }
            }
            if ((pattern.size() > 1) && ((pattern.size() % 2) == 0)) {
                pattern.remove(pattern.size() - 1);
            }
        }
        if (pattern.isEmpty() && isAlerting(entry)) {
            pattern.add(250);
        }
        return pattern;
    }

    /**
     * Puts 1000 between patterns. Every non-empty pattern from getVibrationPattern has odd length,
     * so each gap lands in a pause slot: [200] and [500, 100, 300] give [200, 1000, 500, 100,
     * 300].
     */
    private static List<Integer> concatPatterns(List<List<Integer>> patterns) {
        List notificationPattern = new ArrayList();
        boolean first = true;
        for (List<Integer> pattern : patterns) {
            if (first) {
                first = false;
            } else {
                notificationPattern.add(1000);
            }
            notificationPattern.addAll(pattern);
        }
        return notificationPattern;
    }

    void dispatchVibration(SortedSet<NotificationEntry> notifications) {
        if ((!notifications.isEmpty()) && (this.notificationStore.areAlertsEnabled())) {
            List<List<Integer>> patterns = new ArrayList();
            for (NotificationEntry entry : notifications) {
                List<Integer> pattern = getVibrationPattern(entry);
                // An entry contributes only if its pattern is non-empty and its alerting flag is
                // set. When az.e holds and the entry passes isAlerting, it is also dropped if
                // isVibrationSuppressed finds another grouped alerting entry.
                if ((!pattern.isEmpty()) && (entry.alerting)
                        && ((!az.e(entry.notification))
                            || (!isAlerting(entry))
                            || (!isVibrationSuppressed(notifications, entry)))) {
                    patterns.add(pattern);
                }
            }
            if (!patterns.isEmpty()) {
                List<Integer> notificationPattern = concatPatterns(patterns);
                AccessoryScreen screen = this.extensionManager.getCurrentScreen();
                // A current NotificationExtension screen receives only the vibration sequence;
                // otherwise the host receives the full set together with the pattern.
                if ((screen instanceof NotificationExtension)) {
                    ((NotificationExtension) screen).sendVibrationSequence(notificationPattern);
                } else {
                    this.extensionHost.setNotifications(notifications, notificationPattern);
                }
            }
        }
    }

    /**
     * True when any registered screen is a NotificationExtension. It gates the per-app icons in
     * updateStackIcon and decides which list ExtensionStateListener passes.
     */
    final boolean hasVibratingExtension() {
        ScreenManager manager = this.extensionManager;
        ControlMatcher matcher = this.extensionFilter;
        for (ControlScreen screen : manager.screens) {
            if (matcher.matches(screen)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suppression needs a different entry in the same group that is alerting and that either has a
     * vibrate array whose first element is above 0 or passes isAlerting.
     */
    private static boolean isVibrationSuppressed(SortedSet<NotificationEntry> notifications,
                                                 NotificationEntry vibratingEntry) {
        for (NotificationEntry entry : notifications) {
            if ((!entry.isSameAs(vibratingEntry))
                    && (entry.isGroupedWith(vibratingEntry))
                    && (entry.alerting)) {
                boolean hasPattern = false;
                long[] vibrationPattern = entry.notification.vibrate;
                if ((vibrationPattern != null) && (vibrationPattern.length > 0)
                        && (vibrationPattern[0] > 0)) {
                    hasPattern = true;
                }
                if ((hasPattern) || (isAlerting(entry))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a byte strip of packed 18x18 icons: first the system's stat_notify_more icon, then
     * one icon per package while a NotificationExtension screen exists. The strip is written to
     * the accessory only when it has changed.
     */
    void updateStackIcon(SortedSet<NotificationEntry> notifications) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(378);

        Set<String> packages = new HashSet();
        Set<NotificationEntry> stackNotifications =
                new SortedNotificationSet(notifications.comparator());
        // Keeps the first non-dismissed entry of each package in the set's order, so a package
        // with three notifications contributes one icon.
        for (NotificationEntry entry : notifications) {
            if ((!entry.isDismissed()) && (!packages.contains(entry.packageName))) {
                packages.add(entry.packageName);
                stackNotifications.add(entry);
            }
        }
        try {
            // Each intermediate bitmap is recycled right after the next one is derived from it, so
            // only the packed bytes remain.
            Bitmap expansionIcon = BitmapFactory.decodeResource(Resources.getSystem(),
                    android.R.drawable.stat_notify_more);
            if (expansionIcon != null) {
                Bitmap negativeIcon = BitmapConverter.toNegative(expansionIcon);
                expansionIcon.recycle();

                Bitmap packedIcon =
                        BitmapConverter.ditherMonochrome(
                                Bitmap.createScaledBitmap(negativeIcon, 18, 18, true), false);
                negativeIcon.recycle();
                byte[] bitmap = BitmapConverter.packBits(packedIcon);
                packedIcon.recycle();
                buffer.write(bitmap);
            } else {
                throw new EmptyBitmapException();
            }
        } catch (Exception e) {
            // the stack icon is sent without the expansion icon
        }
        if (hasVibratingExtension()) {
            // Icons are added in stackNotifications order until the capacity check stops the loop.
            // After the 54-byte expansion icon, sizes run 108, 162 and so on up to 324, and 324 +
            // 54 reaches 378, so at most five app icons fit, or six without the expansion icon. A
            // null or failing icon is skipped and the next package is tried.
            for (NotificationEntry notificationEntry : stackNotifications) {
                try {
                    // each packed 18x18 icon takes 54 bytes of the 378-byte buffer
                    if (buffer.size() + 54 >= 378) {
                        break;
                    }
                    Bitmap bitmapXbm = NotificationContent.getScaledIcon(this.context, notificationEntry, 18, 18);
                    if (bitmapXbm != null) {
                        byte[] bitmap = BitmapConverter.packBits(bitmapXbm);
                        bitmapXbm.recycle();
                        buffer.write(bitmap);
                    } else {
                        throw new EmptyBitmapException();
                    }
                } catch (Exception e) {
                }
            }
        }

        Object[] bytes = new Object[1];
        bytes[0] = buffer.size() / 54;
        byte[] array = buffer.toByteArray();
        // Unchanged bytes are not resent, and lastSentData is updated before the write.
        if (!Arrays.equals(array, this.lastSentData)) {
            this.lastSentData = array;
            SensorSample sample = SensorSample.newBuilder()
                    .setData(com.google.c.d.a(array)).buildPartial();
            // the message must be fully initialized before it is sent
            byte initializedState = sample.memoizedIsInitialized;
            boolean initialized;
            // A memoized -1 means no check has run yet. The code then records 1 and proceeds, so
            // the throw below fires only when an earlier check cached 0.
            if (initializedState != -1) {
                initialized = initializedState == 1;
            } else {
                sample.memoizedIsInitialized = 1;
                initialized = true;
            }
            if (!initialized) {
                throw new com.google.c.q();
            }
            // The sample travels wrapped in a Config message through the accessory's writeMessage.
            this.accessoryRegistry.writeMessage(Config.newBuilder()
                                    .setSensorSample(sample).buildPartial());
        }
    }
}
