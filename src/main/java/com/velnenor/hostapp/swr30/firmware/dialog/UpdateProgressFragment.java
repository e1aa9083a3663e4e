/*
 * Progress dialog for the firmware upload. While resumed, it receives local
 * "action_update_progress" broadcasts through ProgressReceiver. It shows a determinate bar during
 * upload and an indeterminate one while the accessory verifies, and it dismisses itself on any
 * other state. The last state and progress are saved with the instance state and read back when
 * the view is built.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.firmware.FirmwareState;

public class UpdateProgressFragment extends FirmwareDialogBaseFragment {

    public static final String TAG = UpdateProgressFragment.class.getSimpleName();
    static final Class<UpdateProgressFragment> FRAGMENT_CLASS = UpdateProgressFragment.class;
    private ProgressBar progressBar;
    private TextView progressText;
    private BroadcastReceiver receiver;
    /**
     * These hold the last values passed to updateProgress, even out-of-range ones, so
     * onSaveInstanceState can store them.
     */
    private FirmwareState state;

    private int progress;

    public UpdateProgressFragment() {
        receiver = new ProgressReceiver(this);
    }

    public static com.velnenor.hostapp.swr30.firmware.dialog.UpdateProgressFragment newInstance() {
        return new com.velnenor.hostapp.swr30.firmware.dialog.UpdateProgressFragment();
    }

    final void updateProgress(FirmwareState state, int progress) {
        this.state = state;
        this.progress = progress;
        // Out-of-range values change nothing on screen: progress 40 during upload sets the bar to
        // 40, while -1 is ignored even for a finished state, so no dismissal happens.
        if (progress >= 0 && progress <= 100) {
            if (state == FirmwareState.FIRMWARE_UPLOAD_IN_PROGRESS) {
                progressBar.setIndeterminate(false);
                progressText.setText(R.string.firmware_update_downloading);
                progressBar.setProgress(progress);
            } else if (state == FirmwareState.FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION) {
                progressBar.setIndeterminate(true);
                progressText.setText(R.string.firmware_update_verifying_upload);
            } else {
                // This is reached for FINISHED, FAILED, IDLE and a null state, such as arguments
                // lacking the state extra.
                dismissAllowingStateLoss();
            }
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().setTitle(getString(R.string.firmware_update_accessory_updating, new Object[]{getString(R.string.app_name)}));
        View view = layoutInflater.inflate(R.layout.dialog_update_firmware, viewGroup, false);
        progressBar = (ProgressBar) view.findViewById(R.id.fw_update_progressbar);
        progressText = (TextView) view.findViewById(R.id.fw_update_progress_text);
        // Saved state wins over the arguments, so after recreation the last received progress is
        // shown rather than the launch values.
        Bundle args = savedInstanceState;
        if (args == null) {
            args = getArguments();
        }
        if (args != null) {
            FirmwareState firmwarestate = (FirmwareState) args.getSerializable("extra_fota_state");
            int bundleProgress = args.getInt("extra_fota_progress", 0);
            // updateProgress writes to progressBar and progressText, so it runs only after both
            // views are looked up.
            updateProgress(firmwarestate, bundleProgress);
        }
        ((TextView) view.findViewById(R.id.fw_update_info)).setText(getString(R.string.firmware_update_make_sure, new Object[]{"", getString(R.string.app_name)}));
        return view;
    }

    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onPause();
    }

    public void onResume() {
        // Broadcasts that arrive while the fragment is paused are missed, so the view catches up
        // only on the next broadcast.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("action_update_progress"));
        super.onResume();
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("extra_fota_progress", progress);
        bundle.putSerializable("extra_fota_state", state);
        super.onSaveInstanceState(bundle);
    }
}
