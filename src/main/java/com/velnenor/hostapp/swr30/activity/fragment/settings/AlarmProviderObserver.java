/*
 * Watches the alarm provider for SettingsFragment and, on each reported change, starts a
 * background task that rebuilds the smart wake-up summary; registered in onResume and removed in
 * onPause.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.database.ContentObserver;

final class AlarmProviderObserver extends ContentObserver
{

    final SettingsFragment fragment;

    AlarmProviderObserver(SettingsFragment settingsfragment)
    {
        super(null);
        fragment = settingsfragment;
    }

    @Override
    public final boolean deliverSelfNotifications()
    {
        return true;
    }

    @Override
    public final void onChange(boolean flag)
    {
        (new SmartWakeUpSummaryTask(this)).execute(new Void[0]);
    }
}
