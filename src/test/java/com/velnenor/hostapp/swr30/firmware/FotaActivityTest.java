/*
 * Checks that FotaActivity shows a dialog for each firmware broadcast. The activity is set up for
 * each test and destroyed after it. show() hands over a broadcast, idles the main looper, and
 * checks that the tagged dialog is showing and the activity is still open. A progress state change
 * keeps the same dialog but switches its bar to indeterminate. The loop then checks that each
 * later dialog either is the previous one or has removed it. It ends by checking that OK on the
 * complete dialog returns RESULT_OK and finishes the activity.
 */
package com.velnenor.hostapp.swr30.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.a.k;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.NotConnectedFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UpdateCompleteFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UpdateProgressFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UploadFailedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** FotaActivity shows one dialog, the one of the latest firmware update broadcast. */
@RunWith(RobolectricTestRunner.class)
public class FotaActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    private final ActivityController<FotaActivity> controller =
            Robolectric.buildActivity(FotaActivity.class).setup();

    private final FotaActivity activity = controller.get();

    /**
     * Pauses, stops and destroys the activity after each test.
     */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void eachBroadcastShowsItsDialogAndReplacesThePreviousOne() {
        DialogFragment progress = show(new Intent("action_update_progress")
                .putExtra("extra_fota_state", FirmwareState.FIRMWARE_UPLOAD_IN_PROGRESS)
                .putExtra("extra_fota_progress", 42), UpdateProgressFragment.TAG);
        // The views are kept so the next broadcast can be checked to update this same dialog.
        ProgressBar bar = progress.getDialog().findViewById(R.id.fw_update_progressbar);
        TextView text = progress.getDialog().findViewById(R.id.fw_update_progress_text);
        assertEquals(42, bar.getProgress());
        assertEquals(activity.getString(R.string.firmware_update_downloading), text.getText().toString());

        send(new Intent("action_update_progress").putExtra("extra_fota_state",
                FirmwareState.FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION));
        // While waiting for verification, the bar shows no percentage and the text changes.
        assertTrue(bar.isIndeterminate());
        assertEquals(activity.getString(R.string.firmware_update_verifying_upload), text.getText().toString());

        // Each action is paired with the tag of its dialog; both battery actions share one tag.
        String[][] dialogs = {
                {"action_battery_low", BatteryLowFragment.TAG},
                {"action_battery_unknown", BatteryLowFragment.TAG},
                {"action_not_connected", NotConnectedFragment.TAG},
                {"action_upload_failed", UploadFailedFragment.TAG6},
                {"action_update_complete", UpdateCompleteFragment.TAG}};
        DialogFragment previous = progress;
        for (String[] dialog : dialogs) {
            DialogFragment shown = show(new Intent(dialog[0]), dialog[1]);
            // The action name labels the failure; a shared tag may reuse the previous fragment,
            // and otherwise the previous one must no longer be added.
            assertTrue(dialog[0], shown == previous || !previous.isAdded());
            previous = shown;
        }

        // Complete: OK reports success to the caller and closes the screen.
        ((AlertDialog) previous.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The click's results are posted to the main looper, so it is idled before the result code
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private void send(Intent intent) {
        k.a(activity).a(intent);
        // Idles the main looper after handing over the intent, so work posted to it has run before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment show(Intent intent, String tag) {
        send(intent);
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, fragment != null && fragment.getDialog().isShowing());
        // Showing a dialog must not close the screen.
        assertFalse(activity.isFinishing());
        return fragment;
    }
}
