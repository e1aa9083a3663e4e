/*
 * Lists request commands, where RESET with number 1 is the only constant, and maps numbers back to
 * constants.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum Command {
    RESET(1);
    
    final int number;

    /** The wire number, the same as number. */
    final int value;

    private Command(final int number) {
        this.number = number;
        this.value = number;
    }

    /**
     * Returns RESET for 1 and null for every other number, which parseFromStream then drops.
     */
    public static Command forNumber(final int value) {
        final Command command;
        switch (value) {
            case 1: {
                command = Command.RESET;
                break;
            }
            default: {
                command = null;
            }
        }
        return command;
    }
    
    private static m<Command> PARSER = new CommandParser();
}
