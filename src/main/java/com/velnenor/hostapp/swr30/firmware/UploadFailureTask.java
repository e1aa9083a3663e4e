/*
 * Forces the FOTA manager into the upload-failed state when run during upload, verification or an
 * earlier failure; in the idle or finished state it does nothing.
 */
package com.velnenor.hostapp.swr30.firmware;

final class UploadFailureTask implements Runnable {
    final FotaManager mFotaManager;

    UploadFailureTask(FotaManager fotaManager) {
        mFotaManager = fotaManager;
    }

    @Override
    public final void run() {
        switch (mFotaManager.state) {
            case FIRMWARE_UPLOAD_IN_PROGRESS:
            case FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION:
            case FIRMWARE_UPLOAD_FAILED:
                mFotaManager.setState(FirmwareState.FIRMWARE_UPLOAD_FAILED);
                break;

            default:
                break;
        }
    }
}
