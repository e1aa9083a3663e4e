/*
 * Rebuilds the smart wake-up summary off the main thread, reading the fragment's context, alarm
 * manager and accessory through the observer, then sets the text on the preference in
 * onPostExecute on the main thread.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.os.AsyncTask;

final class SmartWakeUpSummaryTask extends AsyncTask
{

    final AlarmProviderObserver observer;

    SmartWakeUpSummaryTask(AlarmProviderObserver alarmproviderobserver)
    {
        super();
        observer = alarmproviderobserver;
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return SettingsSummaries.getAlarmSummary(observer.fragment.mContext, observer.fragment.mAlarmService, observer.fragment.mAccessory);
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        CharSequence charsequence = (CharSequence)obj;
        observer.fragment.findPreference("preference_smart_wake_up").setSummary(charsequence);
    }
}
