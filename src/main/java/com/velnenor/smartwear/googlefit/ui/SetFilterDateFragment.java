package com.velnenor.smartwear.googlefit.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Class used to show a dialog with a date picker to enable the user to enter
 * the date of the filter.
 *
 */
public class SetFilterDateFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Never set in this class. While it is null, a picked date is dropped.
     */
    DateFilterListener dateListener;

    private long timestamp;

    public static SetFilterDateFragment newInstance(long timeStamp) {
        SetFilterDateFragment fragment = new SetFilterDateFragment();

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
        // The retained instance keeps its fields across configuration changes.
        setRetainInstance(true);
        // Without the argument this is 0, which the picker shows as the epoch date in the local
        // time zone.
        timestamp = getArguments().getLong("argument_timestamp", 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date(timestamp));
        // Calendar months run 0 to 11, the range DatePickerDialog takes and returns in onDateSet,
        // so no offset is applied either way.
        DatePickerDialog dialog = new DatePickerDialog(
                getActivity(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        return dialog;
    }

    /**
     * Pass the selected date on to the DateFilterListener, if one is set.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (dateListener != null) {
            dateListener.onDateFilterSet(year, month, day);
        }
    }

}
