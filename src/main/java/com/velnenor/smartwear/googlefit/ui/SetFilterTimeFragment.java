package com.velnenor.smartwear.googlefit.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Class used to show a dialog with a time picker to enable the user to enter
 * the time of the filter.
 *
 */
public class SetFilterTimeFragment extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    /**
     * Never set in this class. While it is null, a picked time is dropped.
     */
    TimeFilterListener timeListener;

    private long timestamp;
    private Context context;

    public static SetFilterTimeFragment newInstance(long timeStamp) {
        SetFilterTimeFragment fragment = new SetFilterTimeFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("argument_timestamp", timeStamp);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Retrieve the supplied arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes, and onCreate does
        // not run again for it.
        setRetainInstance(true);
        context = getActivity();
        // Without the argument this is 0, which shows as the epoch time of day in the local time
        // zone.
        timestamp = getArguments().getLong("argument_timestamp", 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getActivity();
        // Use the supplied timestamp as initial value.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timestamp));

        // Create a new instance of TimePickerDialog and return it.
        return new TimePickerDialog(context, this,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context));
    }

    /**
     * Pass the selected time on to the TimeFilterListener, if one is set.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // hour is 0 to 23 whichever display format was used.
        if (timeListener != null) {
            timeListener.onTimeFilterSet(hour, minute);
        }
    }

}
