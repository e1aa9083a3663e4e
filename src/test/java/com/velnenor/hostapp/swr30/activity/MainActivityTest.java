/*
 * Opens the main screen with setup already marked done and its one-off dialogs marked shown. The
 * first test checks the three tabs, the page fragment behind each, back navigation to the start
 * page, and the menu entries for the user guide and About. The second test stores the low-battery
 * flag, recreates the activity as on a rotation, and checks that the firmware and battery dialogs
 * each exist once. It then checks that clearing the flag removes the battery dialog. Both tests
 * write to the persistent settings store through setUpWithNoDialogsDue before the activity is
 * built.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.StartFragment;
import com.velnenor.hostapp.swr30.activity.fragment.manageextensions.ManageExtensionFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.SettingsFragment;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowDialogFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.FirmwareUpgradeFragment;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsItsThreePagesOnTabsAndItsMenuOpensTheGuideAndAbout() {
        // The flags must be stored before the activity is built, or the main screen starts the
        // welcome screen, as FirstRunTest shows.
        setUpWithNoDialogsDue();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ActionBar bar = activity.getActionBar();
        assertEquals(3, bar.getTabCount());
        assertEquals(activity.getString(R.string.title_start), bar.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.title_settings), bar.getTabAt(1).getText());
        assertEquals(activity.getString(R.string.title_manage_extensions), bar.getTabAt(2).getText());
        // The firmware upgrade fragment is added under its tag even when no firmware dialog is
        // due.
        assertTrue(activity.getFragmentManager().findFragmentByTag("FirmwareUpgradeFragment") != null);

        // The start page shows the band's state; no band is connected yet.
        assertEquals(activity.getString(R.string.disconnected),
                ((TextView) activity.findViewById(R.id.connected_text)).getText().toString());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        Class<?>[] pages = {StartFragment.class, SettingsFragment.class, ManageExtensionFragment.class};
        // Going from the last tab to the first means every select changes the page; each page is
        // found by the tag "pager:" + pager id + ":" + position, so position 2 gives
        // "pager:<id>:2".
        for (int i = 2; i >= 0; i--) {
            bar.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = activity.getFragmentManager().findFragmentByTag("pager:" + R.id.pager + ":" + i);
            assertTrue(pages[i].isInstance(page));
            assertNotNull(page.getView());
        }

        // Back from another page returns to the start page first.
        bar.getTabAt(1).select();
        // From tab 1, back returns the pager to page 0 and the activity keeps running instead of
        // finishing.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(!activity.isFinishing());

        // The guide opens as an ACTION_VIEW intent on the user_guide_url string, and About opens
        // as an explicit AboutActivity intent.
        shadowOf(activity).clickMenuItem(R.id.menu_user_guide);
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals(activity.getString(R.string.user_guide_url), guide.getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterARotationTheLowBatteryDialogShowsOnceAndClosesWhenTheBatteryIsFine() {
        SettingsStore store = setUpWithNoDialogsDue();
        // Set before the activity is built, so the low-battery dialog is due as soon as it starts.
        store.putBoolean("fota_battery_low", true);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate() destroys and rebuilds the activity; counting exactly one of each fragment
        // checks that the rebuilt activity does not add a second copy beside the restored one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = controller.get().getFragmentManager();
        assertEquals(1, fragments.getFragments().stream()
                .filter(fragment -> fragment instanceof FirmwareUpgradeFragment).count());
        assertEquals(1, fragments.getFragments().stream()
                .filter(fragment -> fragment instanceof BatteryLowDialogFragment).count());

        // The screen follows the store: once the flag is false and the looper has run, the battery
        // dialog fragment is gone.
        store.putBoolean("fota_battery_low", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragments.getFragments().stream()
                .filter(fragment -> fragment instanceof BatteryLowDialogFragment).count());
    }

    /** Setup is done and the Lifelog promotion and release notes were already shown. */
    private static SettingsStore setUpWithNoDialogsDue() {
        // The same persistent store the app reads, taken from the service locator for the
        // application context.
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                RuntimeEnvironment.getApplication());
        store.putBoolean("setup_complete", true);
        store.putBoolean("lifelog_promotion_shown", true);
        // Storing the newest release-notes version from resources makes the release notes count as
        // already seen.
        store.putInt("last_shown_release_notes",
                RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.latest_news_version));
        return store;
    }
}
