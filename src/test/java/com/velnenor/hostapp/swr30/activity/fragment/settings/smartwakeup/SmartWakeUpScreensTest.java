package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.SmartWakeUpActivity;
import com.velnenor.hostapp.swr30.activity.fragment.dnd.DndScreensTest;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpConfirmDeleteFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpReplaceFragment;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class SmartWakeUpScreensTest {

    private Context app;
    private SmartWakeUpAlarmManager alarms;
    private StandInBand band;
    /**
     * Built on the first showsAlarms call of a test and reused after editors close; list is looked
     * up again each time the list is shown.
     */
    private SmartWakeUpActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A second manager over the same services lets tests seed and read alarms directly,
        // without going through the screens.
        alarms = new SmartWakeUpAlarmManager(app,
                SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", app),
                SystemServices.getSystemService("ACCESSORY_SERVICE", app));
    }

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; lists and summaries load on a background thread. */
    public static void waitFor(BooleanSupplier condition) {
        // Fails the test when StandInBand.idleUntil returns false, instead of letting it continue
        // with stale data.
        assertTrue(StandInBand.idleUntil(condition));
    }

    /** Opens the alarm list (or finds it again after an editor closed) with this many alarms. */
    private void showsAlarms(int alarmCount) {
        if (activity == null) {
            activity = Robolectric.buildActivity(SmartWakeUpActivity.class).setup().get();
        }
        // The count is read afresh on every poll, since the list fills only after its background
        // load finishes.
        waitFor(() -> ((ListView) activity.findViewById(android.R.id.list)).getCount() == alarmCount);
        list = activity.findViewById(android.R.id.list);
    }

    /** The row of the alarm list at this position, bound as the list binds it. */
    private View row(int position) {
        // A null convertView makes the adapter build and bind a new row, so clicks reach the
        // listeners set during binding.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(android.R.id.title)).getText().toString();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Expected band message text: slot index, time in minutes after midnight, repeat, window
     * length, then signal and on as 1 or 0; sent(2, 390, 62, 30, true, true) gives "28
     * SettingsMessage {1=2, 2=390, 3=62, 4=30, 5=1, 6=1}".
     */
    private static String sent(int index, int minutes, int repeat, int interval, boolean signal, boolean on) {
        return "28 SettingsMessage {1=" + index + ", 2=" + minutes + ", 3=" + repeat + ", 4=" + interval
                + ", 5=" + (signal ? 1 : 0) + ", 6=" + (on ? 1 : 0) + "}";
    }

    private void awaitSent(String text) {
        // Messages are matched on their described text, so the field order and formatting in sent
        // must match exactly.
        band.await(message -> StandInBand.describe(message).equals(text));
    }

    @Test
    public void alarmAddedOnItsScreenIsListedStoredAndSentToTheBand() {
        band = StandInBand.connect(app);
        // Two seed alarms are stored before the screen opens.
        showsAlarms(2);

        shadowOf(activity).clickMenuItem(R.id.menu_add_alarm);
        idle();
        // The editor replaces the list in R.id.content, so its view is taken from the fragment
        // there.
        View editor = activity.getFragmentManager().findFragmentById(R.id.content).getView();
        editor.findViewById(R.id.smart_wake_up_set_time).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 6:30 is the alarm time; the list later shows the window ending at it.
        time.updateTime(6, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The days are listed Monday first: Monday to Friday.
        editor.findViewById(R.id.smart_wake_up_set_repeat).performClick();
        idle();
        for (int day = 0; day < 5; day++) {
            // Items 0 to 4 are Monday to Friday, and each click selects one; the saved repeat is
            // expected to be 62.
            shadowOf(latestDialog()).clickOnItem(day);
        }
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        editor.findViewById(R.id.smart_wake_up_set_smart_interval).performClick();
        idle();
        // Item 2 picks the 30 minute window.
        shadowOf(latestDialog()).clickOnItem(2);
        idle();
        DndScreensTest.tapDone(activity);
        // Done goes back to the list, which shows the new alarm.
        showsAlarms(3);
        // Index 2 follows the two seeds, and 6*60+30 = 390 is the minute value sent.
        assertEquals("6:00 AM-6:30 AM", title(row(2)));
        SmartWakeUpAlarm added = alarms.getAlarmByIndex(2);
        assertEquals(6, added.hour);
        assertEquals(30, added.minute);
        assertEquals(62, added.repeat);
        assertEquals(30, added.smartInterval);
        assertTrue(added.enabled);
        awaitSent(sent(2, 390, 62, 30, true, true));
    }

    @Test
    public void alarmEditedFromItsRowIsSavedAndSent() {
        band = StandInBand.connect(app);
        showsAlarms(2);

        // Row 0 is the 07:00 weekday seed; tapping its header opens the editor for that alarm.
        row(0).findViewById(R.id.header_setting).performClick();
        idle();
        View editor = activity.getFragmentManager().findFragmentById(R.id.content).getView();
        editor.findViewById(R.id.smart_wake_up_set_smart_interval).performClick();
        idle();
        // Item 0 sets a 10 minute window, so the row reads 6:50 AM-7:00 AM.
        shadowOf(latestDialog()).clickOnItem(0);
        idle();
        // The seed's signal is off, as the replace test's message shows, so this tap turns it on
        // and the message carries 5=1.
        editor.findViewById(R.id.smart_wake_up_set_has_alarm_signal).performClick();
        DndScreensTest.tapDone(activity);

        showsAlarms(2);
        assertEquals("6:50 AM-7:00 AM", title(row(0)));
        SmartWakeUpAlarm edited = alarms.getAlarmByIndex(0);
        assertEquals(10, edited.smartInterval);
        assertTrue(edited.hasAlarmSignal);
        assertTrue(edited.enabled);
        // 420 is 7*60; the edited alarm is also expected to be switched on.
        awaitSent(sent(0, 420, 62, 10, true, true));
    }

    @Test
    public void switchingOnAnAlarmThatOverlapsAnotherReplacesItAfterConfirmation() {
        band = StandInBand.connect(app);
        // Saved before the screen opens, so the list shows three rows and this alarm takes index
        // 2.
        SmartWakeUpAlarm early = alarms.saveAlarm(new SmartWakeUpAlarm(0, 0, true, 6, 30, 30, 62, 1, true), false);
        showsAlarms(3);

        // 06:30-07:00 on weekdays starts where the 06:30 alarm's window 06:00-06:30 ends.
        Switch weekdays = row(0).findViewById(R.id.switchWidget);
        weekdays.performClick();
        idle();
        // The switch stays off until the replacement is confirmed in the dialog.
        assertFalse(weekdays.isChecked());
        SmartWakeUpReplaceFragment replace = (SmartWakeUpReplaceFragment) activity.getFragmentManager()
                .findFragmentByTag(SmartWakeUpReplaceFragment.TAG);
        ((AlertDialog) replace.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(alarms.getAlarmByIndex(early.alarmIndex).enabled);
        assertTrue(alarms.getAlarmByIndex(0).enabled);
        // The replaced alarm is sent switched off, and the seed is sent switched on with its
        // signal flag still off.
        awaitSent(sent(2, 390, 62, 30, true, false));
        awaitSent(sent(0, 420, 62, 30, false, true));
    }

    @Test
    public void selectedAlarmsAreDeletedAndTheirSlotsClearedOnTheBand() {
        band = StandInBand.connect(app);
        showsAlarms(2);

        // A long click on row 1, the 09:00 weekend seed, selects it; the delete item is then found
        // through the decor view.
        row(1).findViewById(R.id.header_setting).performLongClick();
        idle();
        activity.getWindow().getDecorView().findViewById(R.id.menu_delete).performClick();
        idle();
        SmartWakeUpConfirmDeleteFragment confirm = (SmartWakeUpConfirmDeleteFragment) activity.getFragmentManager()
                .findFragmentByTag(SmartWakeUpConfirmDeleteFragment.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // waitFor idles the main looper itself, so the confirmation's work runs while the list
        // reload is awaited.
        showsAlarms(1);
        assertEquals(1, alarms.getAllAlarms().length);
        // The band's slot of the deleted 09:00 weekend alarm is cleared.
        awaitSent(sent(1, 0, 0, 0, false, false));
    }

    @Test
    public void noAlarmIsAddedOnceAllSlotsAreTaken() {
        band = StandInBand.connect(app);
        // Three switched-off weekday alarms at 10:00, 11:00 and 12:00 fill the store to five
        // together with the seeds.
        for (int hour = 10; hour < 13; hour++) {
            alarms.saveAlarm(new SmartWakeUpAlarm(0, 0, false, hour, 0, 30, 62, 1, true), false);
        }
        showsAlarms(5);

        shadowOf(activity).clickMenuItem(R.id.menu_add_alarm);
        idle();
        // The toast names the limit of 5, and the list is still in R.id.content, so no editor was
        // opened.
        assertEquals(app.getString(R.string.exceed_max_alarm_number, 5), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content) instanceof SmartWakeUpFragment);
    }

    @Test
    public void changesWhileTheBandIsAwayOnlyExplainWhy() {
        // No band is connected in this test, and the add item is expected to be disabled.
        showsAlarms(2);
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_add_alarm).isEnabled());

        row(0).findViewById(R.id.header_setting).performClick();
        idle();
        // A tap that would open the editor shows OfflineChangesFragment instead and leaves the
        // list in place.
        assertNotNull(activity.getFragmentManager().findFragmentByTag(OfflineChangesFragment.TAG));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.content) instanceof SmartWakeUpFragment);
    }
}
