/*
 * Hosts the Google Fit on/off screen. onCreate builds a Play services API client through the
 * shared FitClientConfig, registers connection callbacks and a resolution-based failure listener,
 * and stores the client both in the config and in this activity. onResume syncs the switch with
 * the config's active state and adds a state listener. It then calls connectClient when Play
 * services are present and Fit is active, or stops tracking when Play services are missing.
 * onPause disconnects, removes the listener and clears the config's client reference; a 2001
 * result and the error dialog's dismissal both clear resolutionPending.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.googlefit.ClientConnectionCallbacks;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.smartwear.googlefit.GoogleFitFeatureListener;
import com.velnenor.smartwear.googlefit.ResolutionConnectionFailedListener;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class GoogleFitActivity extends BaseAppCompatActivity {

    private static final Class THIS_CLASS = GoogleFitActivity.class;
    /**
     * Shared Fit configuration fetched by service name; it holds resolutionPending, the tracker
     * and a client reference.
     */
    FitClientConfig fitManager;
    
    /**
     * The same object that onCreate stores in fitManager.apiClient; onPause clears only the
     * config's reference, so this field keeps the client.
     */
    com.google.android.gms.common.api.g apiClient;

    SettingsStore appPreferences;
    
    /**
     * Toggle button that switches on and off Google Fit
     */
    Switch fitSwitch;

    /**
     * Shows the error dialog for the given error code, replacing any one already shown.
     */
    static void showErrorDialog(Activity activity, int errorCode) {
        // Removing with commitAllowingStateLoss does not throw after state has been saved; the
        // error code travels in the arguments under dialog_error, which
        // GoogleFitErrorDialogFragment reads.
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment oldFragment = fragmentManager.findFragmentByTag("error_dialog_fragment");
        if (oldFragment != null) {
            fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss();
        }
        GoogleFitErrorDialogFragment dialogFragment = new GoogleFitErrorDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("dialog_error", errorCode);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(fragmentManager, "error_dialog_fragment");
    }

    /**
     * Connects the API client if there is one.
     */
    final void connectClient() {
        if (apiClient != null) {
            apiClient.b();
        }
    }

    final void disconnectClient() {
        // Calls d() only for a non-null client whose e() returns true; in every other case the
        // client gets no call.
        if (apiClient != null && apiClient.e()) {
            apiClient.d();
        } else {
            String reason = apiClient == null ? "null client" : "not connected client";
        }
    }

    /**
     * Synchronized on this activity, and apiClient must not be null. When e() is false, it
     * registers GoogleFitConnectionCallbacks and then calls b(); otherwise it passes the client to
     * com.google.android.gms.fitness.c.r.a and attaches GoogleFitRevokeResultListener to the
     * result.
     */
    final synchronized void disableFit() {
        if (!apiClient.e()) {
            GoogleFitConnectionCallbacks connectionCallbacks = new GoogleFitConnectionCallbacks(this);
            apiClient.a(connectionCallbacks);
            apiClient.b();
        } else {
            com.google.android.gms.fitness.c.r.a(apiClient).a(new GoogleFitRevokeResultListener(this));
        }
    }

    /**
     * Called when the error dialog has been dismissed.
     */
    final void onErrorDialogDismissed() {
        fitManager.resolutionPending = false;
    }

    /**
     * Handles the result of the Google API resolution request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new StringBuilder("onActivityResult, result: ").append(resultCode).append(" request: ").append(requestCode);
        // 2001 is the resolution result. resolutionPending is cleared whatever the outcome.
        if (requestCode == 2001) {
            fitManager.resolutionPending = false;
            if (resultCode == RESULT_OK) {
                // Reads this activity's own field, which onPause does not set to null, rather than
                // fitManager.apiClient.
                if (apiClient != null && !apiClient.f() && !apiClient.e()) {
                    apiClient.b();
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled resolution stops tracking.
                fitManager.stopTracking();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_google_fit);

        //Setup for fitManager
        appPreferences = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", this);
        fitManager = (FitClientConfig) SystemServices.getSystemService("swap_feature_google_fit", this);

        //ApiClient
        GoogleFitConnectionFailedListener failedListener = new GoogleFitConnectionFailedListener(this);
        com.google.android.gms.common.api.h clientBuilder = new com.google.android.gms.common.api.h(this)
                .a(new ClientConnectionCallbacks(fitManager))
                .a(new ResolutionConnectionFailedListener(fitManager, this, failedListener));
        // The config adds its APIs and scopes before the builder's a() call, whose result becomes
        // the client.
        fitManager.addApisAndScopes(clientBuilder);
        fitManager.apiClient = clientBuilder.a();
        apiClient = fitManager.apiClient;

        //Switch
        fitSwitch = (Switch) findViewById(R.id.switch_google_fit);
        // The switch and a separate click view each get a listener that receives this activity.
        fitSwitch.setOnCheckedChangeListener(new GoogleFitToggleCheckListener(this));
        View switchClickView = findViewById(R.id.google_fit_click_view);
        switchClickView.setOnClickListener(new GoogleFitSwitchClickListener(this));
    }

    /**
     * Called when the Activity is made invisible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        disconnectClient();
        fitManager.tracker.removeListener(stateListener);
        fitManager.apiClient = null;
    }

    /**
     * Called when the Activity becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        fitSwitch.setChecked(fitManager.isActive());
        fitManager.tracker.addListener(stateListener);
        // Without Play services, tracking stops instead; with them, connectClient runs only while
        // Fit is active.
        if (FitClientConfig.isPlayServicesAvailable(this)) {
            if (fitManager.isActive()) {
                connectClient();
            }
        } else {
            fitManager.stopTracking();
        }
    }

    /**
     * A single listener instance per activity, so onPause removes the same object that onResume
     * added.
     */
    private final GoogleFitFeatureListener stateListener = new GoogleFitStateListener(this);

}
