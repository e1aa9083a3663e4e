/*
 * Returns the time chosen in a time picker to the fragment that opened it. The hour and minute go
 * into an Intent, which is delivered with RESULT_OK through the target fragment's
 * onActivityResult.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.TimePicker;

final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerFragment fragment;

    TimePickerListener(TimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Intent intent = new Intent();
        intent.putExtra("hour_extra", hourOfDay);
        intent.putExtra("minute_extra", minute);
        // A target fragment must have been set on the picker fragment before a time is chosen.
        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

}
