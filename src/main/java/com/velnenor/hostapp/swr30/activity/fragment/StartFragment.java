/*
 * Start screen showing the band's connection state, battery level, and find and Lifelog buttons.
 * onAttach fetches services and registers the fragment for preference changes, connect and
 * disconnect events and accessory state; onDetach removes them. Preference and connection
 * callbacks call scheduleUpdate, which posts UpdateStateRunnable to run updateViews on the UI
 * thread. State changes reach updateBattery through StartAccessoryStateListener. Helper listeners
 * in this package use its package-private fields, so onAttach and onCreateView must run before any
 * of them fires.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;
import com.velnenor.hostapp.swr30.activity.fragment.generic.OkDialog;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.connection.ConnectionController;
import com.velnenor.hostapp.swr30.connection.PairingCallback;
import com.velnenor.hostapp.swr30.connection.PairingController;
import com.velnenor.hostapp.swr30.connection.PairingResult;
import com.velnenor.smartwear.fitnesstracking.impl.LifelogChecker;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * The start fragment which shows the status of the paired accessory.
 * StartFragment also hosts the find smart band controls.
 *
 */
public class StartFragment extends Fragment
        implements SharedPreferences.OnSharedPreferenceChangeListener, AccessoryListener,
                PairingCallback {
    private static Class<StartFragment> thisClass = StartFragment.class;

    /**
     * Settings store set in onAttach. Its fota_started flag disables the controls here and blocks
     * connecting in ConnectedLayoutClickListener.
     */
    SettingsStore storage;

    /**
     * Accessory service set in onAttach. It supplies connection state, battery state and address,
     * and both controllers built there share it.
     */
    Accessory accessoryService;

    /**
     * Settings service whose stamina mode flag replaces the connection text and disables the
     * controls.
     */
    AccessoryController accessorySettings;

    /**
     * Rebuilt on each attach. Its pairing flag picks the find button label here and in
     * FindSmartBandClickListener.
     */
    PairingController findController;

    /**
     * Rebuilt on each attach; any pending connection attempt is cancelled in onPause.
     */
    ConnectionController connectionController;

    private ImageView connectedIcon;

    TextView connectedText;

    ImageView batteryIcon;

    TextView batteryText;

    /**
     * Connection row. A tap may start a connection, and every method here enables or disables it
     * together with findButton.
     */
    View connectedLayout;

    Button findButton;

    private Button lifelogButton;

    /**
     * One instance per fragment, so onDetach removes the same object that onAttach added.
     */
    private final AccessoryStateListener accessoryListener =
            new StartAccessoryStateListener(this);

    /**
     * Updates the views with appropriate values.
     */
    final void updateViews() {
        // Guards runnables from scheduleUpdate that run after the fragment was detached.
        if (isDetached()) {
            return;
        }

        // The Lifelog button reads open or get depending on LifelogChecker's result for this
        // activity.
        boolean lifelogSupported =
                LifelogChecker.isLifelogCompatible(getActivity());
        lifelogButton.setText(
                lifelogSupported ? R.string.btn_open_lifelog : R.string.btn_get_lifelog);

        boolean connected = accessoryService.isConnected();
        // Check if a FOTA is running or not.
        if (storage.getBoolean("fota_started", false)) {
            // Show message instead of the connection state
            connectedText.setText(getString(R.string.firmware_update_notification_update));
            connectedIcon.setImageResource(R.drawable.status_bluetooh_fota);
        } else if (accessorySettings.isStaminaModeOn()) {
            // Stamina mode is tested only after the update flag, so a running update takes
            // priority for the text and icon.
            connectedText.setText(getString(R.string.firmware_update_notification_stamina));
            connectedIcon.setImageResource(R.drawable.status_bluetooth_icon);
        } else {
            String label = connected ? getString(R.string.connected) : getString(R.string.disconnected);
            connectedText.setText(label);
            int resource = connected ? R.drawable.status_bluetooth_icon
                    : R.drawable.status_bluetooth_icon_disconnected;
            connectedIcon.setImageResource(resource);
        }

        AccessoryState state = accessoryService.getState();
        updateBattery(state);

        // Disable FindSmartBand and the connect layout while a FOTA is running,
        // in stamina mode or when no device address is available.
        if (storage.getBoolean("fota_started", false)
                || accessorySettings.isStaminaModeOn()) {
            findButton.setEnabled(false);
            connectedLayout.setEnabled(false);
        } else if (!accessoryService.getAddress().equals(getString(R.string.about_not_available))) {
            // A known address is detected by comparing with the localized "not available" text, so
            // getAddress must return exactly that string when there is no address.
            findButton.setEnabled(true);
            connectedLayout.setEnabled(true);
        } else {
            findButton.setEnabled(false);
            connectedLayout.setEnabled(false);
        }


        // The label follows the pairing flag whether or not the button was just disabled.
        if (findController.pairing) {
            findButton.setText(R.string.btn_stop_sound);
        } else {
            findButton.setText(R.string.btn_find_smartband);
        }
    }

    /**
     * Update if the battery is charging.
     *
     * @param accessoryState the state containing the battery information
     */
    void updateBattery(final AccessoryState accessoryState) {
        // Dropped when detached. The runnable keeps this state snapshot and applies it later on
        // the UI thread.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BatteryUpdateRunnable(this, accessoryState));
        }
    }

    /**
     * Enables the controls for find smart band
     */
    final void enableFindControls() {
        // Used for every PairingResult other than NOT_CONNECTED. It enables both controls without
        // the update, stamina and address checks that updateViews applies.
        connectedLayout.setEnabled(true);
        findButton.setEnabled(true);
        findButton.setText(R.string.btn_find_smartband);
    }

    /**
     * Enables the controls for find smart band while the sound is playing.
     */
    final void showStopSoundControls() {
        connectedLayout.setEnabled(true);
        findButton.setEnabled(true);
        findButton.setText(R.string.btn_stop_sound);
    }

    /**
     * Disables the controls and shows the connecting state.
     */
    final void showConnecting() {
        // Only the text changes; the connection icon keeps whatever updateViews last set.
        findButton.setEnabled(false);
        connectedLayout.setEnabled(false);
        connectedText.setText(R.string.connecting);
    }

    /**
     * Shows a dialog telling that the smart band is disconnected.
     */
    final void showDisconnectedDialog() {
        // Title and message travel as argument strings, so the fragment manager can rebuild the
        // dialog through its empty constructor.
        DialogFragment dialog = new OkDialog();
        Bundle arguments = new Bundle();
        arguments.putString("title", getString(R.string.find_smartband_disconnected_note));
        arguments.putString("message", getString(R.string.find_smartband_disconnected));
        dialog.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, "tag");
        // Allowing state loss lets the dialog be added after the activity saved its state; in that
        // case it may not come back after a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Schedule a UI update.
     */
    private void scheduleUpdate() {
        // Without an activity the update is dropped. onResume calls updateViews again, so the
        // screen catches up when shown.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UpdateStateRunnable(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The services must be looked up before the registrations below, because the callbacks and
        // controllers use them.
        storage = (SettingsStore) SystemServices.getSystemService(
                        "PERSISTENT_STORAGE_SERVICE", activity);
        accessoryService = (Accessory) SystemServices.getSystemService(
                        "ACCESSORY_SERVICE", activity);
        accessorySettings = (AccessoryController) SystemServices.getSystemService(
                        "ACCESSORY_SETTINGS_SERVICE", activity);
        // onDetach undoes each registration made here, in reverse order.
        accessoryService.addAccessoryListener(this);
        storage.registerListener(this);
        findController = new PairingController(activity, accessoryService);
        connectionController = new ConnectionController(accessoryService);
        accessoryService.addListener(accessoryListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        accessoryService.removeListener(accessoryListener);
        storage.unregisterListener(this);
        accessoryService.removeAccessoryListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start, container, false);

        connectedIcon = (ImageView) rootView.findViewById(R.id.connected_icon);
        connectedText = (TextView) rootView.findViewById(R.id.connected_text);
        batteryIcon = (ImageView) rootView.findViewById(R.id.battery_icon);
        // The battery icon starts at the disconnected level until a state update sets it.
        batteryIcon.setImageLevel(getResources().getInteger(R.integer.battery_disconnected));
        batteryText = (TextView) rootView.findViewById(R.id.battery_text);
        findButton = (Button) rootView.findViewById(R.id.btn_find_smart_band);
        connectedLayout = rootView.findViewById(R.id.connected_layout);

        // These listeners keep the fragment and read its fields at click time, not at creation.
        connectedLayout.setOnClickListener(new ConnectedLayoutClickListener(this));
        findButton.setOnClickListener(new FindSmartBandClickListener(this));
        lifelogButton = (Button) rootView.findViewById(R.id.btn_open_lifelog);
        lifelogButton.setOnClickListener(new OpenLifelogClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground redraws the whole screen from the current service state.
        updateViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the sound and cancelling any connection attempt here keeps neither running once
        // the screen is not visible.
        findController.stopPairing();
        connectionController.cancel();
    }

    @Override
    public final void onChange(PairingResult result) {
        // Outcome of a find request: NOT_CONNECTED turns the controls off, resets the label and
        // starts a connection reported to ConnectionStateListener; any other result turns the
        // controls back on.
        switch (result) {

            case NOT_CONNECTED:
                findButton.setEnabled(false);
                connectedLayout.setEnabled(false);
                findButton.setText(R.string.btn_find_smartband);
                connectionController.connect(new ConnectionStateListener(this));
                break;

            default:
                enableFindControls();
                break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
            final String key) {
        // Only these five keys trigger a refresh; changes to any other setting are ignored.
        if (key.equals("preference_device_battery_level")
                || key.equals("preference_device_battery_charging")
                || key.equals("fota_started")
                || key.equals("preference_device_address")
                || key.equals("preference_stamina_mode_type")) {
            scheduleUpdate();
        }
    }

    /**
     * Connect and disconnect events both redraw the screen through the UI thread.
     */
    @Override
    public final void onAccessoryConnected(final Accessory accessory) {
        scheduleUpdate();
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessory) {
        scheduleUpdate();
    }
}
