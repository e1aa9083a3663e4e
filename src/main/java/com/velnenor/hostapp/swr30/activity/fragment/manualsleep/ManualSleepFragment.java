/*
 * Shows whether manual or automatic sleep tracking is selected and the stored manual sleep start
 * and stop times, and lets the user switch between the two modes. onAttach fetches the accessory
 * controller and the settings store. onResume reads the mode flag from storage and the times from
 * the controller, then calls updateViews to sync the radio buttons and the enabled state of the
 * summary. Clicks on the summary row open the time editor through ManualSleepSetLauncher. Clicks
 * on the two mode rows go to the off and on listeners, which write manualSleepEnabled and call
 * back into updateViews.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * A view for setting up manual sleep.
 */
public class ManualSleepFragment extends Fragment {

    private static final Class fragmentClass = ManualSleepFragment.class;

    public static ManualSleepFragment newInstance() {
        return new ManualSleepFragment();
    }

    // the text showing the manual sleep start and stop times
    private TextView summaryText;
    // the layout holding the manual sleep summary
    private ViewGroup summaryLayout;

    /**
     * Package-private, like persistentStorage and manualSleepEnabled, so the mode listeners in
     * this package can store the new flag and call pushManualSleep through the fragment.
     */
    AccessoryController accessorySettings;
    SettingsStore persistentStorage;

    private RadioButton manualSleepButton;
    private RadioButton automaticSleepButton;

    boolean manualSleepEnabled;

    /**
     * Derives every mode-dependent widget from manualSleepEnabled alone, so callers must set that
     * field first. Both radio buttons are set explicitly, which leaves exactly one of them
     * checked.
     */
    final void updateViews() {
        // Toggle enabling/disabling everything of importance that is mutually exclusive
        summaryLayout.setEnabled(manualSleepEnabled);
        // Disabling a ViewGroup does not disable its children, so each child of the summary row is
        // switched on or off by hand.
        for (int i = 0; i < summaryLayout.getChildCount(); i++) {
            summaryLayout.getChildAt(i).setEnabled(manualSleepEnabled);
        }
        summaryText.setEnabled(manualSleepEnabled);

        automaticSleepButton.setChecked(!manualSleepEnabled);
        manualSleepButton.setChecked(manualSleepEnabled);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onResume, so both services are already set when onResume reads from
        // them.
        accessorySettings = (AccessoryController)
                SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", activity);
        persistentStorage = (SettingsStore)
                SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_manual_sleep, container, false);

        summaryText = (TextView) v.findViewById(R.id.tv_manual_sleep_summary);
        summaryLayout = (ViewGroup) v.findViewById(R.id.ll_setting_manual_sleep_summary);


        summaryLayout.setOnClickListener(new ManualSleepSetLauncher(this));
        v.findViewById(R.id.ll_setting_automatic_sleep_tracking).setOnClickListener(new ManualSleepOffListener(this));
        v.findViewById(R.id.ll_setting_manual_sleep_tracking).setOnClickListener(new ManualSleepOnListener(this));

        manualSleepButton = (RadioButton) v.findViewById(R.id.rb_manual_sleep);
        automaticSleepButton = (RadioButton) v.findViewById(R.id.rb_automatic_sleep);



        return v;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag and times are read again on every resume, so the summary shows new times after
        // the set screen stores them and finishes. A missing preference counts as automatic mode.
        manualSleepEnabled = persistentStorage.getBoolean("preference_manual_sleep", false);

        TimeOfDay timeOfDayFrom = accessorySettings.getManualSleepStart();
        TimeOfDay timeOfDayTo = accessorySettings.getManualSleepStop();
        String fullSummary = String.format("%s %s %s", timeOfDayFrom.format(getActivity()), getString(R.string.minus), timeOfDayTo.format(getActivity()));
        summaryText.setText(fullSummary);

        // Make sure we show the selected values
        updateViews();
    }
}
