package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.content.Context;

/**
 * The alarm repository the application builds: one-time alarms kept in the default shared
 * preferences.
 */
public class AlarmRepositoryImpl extends SharedPreferencesAlarmRepository {

    public AlarmRepositoryImpl(Context context) {
        super(context);
    }
}
