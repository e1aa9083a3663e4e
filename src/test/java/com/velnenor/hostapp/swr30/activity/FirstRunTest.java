/*
 * Drives the first run end to end under Robolectric. MainActivity starts WelcomeActivity for a
 * result, and the welcome screen's setup button starts SetupIntroductionActivity for a result.
 * Each next screen is built by hand from the intent the previous one recorded. The test steps the
 * setup pager forward and back, then taps done. Results are fed back in reverse order with
 * receiveResult, and the test checks the stored setup_complete flag, the Lifelog promotion dialog,
 * and that a resumed main screen starts nothing new.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.LifelogPromotionDialog;
import com.velnenor.hostapp.swr30.application.SettingsStore;

import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void firstRunGoesThroughWelcomeAndSevenSetupPagesToSetupComplete() {
        // setup() runs create, start and resume; with no setup_complete flag stored, the main
        // screen has already asked for the welcome screen by the time it returns.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        IntentForResult welcome = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());
        // 889 is the request code the test expects; the same intent is handed back later so the
        // result is matched to this request.
        assertEquals(889, welcome.requestCode);

        WelcomeActivity welcomeActivity = Robolectric.buildActivity(WelcomeActivity.class, welcome.intent)
                .setup().get();
        welcomeActivity.findViewById(R.id.btn_setup).performClick();
        IntentForResult setupIntent = shadowOf(welcomeActivity).getNextStartedActivityForResult();
        // The welcome screen uses its own request code, 9566, for the setup screen; its result is
        // later returned with this intent.
        assertEquals(9566, setupIntent.requestCode);

        SetupIntroductionActivity setup = Robolectric.buildActivity(SetupIntroductionActivity.class,
                setupIntent.intent).setup().get();
        View back = setup.findViewById(R.id.btn_back);
        View next = setup.findViewById(R.id.btn_next);
        View done = setup.findViewById(R.id.btn_done);
        assertEquals(7, setup.pagerAdapter.b());
        assertEquals(View.GONE, back.getVisibility());
        // Page 0 shows at the start, so six taps of next visit pages 1 to 6; idling the main
        // looper lets the pager settle and the page create its view before getView() is checked.
        for (int page = 1; page < 7; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, setup.viewPager.getCurrentItem());
            assertNotNull(setup.pagerAdapter.getPage(page).getView());
        }
        // On the last page, 6, next is hidden; back goes to 5, where done is still hidden, and
        // next to 6 brings done back.
        assertEquals(View.GONE, next.getVisibility());
        back.performClick();
        assertEquals(5, setup.viewPager.getCurrentItem());
        assertEquals(View.GONE, done.getVisibility());
        next.performClick();
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();

        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());
        // This is the store the main screen reads, so this flag is what keeps the welcome screen
        // from starting again at the later resume.
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", setup);
        assertTrue(store.getBoolean("setup_complete", false));

        // The results travel back: the welcome screen passes OK on, and the main screen offers
        // the Lifelog promotion and no longer starts the welcome screen.
        shadowOf(welcomeActivity).receiveResult(setupIntent.intent, Activity.RESULT_OK, null);
        assertTrue(welcomeActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(welcomeActivity).getResultCode());
        shadowOf(main.get()).receiveResult(welcome.intent, Activity.RESULT_OK, null);
        // Idling runs the work the result posted to the main looper before the dialog fragment is
        // looked up by its class's simple name.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getFragmentManager().findFragmentByTag(
                LifelogPromotionDialog.class.getSimpleName()) != null);
        // The welcome intent was already taken from the started list at the start, so null here
        // means pause and resume started no new activity.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivityForResult());
        assertFalse(main.get().isFinishing());
    }
}
