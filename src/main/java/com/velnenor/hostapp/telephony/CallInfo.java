/*
 * Snapshot of a call's state and its phone number, which may be null.
 */
package com.velnenor.hostapp.telephony;

public interface CallInfo {
    CallState getState();

    String getPhoneNumber();
}
