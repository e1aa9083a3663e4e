/*
 * Pairs a state with its result for stateSubject listeners; toString prints, for example,
 * SyncStatus{state=IDLE, result=FAILED}.
 */
package com.velnenor.hostapp.swr30.activitylog;

public final class SyncStatus {

    SyncState state;

    SyncResult result;

    public SyncStatus(SyncState state, SyncResult result) {
        this.state = state;
        this.result = result;
    }

    @Override
    public final String toString() {
        return String
                .format("%s{state=%s, result=%s}", getClass().getSimpleName(), this.state,
                        this.result);
    }
}
