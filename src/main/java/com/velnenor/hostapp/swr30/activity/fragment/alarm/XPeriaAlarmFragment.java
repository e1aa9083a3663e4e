/*
 * Shows the alarm settings screen from a preference XML and keeps the summary of the
 * sound-and-vibration preference in step with its stored value. onCreate stores "vibrate" when no
 * value exists. onResume registers for changes and refreshes the summary, and onPause unregisters.
 * Summaries therefore update live only while the screen is in the foreground.
 */
package com.velnenor.hostapp.swr30.activity.fragment.alarm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnenor.hostapp.swr30.R;

@SuppressWarnings("deprecation")
public class XPeriaAlarmFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences preferences;

    /**
     * Maps the stored value to a summary. Exactly "vibrate" shows the vibration-only text, and any
     * other value, including the empty default used when nothing is stored, shows the
     * sound-and-vibration text.
     */
    private void getNotificationListSummary(Preference preference, String value) {
        if (TextUtils.equals("vibrate", value)) {
            preference.setSummary(getString(R.string.sound_and_vibration_option_vibration));
        } else {
            preference.setSummary(getString(R.string.sound_and_vibration_option_both));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Seeding happens before the XML is loaded, so the preference finds "vibrate" stored on
        // first run. An existing choice is never overwritten.
        if (!preferences.contains("preference_alarm_sound_and_vibration_option")) {
            preferences.edit().putString("preference_alarm_sound_and_vibration_option",
                    "vibrate").apply();
        }

        addPreferencesFromResource(R.xml.settings_xperia_alarm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xperia_alarm, container, false);

        ListView lv = (ListView) view.findViewById(android.R.id.list);
        // Remove all padding from the list.
        lv.setPadding(0, 0, 0, 0);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume. Changes made while paused are caught up by the
        // summary refresh there.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        preferences.registerOnSharedPreferenceChangeListener(this);

        getNotificationListSummary(findPreference("preference_alarm_sound_and_vibration_option"),
                preferences.getString("preference_alarm_sound_and_vibration_option", ""));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the sound-and-vibration key is handled, and changes to other preferences are
        // ignored.
        if ("preference_alarm_sound_and_vibration_option".equals(key)) {
            String prefValue = sharedPreferences.getString(key, "");
            Preference soundAndVibration = findPreference(key);
            getNotificationListSummary(soundAndVibration, prefValue);
        }
    }
}
