/*
 * Opens the app store page of MainActivity against AppStoreServer and checks what its grid shows:
 * list and app titles, icons, the promo image, the installed badge, the download link an app
 * opens, a refresh when a load ends while the page is open, and the toast when the server is down.
 * Each test goes through openStore, which waits for the page's own load to fill ListStore, and
 * waitFor, which moves the main looper's clock until the asynchronous work has landed.
 */
package com.velnenor.hostapp.appstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.appstore.AppStoreViewIds;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonList;
import com.velnenor.hostapp.appstore.client.logic.ListStore;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.AppStoreServer;

import standin.band.StandInBand;

/**
 * The app store page opened from the manage extensions tab, against the stand-in server whose
 * channel "eugene" holds two lists of three apps (stubs/host/standin/server/appstore.json).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppStoreServer server;
    private ActivityController<MainActivity> launcher;

    @Before
    public void setUp() throws Exception {
        // Volley and the loaded lists are process-wide and outlive an earlier test's app.
        VolleySingleton.getInstance().queueHolder.queue.stop();
        ReflectionHelpers.setStaticField(VolleySingleton.class, "instance", null);
        VolleySingleton.initialize(app, 4 << 20);
        ListStore.resetLists(Collections.emptyList());
        server = AppStoreServer.start(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storeShowsBothListsWithIconsPromoImageAndTheInstalledBadge() throws Exception {
        // Registered with the package manager before the store opens, so the install check for
        // com.example.band.stopwatch finds it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.band.stopwatch";
        shadowOf(app.getPackageManager()).installPackage(installed);

        View store = openStore(2);
        // Badges and icons are set from other threads and delivered on the main looper, so the
        // assertions wait until both are done.
        waitFor(() -> badgesChecked(store) && iconsLoaded(store));
        List<String> titles = texts(store);
        // Eight title views: the two list titles plus the three apps in each list.
        assertEquals(8, titles.size());
        assertTrue(titles.containsAll(Arrays.asList("Featured", "Tools", "Run Tracker", "Sleep Diary",
                "Find My Phone", "Stopwatch", "Wrist Calculator", "Torch")));
        // Only the app whose package was installed above shows its badge.
        assertEquals(Arrays.asList("Stopwatch"), badged(store));
        assertTrue(showsBitmap(store.findViewById(AppStoreViewIds.iv_promo)));
    }

    /** A later load ends while the store is open: its grid shows what the load brought. */
    @Test
    public void aLoadThatEndsWhileTheStoreIsOpenRefreshesTheGrid() throws Exception {
        View store = openStore(2);
        // Keeps the first list and then leaves it as the only one in ListStore, as a load that
        // brought one list would.
        JsonList first = ListStore.getLists().get(0);
        ListStore.resetLists(Collections.emptyList());
        ListStore.addList(first);
        ((AppStoreFragment) launcher.get().getFragmentManager().findFragmentByTag("FRAGMENT")).onComplete();
        // onComplete was called directly as the loader would call it; idling the main looper lets
        // any work it queued there run before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Four titles: the one list's title and its three apps.
        assertEquals(4, texts(store).size());
        assertTrue(texts(store).contains(first.title));
    }

    @Test
    public void tappingAnAppOpensItsDownloadLink() throws Exception {
        View store = openStore(2);
        app(store, "Torch").findViewById(AppStoreViewIds.item).performClick();

        Intent opened = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The Intent's data is a URI under server_uri whose id query parameter is the app's
        // package.
        assertEquals("com.example.band.torch", opened.getData().getQueryParameter("id"));
        assertTrue(opened.getDataString().startsWith(app.getString(R.string.server_uri)));
    }

    @Test
    public void withTheServerStoppedTheOpenStoreReportsTheNetworkError() throws Exception {
        server.stop();
        // Passing 0 returns as soon as ListStore is empty, which setUp already made it.
        openStore(0); // the page's load fails at once, mostly before the store is open
        launcher.recreate(); // turning the phone loads again, now with the store open
        // The error arrives as a toast; waiting for any toast allows the load to fail on a later
        // looper pass.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.err_network_apps), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the launcher of a set-up phone, shows the manage extensions tab and taps get apps. */
    private View openStore(int lists) throws InterruptedException {
        // Written before the activity is built so its startup already sees the phone as set up,
        // the promotion as shown and the newest release notes version as shown.
        SettingsStore settings = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", app);
        settings.putBoolean("setup_complete", true);
        settings.putBoolean("lifelog_promotion_shown", true);
        settings.putInt("last_shown_release_notes", app.getResources().getInteger(R.integer.latest_news_version));
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        launcher.get().getActionBar().getTabAt(2).select();
        // The page started loading the store when it was attached.
        waitFor(() -> ListStore.getLists().size() == lists);
        // Tapping get apps adds the store fragment under the tag FRAGMENT; idling the main looper
        // runs that change so its view exists when returned.
        launcher.get().findViewById(R.id.btn_get_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher.get().getFragmentManager().findFragmentByTag("FRAGMENT").getView();
    }

    /**
     * Reads every view with the title id in tree order; list headings and app names share that id,
     * which is why two lists of three give eight.
     */
    private static List<String> texts(View store) {
        List<String> texts = new ArrayList<>();
        for (View title : all(store, AppStoreViewIds.title)) {
            texts.add(((TextView) title).getText().toString());
        }
        return texts;
    }

    private static List<String> badged(View store) {
        List<String> badged = new ArrayList<>();
        for (View item : all(store, AppStoreViewIds.item)) {
            if (item.findViewById(AppStoreViewIds.check_is_installed).getVisibility() == View.VISIBLE) {
                badged.add(((TextView) item.findViewById(AppStoreViewIds.title)).getText().toString());
            }
        }
        return badged;
    }

    /** Each app's install check has set its badge visible or invisible (the layout starts gone). */
    private static boolean badgesChecked(View store) {
        for (View badge : all(store, AppStoreViewIds.check_is_installed)) {
            if (badge.getVisibility() == View.GONE) {
                return false;
            }
        }
        return true;
    }

    private static boolean iconsLoaded(View store) {
        for (View icon : all(store, AppStoreViewIds.image)) {
            if (!showsBitmap(icon)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A placeholder of any other Drawable type, or a BitmapDrawable without a bitmap, counts as
     * not loaded.
     */
    private static boolean showsBitmap(View image) {
        Drawable shown = ((ImageView) image).getDrawable();
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() != null;
    }

    /**
     * Finds the item whose title text equals title exactly; failing with the title names the app
     * that is missing.
     */
    private static View app(View store, String title) {
        for (View item : all(store, AppStoreViewIds.item)) {
            if (((TextView) item.findViewById(AppStoreViewIds.title)).getText().toString().equals(title)) {
                return item;
            }
        }
        throw new AssertionError(title + " not shown");
    }

    /**
     * Depth-first, parent before children, and the starting view is checked too, so the result
     * follows the order of the layout tree.
     */
    private static List<View> all(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Volley and the install checks answer on their own threads and deliver on the main looper;
     * the clock moves on so that frames lay the grid out (the images load once laid out).
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time; done is checked before the first sleep, so a condition
        // already true costs no waiting.
        long deadline = System.currentTimeMillis() + StandInBand.WAIT_LIMIT_MS;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Sleeping gives the Volley and install-check threads real time; idleFor then advances
            // the looper's clock by 10 ms and runs what became due, layout frames included.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
