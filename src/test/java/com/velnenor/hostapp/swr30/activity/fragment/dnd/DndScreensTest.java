/*
 * Provides static helpers for the do-not-disturb screens of DndActivity and one test that uses
 * them. pickTime sets and confirms a time picker, and tapDone presses the done view in the action
 * bar. setDndWindow chains them: it switches DND on, opens the time row from the preference list,
 * and picks start and stop on the DndSetFragment that replaces the list. It then taps done. The
 * test checks the stored flag, the AccessoryController times, the row summary and the DndMessage
 * received over StandInBand.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.activity.DndActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class DndScreensTest {

    /**
     * Runs every pending main-looper task; each UI step here posts work that must finish before
     * the next lookup.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button that opens a time picker, sets the time and confirms it. */
    public static void pickTime(View button, int hour, int minute) {
        button.performClick();
        idle();
        // The picker is taken as the most recently shown dialog, so the click must have opened it;
        // any other dialog shown later would fail the cast.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the done view that a setting screen puts into the action bar. */
    public static void tapDone(Activity activity) {
        // Rebuilding the options menu and idling makes the action bar's custom view, with its done
        // button, available before the lookup.
        activity.invalidateOptionsMenu();
        idle();
        activity.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
        idle();
    }

    /** Sets the do-not-disturb window on the DND screen; returns the screen. */
    public static DndActivity setDndWindow(int startHour, int startMinute, int stopHour, int stopMinute) {
        DndActivity activity = Robolectric.buildActivity(DndActivity.class).setup().get();
        idle();
        // The action bar switch turns do not disturb on.
        ((CompoundButton) activity.getActionBar().getCustomView()).setChecked(true);
        idle();

        PreferenceFragment list = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.content);
        ListView rows = (ListView) list.getView().findViewById(android.R.id.list);
        Preference time = list.findPreference("preference_dnd");
        // Rows are matched by preference identity and clicked by position; with no match nothing
        // is clicked and the DndSetFragment cast below fails.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) == time) {
                rows.performItemClick(null, i, i);
            }
        }
        idle();

        // After the row click, the content container holds DndSetFragment in place of the list.
        DndSetFragment set = (DndSetFragment) activity.getFragmentManager().findFragmentById(R.id.content);
        pickTime(set.getView().findViewById(R.id.dnd_start_time_button), startHour, startMinute);
        pickTime(set.getView().findViewById(R.id.dnd_stop_time_button), stopHour, stopMinute);
        tapDone(activity);
        return activity;
    }

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void dndWindowSetOnItsScreenIsStoredShownAndSentToTheBand() {
        band = StandInBand.connect(RuntimeEnvironment.getApplication());
        // The window crosses midnight, so the stop time is earlier in the day than the start time.
        DndActivity activity = setDndWindow(22, 30, 6, 45);

        // Do not disturb on, from 22:30 (1350 minutes) to 06:45 (405 minutes).
        band.await(message -> StandInBand.describe(message).equals("27 DndMessage {1=1, 2=1350, 3=405}"));

        AccessoryController settings = SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", activity);
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
        assertTrue(store.getBoolean("preference_dnd", false));
        assertEquals(22, settings.getDndStart().hour);
        assertEquals(30, settings.getDndStart().minute);
        assertEquals(6, settings.getDndStop().hour);
        assertEquals(45, settings.getDndStop().minute);

        // Done goes back to the list, whose row shows the new window.
        PreferenceFragment list = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.content);
        // The summary must be the two times formatted by TimeOfDay for the activity, joined by " -
        // ".
        assertEquals(new TimeOfDay(22, 30).format(activity) + " - " + new TimeOfDay(6, 45).format(activity),
                list.findPreference("preference_dnd").getSummary().toString());
    }
}
