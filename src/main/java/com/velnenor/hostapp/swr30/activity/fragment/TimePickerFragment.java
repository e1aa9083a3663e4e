package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.utils.DateTimeUtils;

/**
 * Fragment to represent a time picker dialog.
 */
public class TimePickerFragment extends DialogFragment {

    /**
     * Public constructor to be Android standard compliant.
     */
    public TimePickerFragment() {
    }

    /**
     * Returns a new instance of this fragment
     *
     * @param hour Hour from 0 to 23
     * @param minute Minute from 0 to 59
     * @param titleId String resource id of the dialog title
     *
     * @return a new instance of this fragment
     */
    public static TimePickerFragment newInstance(final int hour, final int minute,
            final int titleId) {
        // Values travel in the arguments bundle so the dialog can be rebuilt with them when the
        // fragment is recreated.
        Bundle extras = new Bundle();
        extras.putInt("hour_extra", hour);
        extras.putInt("minute_extra", minute);
        extras.putInt("title_id_extra", titleId);
        TimePickerFragment tp = new TimePickerFragment();
        tp.setArguments(extras);
        return tp;
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Must be created through newInstance; with the bare constructor the arguments are null.
        Bundle args = getArguments();
        OnTimeSetListener timeSetListener = new TimePickerListener(this);
        // The 24 hour mode comes from DateTimeUtils for the current activity.
        TimePickerDialog tp = new TimePickerDialog(getActivity(), timeSetListener,
                args.getInt("hour_extra"),
                args.getInt("minute_extra"),
                DateTimeUtils.is24HourFormat(getActivity()));
        // The title is a string resource id, resolved by setTitle(int).
        tp.setTitle(args.getInt("title_id_extra"));
        return tp;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
