/*
 * Alarm vibration settings on SwitchPreferenceActivity. It supplies the title and the
 * preference_alarm_vibrate switch key, and shows an XPeriaAlarmFragment in the content container.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.alarm.XPeriaAlarmFragment;

/**
 * Shows the Xperia alarm settings.
 */
public class XperiaAlarmActivity extends SwitchPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected final int getTitleResId() {
        return R.string.title_alarm_vibration;
    }

    @Override
    protected final String getPreferenceKey() {
        return "preference_alarm_vibrate";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.empty_activity);

        // This is not guarded by savedInstanceState, so every creation replaces content with a new
        // fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, new XPeriaAlarmFragment())
                .commit();
    }
}
