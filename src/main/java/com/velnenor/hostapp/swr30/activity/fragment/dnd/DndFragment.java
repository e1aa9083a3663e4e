/*
 * Shows a preference screen whose single entry summarizes the accessory's do-not-disturb window
 * and opens the editor when tapped. The accessory controller and settings store are looked up in
 * onAttach, so they exist when onResume and onPause use them. While the fragment is resumed it
 * listens to the settings store and pushes the window to the accessory whenever the
 * "preference_dnd" value changes.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dnd;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class DndFragment
        extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final Class fragmentClass = DndFragment.class;

    private SettingsStore persistentStorage;
    private AccessoryController accessorySettings;

    public static DndFragment newInstance(boolean enabled) {
        DndFragment dndFragment = new DndFragment();
        Bundle args = new Bundle();
        // Read back in onResume to enable or disable the root view.
        args.putBoolean("enabled", enabled);
        dndFragment.setArguments(args);
        return dndFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE",
                activity);
        persistentStorage = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.settings_dnd);

        Preference dndPreference = findPreference("preference_dnd");

        // The listener replaces R.id.content with DndSetFragment and adds it to the back stack, so
        // back returns here.
        dndPreference.setOnPreferenceClickListener(new OpenDndSetListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dndView = inflater.inflate(R.layout.fragment_dnd, null);
        // remove listview padding
        ListView listView = (ListView) dndView.findViewById(android.R.id.list);
        listView.setPadding(0, 0, 0, 0);
        return dndView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        persistentStorage.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause, so store changes are pushed only while this
        // screen is in the foreground.
        persistentStorage.registerListener(this);

        TimeOfDay start = accessorySettings.getDndStart();
        TimeOfDay stop = accessorySettings.getDndStop();

        String startString = start.format(getActivity());
        String stopString = stop.format(getActivity());
        // The start and stop times are joined by the minus string, e.g. "22:00", minus, "07:00"
        // gives "22:00 <minus> 07:00".
        String summary = String.format("%s %s %s", startString, getString(R.string.minus), stopString);
        this.findPreference("preference_dnd").setSummary(summary);

        // Runs on every resume, so the flag from newInstance is reapplied each time the screen
        // returns.
        getView().setEnabled(this.getArguments().getBoolean("enabled"));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys do nothing; TextUtils.equals also copes with a null key.
        if (TextUtils.equals(key, "preference_dnd")) {
            accessorySettings.pushDndWindow();
        }
    }
}
