/*
 * Numbers the app sections 0 through 7 in declaration order, and forNumber maps each number back.
 */
package com.velnenor.hostapp.swr30.proto;

public enum AppSection {

    HOME(0),

    REMOTE_APP(1),

    NOTIFICATIONS(2),

    CALL(3),

    LIFE_BOOKMARK(4),

    ACTIVITY_DETAILS(5),

    WATCHFACE(6),

    VOICE_COMMAND(7);

    private static com.google.c.m<AppSection> PARSER = new AppSectionParser();

    public final int number;

    /**
     * The constructor argument is stored as number, the value forNumber switches on.
     */
    AppSection(int index) {
        this.number = index;
    }

    public static AppSection forNumber(int value) {
        switch (value) {
            case 0: return HOME;
            case 1: return REMOTE_APP;
            case 2: return NOTIFICATIONS;
            case 3: return CALL;
            case 4: return LIFE_BOOKMARK;
            case 5: return ACTIVITY_DETAILS;
            case 6: return WATCHFACE;
            case 7: return VOICE_COMMAND;
            // Any value outside 0 to 7, for example 8 or -1, gives null, which callers must check.
            default: return null;
        }
    }
}
