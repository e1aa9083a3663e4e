/*
 * Lists the stored smart wake-up alarms and lets the user add, enable and delete them. A
 * CursorLoader queries SmartWakeUpAlarmProvider in alarm_index order and feeds each cursor to an
 * AlarmListAdapter shown in a multiple-choice ListView. Saves go through trySaveAlarm, which
 * checks conflicts only when enabling and sends any conflicts to the replace dialog; confirming
 * that dialog disables the conflicting alarms and retries. Accessory events, received only between
 * onResume and onPause, refresh the options menu, so adding an alarm is enabled only while
 * connected.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;
import com.velnenor.hostapp.swr30.activity.SmartWakeUpActivity;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database.SmartWakeUpAlarmProvider;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.DeleteCallback;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.DialogShower;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.ReplaceCallback;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpConfirmDeleteFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpReplaceFragment;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwakeup.library.database.AlarmTable;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * A Fragment implementation showing the available smart wake-up alarms and functionality to add a new alarm.
 */
public class SmartWakeUpFragment extends PreferenceFragment implements LoaderManager.LoaderCallbacks,
        AccessoryListener, DeleteCallback, ReplaceCallback {
	AlarmListAdapter adapter;
	ListView alarmList;
    SmartWakeUpAlarmManager alarmController;
    Accessory accessoryManager;

    android.support.v7.c.a actionMode;

	private AccessoryController accessorySettings;

    /**
     * Static entry point that forwards to the private trySaveAlarm and returns its result.
     */
    static boolean saveAlarm(SmartWakeUpFragment fragment, SmartWakeUpAlarm alarm, boolean enable) {
        return fragment.trySaveAlarm(alarm, enable);
    }

    /**
     * Attempts to save an alarm and shows a dialog if conflicting alarms are detected. If no conflict is detected the
     * alarm will be saved.
     *
     * @param alarm The alarm to save.
     * @param enable Whether the alarm is enabled; conflicts are only checked when enabling.
     * @return True if the alarm was successfully saved, false otherwise.
     */
    private boolean trySaveAlarm(SmartWakeUpAlarm alarm, boolean enable) {
        // Stays empty when disabling, so a disable always saves with no dialog; only enabling
        // calls getConflictingAlarms.
        SmartWakeUpAlarm[] alarmsInConflict = new SmartWakeUpAlarm[0];
        if (enable) {
            alarmsInConflict = alarmController.getConflictingAlarms(alarm);
        }
        if (alarmsInConflict.length == 0) {
            // enabled is written only on this path, so when conflicts are found this method leaves
            // the flag as it was.
            alarm.enabled = enable;
            alarmController.saveAlarm(alarm, true);
            accessorySettings.notifySettingsChanged();
            return true;
        } else {
            DialogShower
                    .showIfAbsent(getFragmentManager(),
                            SmartWakeUpReplaceFragment.newInstance(this, alarm, alarmsInConflict),
                            SmartWakeUpReplaceFragment.TAG);
            // false means nothing was saved yet; a save happens later only if the user confirms
            // through onReplaceConfirmed.
            return false;
        }
    }

    static void showOfflineChanges(SmartWakeUpFragment fragment) {
        DialogShower.showIfAbsent(fragment.getFragmentManager(),
                OfflineChangesFragment.newInstance(), OfflineChangesFragment.TAG);
    }

    /**
     * Asks for confirmation before deleting the alarms selected in the list.
     */
    static void showConfirmDelete(SmartWakeUpFragment fragment) {
        // Copies the adapter's selection into an array in list order; an empty selection gives an
        // empty array and the dialog is still shown.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        AlarmListAdapter adapter = fragment.adapter;
        SmartWakeUpAlarm[] alarms = new SmartWakeUpAlarm[adapter.selectedAlarms.size()];
        for (int i = 0; i < adapter.selectedAlarms.size(); i++) {
            alarms[i] = adapter.selectedAlarms.get(i);
        }
        DialogShower.showIfAbsent(fragmentManager,
                SmartWakeUpConfirmDeleteFragment.newInstance(fragment, alarms), SmartWakeUpConfirmDeleteFragment.TAG);
    }

    @Override
    public final void onAlarmsDeleted() {
        // actionMode is used only when non-null; the accessory is notified of the settings change
        // either way.
        if (null != actionMode) {
            actionMode.c();
        }
        accessorySettings.notifySettingsChanged();
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the add item follows the
        // connection; runOnUiThread runs the runnable at once on the UI thread and posts it
        // otherwise.
        getActivity().invalidateOptionsMenu();
        getActivity().runOnUiThread(new AccessoryConnectedRunnable(this));
    }

    @Override
    public final void onReplaceConfirmed(SmartWakeUpAlarm alarm, SmartWakeUpAlarm[] replaced) {
        // Disabling first lets the retried trySaveAlarm, which checks conflicts again, succeed; if
        // conflicts remain, the dialog opens again.
        alarmController.disableAlarms(replaced);
        trySaveAlarm(alarm, true);
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        getActivity().invalidateOptionsMenu();
        getActivity().runOnUiThread(new AccessoryDisconnectedRunnable(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses a loader with this id if one exists and otherwise calls
        // onCreateLoader; results arrive in onLoadFinished.
        getLoaderManager().initLoader(R.id.smart_wake_up_loader, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

		accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", getActivity());
        accessoryManager = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", getActivity());
        ScheduledAlarmManager scheduledAlarms = (ScheduledAlarmManager) SystemServices.getSystemService(
                "SCHEDULED_ALARMS_SERVICE", getActivity());
        alarmController = new SmartWakeUpAlarmManager(getActivity(), scheduledAlarms, accessoryManager);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null projection and selection fetch every column of every alarm row; sorting by
        // alarm_index ascending fixes the list order.
        return new CursorLoader(getActivity(), SmartWakeUpAlarmProvider.CONTENT_URI, null, null, null,
                "alarm_index asc");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_alarm_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_smart_wake_up, null);
        alarmList = (ListView) rootView.findViewById(android.R.id.list);
        adapter = new AlarmListAdapter(this, getActivity(), AlarmTable.columns, (byte) 0);
        alarmList.setAdapter(adapter);
        alarmList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return rootView;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Clearing the adapter's cursor on reset keeps it from reading a cursor the loader is
        // releasing.
        adapter.swapCursor(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_alarm) {

            // The row count is compared with the limit. With a limit of 5 and 5 rows, a toast
            // showing 5 appears and no editor opens; with 4 rows, the editor opens seeded with the
            // default_smart_wake_up_interval resource. Both branches consume the click.
            if (alarmList.getAdapter().getCount() >= alarmController.getMaxAlarms()) {
                Toast.makeText(getActivity(), getString(R.string.exceed_max_alarm_number, alarmController.getMaxAlarms()),
                        Toast.LENGTH_SHORT).show();
            } else {
                int defaultInterval = alarmController.context.getResources().getInteger(R.integer.default_smart_wake_up_interval);
                ((SmartWakeUpActivity)getActivity()).showFragment(SetSmartWakeUpFragment.newForInterval(defaultInterval));
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        accessoryManager.removeAccessoryListener(this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_add_alarm);
        // findItem returns null when the item is not in the menu, hence the check; the item is
        // enabled only while connected.
        if (item != null) {
            item.setEnabled(accessoryManager.isConnected());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause; notifyDataSetChanged redraws the rows from the
        // adapter's current cursor.
        accessoryManager.addAccessoryListener(this);
        android.support.v7.app.a ab = ((BaseAppCompatActivity) getActivity()).c().b();
        ab.c(14);
        adapter.notifyDataSetChanged();
    }
}
