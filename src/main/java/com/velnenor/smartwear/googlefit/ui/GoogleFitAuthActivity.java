package com.velnenor.smartwear.googlefit.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.velnenor.smartwear.googlefit.R;

/**
 * The resolvingError flag survives recreation through the KEY_RESOLVING entry in saved state.
 */
public class GoogleFitAuthActivity extends android.support.v7.app.e {

    /**
     * Request code used when resolving a connection error.
     */
    static final int REQUEST_RESOLVE_ERR = 1001;

    /**
     * Saved state key for the resolving flag.
     */
    private static final String KEY_RESOLVING = "resolving_error";

    /**
     * Class object of current class.
     */
    private static final Class<GoogleFitAuthActivity> selfClass =
            GoogleFitAuthActivity.class;

    /**
     * Handle to the Google API client.
     */
    com.google.android.gms.common.api.g apiClient;

    /**
     * Whether a connection error resolution is in progress.
     */
    boolean resolvingError = false;

    /**
     * Builds the API client with the fitness APIs and write scopes and
     * starts connecting.
     */
    static void buildFitnessClient(final GoogleFitAuthActivity activity) {
        // The client is stored on the activity so that onActivityResult and onDestroy can reach it
        // later.
        activity.apiClient = new com.google.android.gms.common.api.h(activity)
                .a(com.google.android.gms.fitness.c.m)
                .a(com.google.android.gms.fitness.c.o)
                .a(com.google.android.gms.fitness.c.q)
                .a(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
                .a(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .a(new ConnectionCallbacksHandler(activity))
                .a(new ConnectionFailedHandler(activity))
                .a();
        activity.apiClient.b();
    }

    /**
     * Replaces any shown error dialog with a new one for the given error.
     */
    static void showErrorDialog(final GoogleFitAuthActivity activity, final int errorCode) {
        final FragmentManager fragmentManager = activity.getFragmentManager();
        // Any dialog already shown under this tag is removed first, so at most one error dialog is
        // shown at a time.
        final Fragment fragment = fragmentManager.findFragmentByTag("error_dialog_fragment");
        if (fragment != null) {
            // Allowing state loss lets the removal go through even after the activity has saved
            // its state.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        final ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        final Bundle args = new Bundle();
        // The error code travels in the fragment arguments, which the framework keeps when it
        // recreates the fragment.
        args.putInt("dialog_error", errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(fragmentManager, "error_dialog_fragment");
    }

    /**
     * Sets the flag and always returns true.
     */
    static boolean markResolving(final GoogleFitAuthActivity activity) {
        activity.resolvingError = true;
        return true;
    }

    static void clearResolving(final GoogleFitAuthActivity activity) {
        activity.resolvingError = false;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {

        // Only results for REQUEST_RESOLVE_ERR are handled, and the flag is cleared whatever the
        // result code was.
        if (requestCode == REQUEST_RESOLVE_ERR) {
            // Resolution finished.
            resolvingError = false;
            if (resultCode == RESULT_OK) {
                // Try to connect again unless already connected or connecting.
                if (apiClient == null) {
                    buildFitnessClient(this);
                } else if (!apiClient.f() && !apiClient.e()) {
                    apiClient.b();
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set up view
        setContentView(R.layout.google_fit_auth);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        a(toolbar);
        super.c().b().a(true);

        // On a fresh start there is no saved state, so the flag starts false.
        resolvingError = savedInstanceState != null &&
            savedInstanceState.getBoolean(KEY_RESOLVING, false);

        final View goButton = findViewById(R.id.go_button);
        goButton.setOnClickListener(new GoButtonClickListener(this));

        final View historyLog = findViewById(R.id.google_fit_button_history_log);
        historyLog.setOnClickListener(new HistoryLogClickListener(this));

        final View softsensor = findViewById(R.id.softsensor_button);
        softsensor.setOnClickListener(new SoftSensorClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // Disconnect the API client if it is still connected or connecting.
        super.onDestroy();
        // apiClient is still null if buildFitnessClient never ran for this activity.
        if (apiClient != null) {
            if (apiClient.e() || apiClient.f()) {
                apiClient.d();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle the up button.
        boolean result = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Check if Google Play Services is installed on the device.
        final int check = com.google.android.gms.common.e.a(this);
        boolean isAvailable = false;
        switch (check) {
            // Result codes 0 to 3 are treated as Play Services being present.
            case 0:
            case 1:
            case 2:
            case 3:
                isAvailable = true;
                break;
            default:
        }

        // Hide the Google Fit controls when Play Services are missing.
        if (!isAvailable) {
            findViewById(R.id.go_button).setVisibility(View.GONE);
            findViewById(R.id.fit_text).setVisibility(View.GONE);
            findViewById(R.id.play_services_missing_text)
            .setVisibility(View.VISIBLE);
            findViewById(R.id.google_fit_button_history_log).setVisibility(
                    View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // This is read back under the same key in onCreate.
        outState.putBoolean(KEY_RESOLVING, resolvingError);
    }
}
