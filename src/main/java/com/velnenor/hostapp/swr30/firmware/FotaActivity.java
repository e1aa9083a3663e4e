/*
 * Shows one dialog fragment at a time for the update state carried by broadcast actions. onResume
 * builds a filter of update actions for statusReceiver and asks FirmwareUpdateService to replay
 * its last message, so a reopened screen shows the latest state. handleIntent maps each action to
 * a fragment tag, and showFragment creates and shows that fragment unless one with the tag is
 * already attached.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.NotConnectedFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UpdateCompleteFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UpdateProgressFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UploadFailedFragment;
import com.velnenor.hostapp.swr30.utils.IntentFilters;

public class FotaActivity extends Activity {

    DialogFragment currentFragment;
    private static final Class<FotaActivity> TAG = FotaActivity.class;
    private BroadcastReceiver statusReceiver = new FotaActivityReceiver(this);

    /**
     * Battery low and battery unknown both show the battery-low dialog.
     * action_manual_update_request is in the filter but matches no branch, so it shows nothing.
     */
    static void handleIntent(FotaActivity activity, Intent intent) {
        String action = intent.getAction();
        if (!"action_battery_low".equals(action) && !"action_battery_unknown".equals(action)) {
            if ("action_not_connected".equals(action)) {
                activity.showFragment(NotConnectedFragment.TAG, null);
            } else if ("action_update_progress".equals(action)) {
                activity.showFragment(UpdateProgressFragment.TAG, intent.getExtras());
            } else if ("action_upload_failed".equals(action)) {
                activity.showFragment(UploadFailedFragment.TAG6, null);
            } else if ("action_update_complete".equals(action)) {
                activity.showFragment(UpdateCompleteFragment.TAG, null);
            }
        } else {
            activity.showFragment(BatteryLowFragment.TAG, null);
        }
    }

    final void showFragment(String tag, Bundle bundle) {
        // When a fragment with this tag exists, nothing happens, so a repeated progress broadcast
        // neither replaces that dialog nor passes it the new extras.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            DialogFragment fragment = null;
            if (BatteryLowFragment.TAG.equals(tag)) {
                fragment = BatteryLowFragment.newInstance();
            } else if (NotConnectedFragment.TAG.equals(tag)) {
                fragment = NotConnectedFragment.newInstance();
            } else if (UploadFailedFragment.TAG6.equals(tag)) {
                fragment = UploadFailedFragment.newInstance();
            } else if (UpdateCompleteFragment.TAG.equals(tag)) {
                fragment = UpdateCompleteFragment.newInstance();
            } else if (UpdateProgressFragment.TAG.equals(tag)) {
                fragment = UpdateProgressFragment.newInstance();
            }
            // Only the progress dialog is given a bundle, holding the extra_fota_state and
            // extra_fota_progress extras.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // The previous dialog is dismissed before the new one is shown, so only one stays
            // visible.
            if (this.currentFragment != null && this.currentFragment != fragment) {
                this.currentFragment.dismiss();
            }
            this.currentFragment = fragment;
            fragment.show(getFragmentManager(), tag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressbar);
    }

    @Override
    protected void onPause() {
        super.onPause();
        android.support.v4.a.k.a(this).a(this.statusReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentfilter = IntentFilters.createIntentFilter(new String[] {
                "action_manual_update_request",
                "action_battery_low",
                "action_battery_unknown",
                "action_not_connected",
                "action_update_progress",
                "action_upload_failed",
                "action_update_complete" });
        android.support.v4.a.k.a(this).a(this.statusReceiver, intentfilter);
        // The service broadcasts its stored last message, if any, and then stops itself, because
        // the report action returns through stopServiceSafely.
        startService(new Intent(this, FirmwareUpdateService.class)
                .setAction("action_report_last_message"));
    }
}
