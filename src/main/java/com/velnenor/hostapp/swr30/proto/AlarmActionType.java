/*
 * Alarm actions with their wire numbers, SNOOZE as 1 and DISMISS as 2; forNumber returns null for
 * any other number, such as 0 or 3, which AlarmActionBuilder uses to drop unknown values.
 */
package com.velnenor.hostapp.swr30.proto;

public enum AlarmActionType {

    SNOOZE(1), 
    DISMISS(2);

    private static com.google.c.m<AlarmActionType> PARSER = new AlarmActionTypeParser();
    final int number;

    AlarmActionType(int number) {
        this.number = number;
    }

    public static AlarmActionType forNumber(final int value) {
        switch (value) {
            case 1:
                return SNOOZE;
            case 2:
                return DISMISS;
            default:
                return null;
        }
    }
}
