/*
 * Persists one-off scheduled alarm entries in the app's default shared preferences as two string
 * sets: the ids, and strings of the form id:time. getAll parses the time strings back into
 * entries, and replaceAll overwrites both sets in one edit. removeById reads everything, drops the
 * first entry with a matching id and writes the rest back.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SharedPreferencesAlarmRepository implements AlarmRepository {

    private static final Class<SharedPreferencesAlarmRepository> selfClass
            = SharedPreferencesAlarmRepository.class;

    /**
     * Used on every call to fetch the default shared preferences.
     */
    private Context context;

    public SharedPreferencesAlarmRepository(final Context c) {
        this.context = c;
    }

    @Override
    final public AlarmEntry removeById(final long alarmId) {
        List<AlarmEntry> alarmEntries = getAll();
        AlarmEntry entryToDelete = null;
        for (AlarmEntry e : alarmEntries) {
            if (e.alarmId == alarmId) {
                entryToDelete = e;
                break;
            }
        }
        if (entryToDelete != null) {
            alarmEntries.remove(entryToDelete);
            replaceAll(alarmEntries);
        }

        return entryToDelete;
    }

    @Override
    final public List<AlarmEntry> getAll() {
        final List<AlarmEntry> alarmEntries = new ArrayList<>();
        final String[] ids = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("scheduled_once_ids", new HashSet<String>())
                .toArray(new String[0]);
        final String[] times = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("scheduled_once_times", new HashSet<String>())
                .toArray(new String[0]);
        if (ids.length != times.length) {
            // The related lists of ids and times do not match.
            return alarmEntries;
        }

        for (int i = 0; i < ids.length; i++) {
            // Long.parseLong throws NumberFormatException for any stored value that is not a
            // decimal long.
            // Each time is stored as "id:time", so it is paired with its own id.
            final String[] pair = times[i].split(":");
            // For example, the stored string 7:90000 yields an entry with id 7 and time 90000.
            final AlarmEntry a = new AlarmEntry(Long.parseLong(pair[0]), Long.parseLong(pair[1]));
            alarmEntries.add(a);
        }
        return alarmEntries;
    }

    @Override
    final public void replaceAll(final List<AlarmEntry> alarms) {
        // Sets collapse duplicates. Two entries with id 7 and different times give one id string
        // but two time strings, so getAll then finds the sizes unequal and returns an empty list.
        final Set<String> ids = new HashSet<>();
        final Set<String> times = new HashSet<>();
        for (int i = 0; i < alarms.size(); i++) {
            final AlarmEntry entry = alarms.get(i);
            ids.add(String.valueOf(entry.alarmId));
            times.add(entry.alarmId + ":" + entry.alarmTime);
        }
        // Both sets go in one edit so they are replaced together; apply updates the in-memory
        // preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet("scheduled_once_ids", ids)
                .putStringSet("scheduled_once_times", times).apply();

    }

}
