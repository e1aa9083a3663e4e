/*
 * Shows a multiple-choice dialog of the seven weekdays and converts between the checked rows and a
 * Repeatable bit mask. onCreate decodes the Repeatable argument into WeekdayItem rows and moves
 * Sunday to the end of the list. onAttach picks the listener, preferring the target fragment over
 * the activity. onCreateDialog builds the list from days, and toRepeatable turns the rows back
 * into a mask. The instance is retained, so days and listener survive configuration changes.
 */
package com.velnenor.smartwear.uicomponents.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velnenor.smartwear.uicomponents.StringResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Class used to show a dialog with a multiple choice list making it possible 
 * to select repeat days for an alarm. The target fragment or the activity has
 * to implement RepeatDaysSetListener
 */
public class WeekdaysRepeatFragment extends DialogFragment {
    RepeatDaysSetListener listener;
    AlertDialog dialog;

    WeekdayItem[] days;
    boolean allowNoSelectedDays;

    private Activity activity;

    public static final String TAG = WeekdaysRepeatFragment.class.getSimpleName();

    /**
     * Starts from an empty mask and sets or clears bit weekDay - 1 for each item, so row order
     * does not matter. For example, Sunday (1) and Monday (2) checked give 0b11 = 3. If a weekDay
     * appears twice, the later item wins. Any weekDay outside 1..7 throws
     * IllegalArgumentException.
     */
    static Repeatable toRepeatable(WeekdayItem[] items) {
        Repeatable repeatable = new Repeatable();
        for (WeekdayItem item : items) {
            int weekDay = item.weekDay;
            boolean checked = item.checked;
            if (weekDay <= 0 || weekDay > 7) {
                throw new IllegalArgumentException("weekDay out of range: " + weekDay);
            }
            // Bit (weekDay - 1) tells whether that day repeats
            if (checked) {
                repeatable.days = repeatable.days | 1 << (weekDay - 1);
            } else {
                repeatable.days = repeatable.days & ~(1 << (weekDay - 1));
            }
        }
        return repeatable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        
        // The argument is required, because r.days is read below with no null check.
        Repeatable r = (Repeatable)getArguments().getParcelable("argument_repeat_days");
        List<WeekdayItem> weekdayItems = new ArrayList<WeekdayItem>();
        Calendar cal = Calendar.getInstance();
        // i runs over Calendar's DAY_OF_WEEK values, Sunday = 1 to Saturday = 7, so bit i - 1 of
        // the mask belongs to day i. For example, days = 0b101 checks Sunday and Tuesday.
        for (int i = 1; i <= 7; i++) {
            cal.set(Calendar.DAY_OF_WEEK, i);
            String weekDay = cal.getDisplayName(
                    Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
            boolean checked = ((r.days >> (i - 1) & 1)) > 0;
            // Upper-cases only the first character of the localized name and assumes the name is
            // not empty.
            weekDay = weekDay.substring(0, 1).toUpperCase(Locale.getDefault()) + weekDay.substring(1);
            weekdayItems.add(new WeekdayItem(checked, weekDay, i));
        }

        // Moving Sunday to the end makes the list start on Monday. Each item keeps weekDay 1 for
        // Sunday, so the mask built by toRepeatable is unchanged.
        WeekdayItem sunday = weekdayItems.get(0);
        weekdayItems.remove(0);
        weekdayItems.add(sunday);
        
        days = weekdayItems.toArray(new WeekdayItem[weekdayItems.size()]);
        // Read with getBoolean, so an absent argument means false.
        allowNoSelectedDays = getArguments().getBoolean("argument_allow_no_selected_days");
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        
        // Verify that the target fragment or the host activity implements the callback interface
        if (getTargetFragment() != null && getTargetFragment() instanceof RepeatDaysSetListener) {
            listener = (RepeatDaysSetListener)getTargetFragment();
        } else {       
            if (!(activity instanceof RepeatDaysSetListener)) {
                // Neither the activity nor its targetFragment implements the interface, throw exception
                throw new ClassCastException("Activity " + activity.toString()
                        + " or targetFragment has to implement the OnRepeatDaysSetListener");
            }
            listener = (RepeatDaysSetListener) activity;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResources.uc_repeat);
        // Row positions match indexes in days, because both arrays are filled from it in order.
        builder.setMultiChoiceItems(getDayNames(), getDayChecked(), new DayChoiceListener(this));
        builder.setNegativeButton(android.R.string.cancel, new CancelListener(this));
        builder.setPositiveButton(android.R.string.ok, new OkListener(this));

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        this.dialog = dialog;
        return dialog;
    }
    
    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the dialog's dismissal
        // during view teardown from being reported back to this fragment.
        if(getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    private String[] getDayNames() {
        String[] dayNames = new String[days.length];
        for (int i = 0; i < days.length; i++) {
            dayNames[i] = days[i].name;
        }
        return dayNames;
    }

    private boolean[] getDayChecked() {
        boolean[] dayChecked = new boolean[days.length];
        for (int i = 0; i < days.length; i++) {
            dayChecked[i] = days[i].checked;
        }
        return dayChecked;
    }
}
