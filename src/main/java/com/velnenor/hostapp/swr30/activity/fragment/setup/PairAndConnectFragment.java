/*
 * Setup page that drives Bluetooth pairing with the band and moves the pager on once pairing
 * finishes. Bond and accessory events arrive as listener callbacks; while resumed they update the
 * status text and sections through runnables posted to the UI thread. Bond outcomes are also kept
 * in flags that onResume replays and that survive state saving. A fresh success schedules
 * AdvancePageTask two seconds later, and advancePage leaves only if this is still the pager's
 * current page. The NFC settings button and the manual-connect dialog report back through
 * onActivityResult.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceListener;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.nfc.NfcState;
import com.velnenor.hostapp.swr30.accessory.nfc.NfcStatus;
import com.velnenor.hostapp.swr30.activity.SetupIntroductionActivity;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.Timer;

public class PairAndConnectFragment extends SelectableFragment implements BluetoothDeviceListener, AccessoryListener {

    private static final Class fragmentClass = PairAndConnectFragment.class;

    private Accessory accessoryManager;
    private BluetoothDeviceRegistry bonder;
    private View nfcDisconnectedView;
    private View nfcConnectedView;
    private TextView statusView;
    View pairSection;
    View completeSection;
    /**
     * Set on every bond success, resumed or not; RefreshStatusRunnable treats it like
     * pairingComplete until onResume clears it.
     */
    boolean bondedWhilePaused;
    private boolean bondStartedWhilePaused;
    private boolean bondFailedWhilePaused;
    NfcStatus nfcDevice;
    boolean pairingComplete;
    /**
     * Created on first need and reused; onDestroy cancels it.
     */
    private Timer advanceTimer;

    private void showNfcState(final int state) {
        nfcConnectedView.setVisibility(state == NfcState.CONNECTED ? View.VISIBLE : View.GONE);
        nfcDisconnectedView.setVisibility(state == NfcState.DISCONNECTED ? View.VISIBLE : View.GONE);
    }

    /**
     * Drops the runnable when the fragment is detached, since there is no activity to run it on.
     */
    private void postToUiThread(final Runnable runnable) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * With animate false the complete section is shown but no page change is scheduled, as when
     * onResume finds the accessory already connected.
     */
    private void finishPairing(final boolean animate) {
        pairingComplete = true;
        refreshStatus();
        if (animate) {
            if (advanceTimer == null) {
                advanceTimer = new Timer();
            }
            // AdvancePageTask calls advancePage on the Timer's thread after 2000 ms.
            advanceTimer.schedule(new AdvancePageTask(this), 2000L);
        }
    }

    private void refreshStatus() {
        // RefreshStatusRunnable touches views, so it is only posted while resumed.
        if (isResumed()) {
            postToUiThread(new RefreshStatusRunnable(this));
        }
    }

    final void advancePage() {
        if (getActivity() != null) {
            final SetupIntroductionActivity activity = (SetupIntroductionActivity) getActivity();
            // Skips the advance when the user has already moved to another page during the delay.
            if (activity.pagerAdapter.getPage(activity.viewPager.getCurrentItem()) == this) {
                // Bond events stop reaching this fragment once it moves on.
                bonder.removeListener(this);
                ((SetupIntroductionActivity) getActivity()).goToNextPage();
            }
        }
    }

    final void showPairingFailed() {
        statusView.setText(R.string.status_pairing_failed);
        statusView.setVisibility(View.VISIBLE);
    }

    final void showPairing() {
        statusView.setText(String.format("%s...", getResources().getString(R.string.status_pairing)));
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSelected() {
        refreshStatus();
    }

    @Override
    public final void onDeviceBonding(final BluetoothDevice device) {
        Object[] varr = {device, isResumed()};
        if (isResumed()) {
            postToUiThread(new ShowPairingRunnable(this));
        }
        // Set even when resumed; onResume shows the in-progress text only if no earlier branch
        // there applies.
        bondStartedWhilePaused = true;
    }

    @Override
    public final void onAccessoryConnected(final Accessory accessory) {
        // A connected accessory counts as finished pairing whether or not the page is resumed.
        finishPairing(true);
    }

    @Override
    public final void onDeviceBonded(final BluetoothDevice device) {
        Object[] varr = {device, isResumed()};
        // While paused only the flag is set, and onResume then finishes pairing with the delayed
        // advance.
        if (isResumed()) {
            finishPairing(true);
        }
        bondedWhilePaused = true;
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessory) {
        // Unused
    }

    @Override
    public final void onDeviceUnbonded(final BluetoothDevice device) {
        Object[] varr = {device, isResumed()};
        if (isResumed()) {
            postToUiThread(new ShowPairingFailedRunnable(this));
        }
        bondFailedWhilePaused = true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 4354 is the return from NFC settings and only refreshes the NFC views; 4147 is the
        // manual-connect dialog's code.
        final int state = nfcDevice.getState();
        if (requestCode == 4354) {
            showNfcState(state);
        } else if (requestCode == 4147) {
            // Only cancellations are handled: the back key goes back in the activity, while any
            // other cancellation advances the page; RESULT_OK from the dialog is not handled here.
            if (state == NfcState.MANUAL_CONNECT && resultCode == Activity.RESULT_CANCELED) {
                if (data != null && "action.back".equals(data.getAction())) {
                    getActivity().onBackPressed();
                } else {
                    advancePage();
                }
            }
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Services are looked up by name and cast, so each name must map to the matching type.
        final String serviceName = "ACCESSORY_SERVICE";
            accessoryManager = (Accessory) SystemServices.getSystemService(serviceName, activity);

        bonder = (BluetoothDeviceRegistry) SystemServices.getSystemService("ACCESSORY_BONDER_SERVICE", activity);
        nfcDevice = (NfcStatus) SystemServices.getSystemService("NFC_DEVICE_SERVICE", activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_setup_pair_and_connect_nfc,
                container, false);
        final View manualLinkView = view.findViewById(R.id.linkManual);
        manualLinkView.setOnClickListener(new ManualLinkClickListener(this));
        final View nfcSettingsButton = view.findViewById(R.id.buttonNFCSettings);
        nfcSettingsButton.setOnClickListener(new NfcSettingsClickListener(this));
        nfcConnectedView = view.findViewById(R.id.nfcConnected);
        nfcDisconnectedView = view.findViewById(R.id.nfcDisconnected);
        statusView = (TextView) view.findViewById(R.id.pairingStatus);
        pairSection = view.findViewById(R.id.pairNfcSection);
        completeSection = view.findViewById(R.id.pairingCompleteSection);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending advance from firing after the fragment is destroyed.
        if (advanceTimer != null) {
            advanceTimer.cancel();
            advanceTimer = null;
        }
        if (bonder != null) {
            bonder.removeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Accessory events are received only while resumed, but bond events stay registered until
        // the page advances or is destroyed, so they can set the paused flags.
        accessoryManager.removeAccessoryListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        accessoryManager.addAccessoryListener(this);
        refreshStatus();
        bonder.addListener(this);
        // Clears earlier status text; only the first matching branch below may show a new one.
        statusView.setText("");
        statusView.setVisibility(View.INVISIBLE);
        // Priority: already connected, then a bond that succeeded, started or failed while away;
        // only the taken branch's flag is cleared.
        if (accessoryManager.isConnected()) {
            finishPairing(false);
        } else if (bondedWhilePaused) {
            finishPairing(true);
            bondedWhilePaused = false;
        } else if (bondStartedWhilePaused) {
            showPairing();
            bondStartedWhilePaused = false;
        } else if (bondFailedWhilePaused) {
            showPairingFailed();
            bondFailedWhilePaused = false;
        }
        // The NFC state is re-read on every resume.
        showNfcState(nfcDevice.getState());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The flags and pairingComplete are saved so a recreated fragment replays outcomes that
        // arrived before it was torn down.
        outState.putBoolean("bonded_while_paused", bondedWhilePaused);
        outState.putBoolean("bond_started_while_paused", bondStartedWhilePaused);
        outState.putBoolean("bond_failed_while_paused", bondFailedWhilePaused);
        outState.putBoolean("pairing_complete", pairingComplete);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored before onResume reads the flags; null means a fresh start with all flags false.
        if (savedInstanceState != null) {
            bondedWhilePaused = savedInstanceState.getBoolean("bonded_while_paused");
            bondStartedWhilePaused = savedInstanceState.getBoolean("bond_started_while_paused");
            bondFailedWhilePaused = savedInstanceState.getBoolean("bond_failed_while_paused");
            pairingComplete = savedInstanceState.getBoolean("pairing_complete");
        }
    }
}
