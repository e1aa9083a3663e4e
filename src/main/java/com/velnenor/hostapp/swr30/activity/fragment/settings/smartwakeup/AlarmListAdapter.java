/*
 * Binds cursor rows of stored alarms to list rows, building a SmartWakeUpAlarm from each row and
 * filling its time and repeat text through the fragment's alarmController. Each row runs in one of
 * two modes set by selectionMode. Normally it shows an on/off switch, a tap opens the editor and a
 * long press starts selection; in selection mode it shows a check box and a tap toggles the row.
 * Column indexes are cached whenever changeCursor or swapCursor installs a cursor, and bindView
 * keeps selectedAlarms in step with the list's checked rows.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleCursorAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

import java.util.ArrayList;

final class AlarmListAdapter extends SimpleCursorAdapter {

    /**
     * When true, rows show check boxes instead of switches; AlarmLongClickListener sets it and
     * ActionModeCallback clears it.
     */
    boolean selectionMode;

    /**
     * Alarms the user has selected; selectAlarm keeps out entries already present by equals, and
     * ActionModeCallback empties it when selection ends.
     */
    ArrayList<SmartWakeUpAlarm> selectedAlarms = new ArrayList<>();

    /**
     * Column positions are read from the current cursor by updateColumnIndexes; getColumnIndex
     * gives -1 for any column the cursor lacks.
     */
    private int idColumn;

    private int alarmIndexColumn;

    private int hourColumn;

    private int minuteColumn;

    private int smartIntervalColumn;

    private int repeatColumn;

    private int enabledColumn;

    private int hasAlarmSignalColumn;

    private int deviceIdColumn;

    final SmartWakeUpFragment fragment;

    private AlarmListAdapter(SmartWakeUpFragment fragment, Context context, String[] from) {
        // Starts with no cursor and no target view ids, and flag 2 is
        // CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER. Rows are filled by the overridden
        // bindView, not by a from/to mapping.
        super(
                context,
                R.layout.pref_smart_wake_up_switch,
                null,
                from,
                (int[]) null,
                2
        );
        this.fragment = fragment;
    }

    AlarmListAdapter(SmartWakeUpFragment fragment, Context context, String[] from, byte marker) {
        this(fragment, context, from);
    }

    private void updateColumnIndexes(Cursor cursor) {
        // A null cursor leaves the previous indexes in place.
        if (cursor != null) {
            idColumn = cursor.getColumnIndex("_id");
            alarmIndexColumn = cursor.getColumnIndex("alarm_index");
            hourColumn = cursor.getColumnIndex("hour");
            minuteColumn = cursor.getColumnIndex("minute");
            smartIntervalColumn = cursor.getColumnIndex("smart_interval");
            repeatColumn = cursor.getColumnIndex("repeat");
            enabledColumn = cursor.getColumnIndex("enabled");
            hasAlarmSignalColumn = cursor.getColumnIndex("has_alarm_signal");
            deviceIdColumn = cursor.getColumnIndex("device_id");
        }
    }

    /**
     * Adds only if no equal alarm is present, so repeated binds of a checked row do not add it
     * twice.
     */
    void selectAlarm(final SmartWakeUpAlarm alarm) {
        if (!selectedAlarms.contains(alarm)) {
            selectedAlarms.add(alarm);
        }
    }

    final void deselectAlarm(final SmartWakeUpAlarm alarm) {
        selectedAlarms.remove(alarm);
    }

    @Override
    public final void bindView(final View view, final Context context, final Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        final int position = cursor.getPosition();

        // A fresh alarm object is built on every bind. Int flags become booleans by > 0, so 1
        // gives true and 0 gives false.
        final SmartWakeUpAlarm alarm = new SmartWakeUpAlarm(
                cursor.getInt(alarmIndexColumn),
                cursor.getInt(idColumn),
                cursor.getInt(enabledColumn) > 0,
                cursor.getInt(hourColumn),
                cursor.getInt(minuteColumn),
                cursor.getInt(smartIntervalColumn),
                cursor.getInt(repeatColumn),
                cursor.getInt(deviceIdColumn),
                cursor.getInt(hasAlarmSignalColumn) > 0);

        holder.title.setText(fragment.alarmController.getTimeText(alarm));

        final SpannableStringBuilder summaryValue = fragment.alarmController.getRepeatText(alarm, false);
        // An empty repeat text sets the summary view to GONE so it takes no space in the row.
        if (summaryValue.length() > 0) {
            holder.summary.setVisibility(View.VISIBLE);
            holder.summary.setText(summaryValue);
        } else {
            holder.summary.setVisibility(View.GONE);
        }

        // Disable the control when no accessory is connected.
        holder.switchView.setEnabled(fragment.accessoryManager.isConnected());

        // Rows are recycled, so old listeners are removed before any setChecked below; otherwise
        // setting the switch could fire the previous row's AlarmToggleListener with that row's
        // alarm.
        holder.switchView.setOnCheckedChangeListener(null);
        holder.header.setOnClickListener(null);
        holder.header.setOnLongClickListener(null);

        holder.switchView.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        if (!selectionMode) {
            // The switch state is set before the new toggle listener is attached, so this
            // programmatic change saves nothing.
            holder.switchView.setChecked(alarm.enabled);
            holder.switchView.setOnCheckedChangeListener(
                    new AlarmToggleListener(this, alarm, holder));
            holder.switchView.setOnClickListener(new SwitchClickListener(this));
            holder.header.setOnClickListener(new AlarmEditClickListener(this, alarm));
            holder.header.setOnLongClickListener(new AlarmLongClickListener(this, position, alarm));
        } else {
            // Here the list's checked state decides both the check box and selectedAlarms, so rows
            // checked by mark-all join the selection once bound. No long-click listener is set in
            // this mode.
            final boolean itemChecked = fragment.alarmList.isItemChecked(position);
            holder.checkBox.setChecked(itemChecked);
            if (itemChecked) {
                selectAlarm(alarm);
            } else {
                deselectAlarm(alarm);
            }
            holder.header.setOnClickListener(
                    new AlarmCheckClickListener(this, position, holder, alarm));
        }
    }

    @Override
    public final void changeCursor(final Cursor cursor) {
        // Indexes are refreshed before the superclass installs the cursor, so any bind that
        // follows reads the new cursor's columns.
        updateColumnIndexes(cursor);
        super.changeCursor(cursor);
    }

    @Override
    public final long getItemId(final int position) {
        // Moves the adapter's cursor to the position and returns its _id as a long; a cursor must
        // already be set.
        final Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return cursor.getLong(idColumn);
    }

    @Override
    public final View newView(final Context context, final Cursor cursor, final ViewGroup viewGroup) {
        final View view = android.view.View.inflate(
                context, R.layout.pref_smart_wake_up_switch, null);

        // The holder is stored as the view's tag so bindView can fetch the child views without
        // looking them up again.
        final ViewHolder holder = new ViewHolder(this);
        holder.header = view.findViewById(R.id.header_setting);
        holder.title = (TextView) view.findViewById(android.R.id.title);
        holder.summary = (TextView) view.findViewById(android.R.id.summary);
        holder.switchView = (Switch) view.findViewById(R.id.switchWidget);
        holder.checkBox = (CheckBox) view.findViewById(R.id.checkboxWidget);

        view.setTag(holder);

        return view;
    }

    @Override
    public final Cursor swapCursor(final Cursor cursor) {
        updateColumnIndexes(cursor);
        return super.swapCursor(cursor);
    }

}
