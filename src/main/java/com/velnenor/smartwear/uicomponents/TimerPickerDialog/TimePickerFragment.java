/*
 * Wraps a TimePickerDialog in a DialogFragment. onAttach chooses who receives the picked time: the
 * target fragment if it implements OnTimeSetListener, otherwise the host activity, and it throws
 * if neither does. onCreateDialog then builds the picker from the hour, minute and title ID
 * arguments, in 12 or 24 hour form as the device is set.
 */
package com.velnenor.smartwear.uicomponents.TimerPickerDialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.os.Bundle;
import android.text.format.DateFormat;

public class TimePickerFragment extends DialogFragment {

    private Activity activity;
    private OnTimeSetListener timeSetListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (getTargetFragment() != null && getTargetFragment() instanceof OnTimeSetListener) {
            this.timeSetListener = (OnTimeSetListener) getTargetFragment();
        } else if (activity instanceof OnTimeSetListener) {
            this.timeSetListener = (OnTimeSetListener) activity;
        } else {
            // Failing at attach time exposes a host without the listener before any time can be
            // picked.
            throw new ClassCastException("Activity " + activity.toString() +
                    " or targetFragment has to implement the OnTimeSetListener");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing keys read as 0, so without hour and minute arguments the picker opens at 0:00.
        int hour = getArguments().getInt("hour_extra");
        int minute = getArguments().getInt("minute_extra");
        int titleId = getArguments().getInt("title_id_extra");
        // Create a new instance of TimePickerDialog and return it
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timeSetListener, hour, minute, DateFormat.is24HourFormat(activity));
        timePickerDialog.setTitle(titleId);
        return timePickerDialog;

    }
    @Override
    public void onDetach() {
        super.onDetach();
        // The listener field is not cleared here; the next onAttach sets it again or throws.
        this.activity = null;
    }
}
