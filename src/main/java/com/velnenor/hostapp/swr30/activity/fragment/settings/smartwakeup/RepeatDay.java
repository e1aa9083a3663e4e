package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

/**
 * One weekday in the repeat dialog: its label, whether it is checked, and its Calendar day
 * (1 = Sunday to 7 = Saturday).
 */
public class RepeatDay {

    public boolean checked;

    public String label;

    public int day;

    public RepeatDay(boolean checked, String label, int day) {
        this.checked = checked;
        this.label = label;
        this.day = day;
    }
}
