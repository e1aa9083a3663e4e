/*
 * Wraps a TimePickerDialog in a DialogFragment, preset to a given hour and minute. newInstance
 * stores the time and a fixed title string id in the arguments and keeps the OnTimeSetListener in
 * a field. onCreateDialog reads them back and passes the listener straight to the dialog, which
 * calls it when a time is set.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;

/**
 * Helper class for showing the TimePickerDialog.
 */
public class TimePickerFragment extends DialogFragment {

    private static final String HOUR_EXTRA = "hour_extra";
    private static final String MINUTE_EXTRA = "minute_extra";

    private static final String TITLE_ID_EXTRA = "title_id_extra";

    private Activity activity;

    private TimePickerDialog.OnTimeSetListener listener;

    public static TimePickerFragment newInstance(int hour, int minute,
            TimePickerDialog.OnTimeSetListener listener) {

        Bundle arguments = new Bundle();
        arguments.putInt(HOUR_EXTRA, hour);
        arguments.putInt(MINUTE_EXTRA, minute);
        // The title is always this resource; callers cannot choose another one through
        // newInstance.
        arguments.putInt(TITLE_ID_EXTRA, R.string.smart_wake_up_dialog_latest);

        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arguments = getArguments();

        TimePickerDialog dialog = new TimePickerDialog(activity,
                listener,
                arguments.getInt(HOUR_EXTRA),
                arguments.getInt(MINUTE_EXTRA),
                DateTimeUtils.is24HourFormat(activity));
        dialog.setTitle(arguments.getInt(TITLE_ID_EXTRA));

        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no activity reference; onCreateDialog runs only
        // while the fragment is attached.
        activity = null;
    }
}
