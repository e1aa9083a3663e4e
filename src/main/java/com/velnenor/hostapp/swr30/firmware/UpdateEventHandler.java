/*
 * Translates upload events into FOTA manager states. The manager's timeout is rearmed on start and
 * again on upload, so each phase gets its own deadline, and the manager is marked inactive before
 * completion is reported.
 */
package com.velnenor.hostapp.swr30.firmware;

/**
 * Reacts to upload events and calls setState in the FotaManager to update its state.
 */
final class UpdateEventHandler
        implements StateObserver {
    final FotaManager mFotaManager;

    UpdateEventHandler(FotaManager fotaManager) {
        mFotaManager = fotaManager;
    }

    @Override
    public final void onChange(StateEvent event) {
        StateEvent stateEvent = (StateEvent) event;
        switch (stateEvent.state) {
            case STARTED:
                // 180000 ms gives the upload phase three minutes; the 120000 ms set at UPLOADED
                // gives verification two minutes.
                mFotaManager.scheduleTimeout(180000L);
                mFotaManager.setState(
                        FirmwareState.FIRMWARE_UPLOAD_IN_PROGRESS, stateEvent.progress);
                break;

            case UPLOADED:
                mFotaManager.scheduleTimeout(120000L);
                mFotaManager.setState(FirmwareState.FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION);
                break;

            default:
                break;

            case FINISHED:
                // setInactive is called on the class, so it acts on manager-wide state rather than
                // on mFotaManager alone.
                FotaManager.setInactive();
                mFotaManager.setState(FirmwareState.FINISHED);
                break;
            case FAILED:
                mFotaManager.setState(FirmwareState.FIRMWARE_UPLOAD_FAILED);
        }
    }
}
