package com.velnenor.hostapp.swr30.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;
import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ExtensionManager;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtensionConfig;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationItemExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationPage;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.hostapp.swr30.extension.notifications.actions.BlockConfirmPage;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.band.StandInBand;
import standin.phone.StartedServices;
import standin.platform.NotificationListenerShadow;
import standin.platform.Rgb565BitmapShadow;

/**
 * Phone notifications on the band, with the stand-in band at the other end of the link: the
 * user picked Mail (not Game) for the band and switched notifications on.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(
        shadows = {NotificationListenerShadow.class, Rgb565BitmapShadow.class})
public class NotificationBandTest {

    private static final String MAIL = "com.example.mail";
    private static final String GAME = "com.example.game";
    private static final int HOME = NotificationsExtension.getHomeScreenId().toInt();

    private Application app;
    private NotificationRepository repository;
    private ScreenManager screens;
    private NotificationsListener listener;
    private StandInBand band;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        install(MAIL, "Mail");
        install(GAME, "Game");
        repository = SystemServices.getSystemService("NOTIFICATION_SERVICE", app);
        screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
        repository.addSelectedPackage(MAIL);
        repository.removeSelectedPackage(GAME);
        repository.setAlertsEnabled(true);
        // The system binds the listener once notification access is granted.
        listener = StartedServices.of(app).bind(NotificationsListener.class);
        band = StandInBand.connect(app);
    }

    @After
    public void closeLink() {
        band.shutdown();
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** An app posts a notification: it becomes active, and the system tells the listener. */
    private StatusBarNotification post(String pkg, int id, String title, long... vibrate) {
        Notification n = new Notification.Builder(app, "c")
                .setSmallIcon(android.R.drawable.star_on)
                .setContentTitle(title)
                .setContentText(title + "!")
                .setWhen(1000L * id)
                .build();
        n.vibrate = vibrate.length > 0 ? vibrate : null;
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null,
                Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
        return sbn;
    }

    /** The message carried in the given field of a Config the band received. */
    private static UnknownFieldSet field(Config config, int number) throws IOException {
        ByteString body = UnknownFieldSet.parseFrom(config.toByteString().toByteArray())
                .getField(number).getLengthDelimitedList().get(0);
        return UnknownFieldSet.parseFrom(body);
    }

    /**
     * The user's input on the band's home page: page state (64), tap (17), button (44). Each
     * waits for the page the phone draws in answer (57), as the user would.
     */
    private void openHome() {
        band.send(64, 1, HOME, 2, 1);
        input(64, 1, HOME, 2, 2);
    }

    private void tap() {
        input(17, 1, 1, 2, HOME);
    }

    private void volumeDown() {
        input(44, 1, 3, 2, 1, 3, HOME);
    }

    private void input(int field, Object... values) {
        int pages = count(57);
        band.send(field, values);
        assertTrue(within(() -> count(57) > pages));
    }

    /**
     * Waits (bounded) for an effect on the phone; the phone's clock moves on meanwhile, so the
     * band's pages, which are drawn a moment after each change, get drawn.
     */
    private boolean within(BooleanSupplier condition) {
        return band.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        });
    }

    private int count(int field) {
        int count = 0;
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(field)) {
                count++;
            }
        }
        return count;
    }

    private boolean active(StatusBarNotification sbn) {
        return List.of(listener.getActiveNotifications()).contains(sbn);
    }

    private boolean topIs(Class<?> page) {
        return page.isInstance(screens.homeScreen.getTopScreen());
    }

    @Test
    public void theSelectedAppsEntryAndIconReachTheBand() throws Exception {
        // The user has the notification history on the band, so the strip shows app icons.
        ControlFactory factory = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
        ExtensionManager extensions =
                SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        screens.addScreen(factory.createScreen(
                extensions.findExtension(app.getPackageName(),
                        NotificationExtensionConfig.class.getName())), 1);

        post(GAME, 1, "Level up");
        post(MAIL, 1, "Hello");

        // The strip: the "more" icon and one 18x18 icon (54 bytes each) for Mail only.
        Config strip = band.await(c -> StandInBand.fields(c).contains(43)
                && stripBytes(c) > 54);
        assertEquals(2 * 54, stripBytes(strip));
        // The home screen's list: the page with the Mail entry, and its vibration.
        Config list = band.await(39);
        UnknownFieldSet page = field(list, 39);
        assertEquals(HOME, page.getField(1).getVarintList().get(0).intValue());
        assertEquals(128 * 296 / 8, page.getField(2).getLengthDelimitedList().get(0).size());
        assertEquals(List.of(250L), page.getField(3).getVarintList());
        NotificationItemExtension shown =
                (NotificationItemExtension) screens.homeScreen.getTopScreen();
        assertEquals("Hello", ((TextView) shown.view.findViewById(R.id.notification_title))
                .getText().toString());
        for (NotificationEntry entry : repository.getNotifications()) {
            assertEquals(MAIL, entry.packageName);
        }
    }

    private static int stripBytes(Config config) {
        try {
            int size = 0;
            for (UnknownFieldSet.Field f : field(config, 43).asMap().values()) {
                for (ByteString bytes : f.getLengthDelimitedList()) {
                    size += bytes.size();
                }
            }
            return size;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theBandVibratesEachNewEntrysPatternOneSecondApart() throws Exception {
        // The pattern's leading delay is dropped, short pulses last 100 ms, and it ends on a
        // pulse; an app without a pattern gets one 250 ms pulse. Newest first.
        post(MAIL, 1, "Hello", 0, 50, 200, 0);
        post(MAIL, 2, "Again");
        UnknownFieldSet page = field(band.await(39), 39);
        assertEquals(List.of(250L, 1000L, 100L), page.getField(3).getVarintList());
    }

    @Test
    public void dismissOnTheBandRemovesTheNotificationOnThePhone() {
        StatusBarNotification mail = post(MAIL, 1, "Hello");
        band.await(39);
        // The band opens its home page; the page arrives as an image (57).
        openHome();

        // Tap opens the details; the actions are block, then dismiss.
        tap();
        volumeDown();
        volumeDown();
        tap();
        assertTrue(within(() -> !active(mail)));
        // The system tells the listener, and the entry leaves the band's list.
        listener.onNotificationRemoved(mail, listener.getCurrentRanking());
        assertTrue(within(() -> repository.getNotifications().isEmpty()));
    }

    @Test
    public void anUpdateOfTheOpenEntryRedrawsItsPage() {
        post(MAIL, 1, "Hello");
        band.await(39);
        openHome();
        tap(); // its details, the text focused
        int pages = count(57);
        post(MAIL, 1, "Hello again");
        assertTrue(within(() -> count(57) > pages));
        assertTrue(topIs(NotificationPage.class));
    }

    @Test
    public void blockingAnAppOnTheBandStopsItsEntries() {
        post(MAIL, 1, "Hello");
        band.await(39);
        openHome();

        tap();
        volumeDown();
        tap();
        assertTrue(within(() -> topIs(BlockConfirmPage.class)));
        // The confirm button has the focus; the block goes to the phone's listener.
        band.send(17, 1, 1, 2, HOME);
        assertTrue(within(() -> !repository.isPackageSelected(MAIL)));
        assertTrue(within(() -> repository.getNotifications().isEmpty()));

        // Mail's later posts are dropped; another selected app still comes through after them.
        repository.addSelectedPackage(GAME);
        post(MAIL, 2, "Again");
        post(GAME, 1, "Level up");
        assertTrue(within(() -> !repository.getNotifications().isEmpty()));
        for (NotificationEntry entry : repository.getNotifications()) {
            assertEquals(GAME, entry.packageName);
        }
    }
}
