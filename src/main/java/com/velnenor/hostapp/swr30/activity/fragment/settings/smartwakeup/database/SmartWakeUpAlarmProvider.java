package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database;

import android.net.Uri;

import com.velnenor.smartwakeup.library.database.SmartWakeUpDatabaseHelper;
import com.velnenor.smartwakeup.library.provider.SmartWakeUpProvider;

/**
 * Content provider for SmartWakeUp.
 */
public class SmartWakeUpAlarmProvider extends SmartWakeUpProvider {

    /** URI for this provider. */
    public static final Uri CONTENT_URI = Uri.parse("content://com.velnenor.hostapp.swr30.smartwakeup.provider/alarm");

    /**
     * Must match the authority inside CONTENT_URI. DeleteConfirmListener deletes through that URI,
     * so both strings have to change together.
     */
    @Override
    protected final String getAuthority() {
        return "com.velnenor.hostapp.swr30.smartwakeup.provider";
    }

    /**
     * The helper returned here supplies the seed rows defined in SmartWakeUpAlarmSeeder.
     */
    @Override
    protected final SmartWakeUpDatabaseHelper createDbHelper() {
        return new SmartWakeUpAlarmSeeder(getContext());
    }

}
