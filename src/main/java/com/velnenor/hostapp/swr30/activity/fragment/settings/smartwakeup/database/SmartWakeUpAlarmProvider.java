/*
 * Serves the SmartWakeUp alarm data through the base AlarmProvider. It uses SmartWakeUpAlarmSeeder
 * as the database helper, so the initial rows come from that class.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database;

import android.net.Uri;

import com.velnenor.smartwakeup.library.helper.AlarmDatabaseHelper;
import com.velnenor.smartwakeup.library.provider.AlarmProvider;

/**
 * Content provider for SmartWakeUp.
 */
public class SmartWakeUpAlarmProvider extends AlarmProvider {

    /** URI for this provider. */
    public static final Uri CONTENT_URI = Uri.parse("content://com.velnenor.hostapp.swr30.smartwakeup.provider/alarm");

    @Override
    public final String getAuthority() {
        // Must match the authority inside CONTENT_URI, which callers such as the delete listener
        // use.
        return "com.velnenor.hostapp.swr30.smartwakeup.provider";
    }

    @Override
    public final AlarmDatabaseHelper createDbHelper() {
        return new SmartWakeUpAlarmSeeder(getContext());
    }

}
