package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.velnenor.hostapp.swr30.R;

/**
 * The messages fragment.
 * <p>
 * This fragment shows the preferences from the settings_main.xml file.
 * </p>
 */
public class MessagesFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PreferenceFragment sets up its preference manager in super.onCreate, so preferences can
        // only be added after it.
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_main);
    }
}
