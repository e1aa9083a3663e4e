/*
 * Maps each firmware state change onto the update service. Upload and verification states mark the
 * update as started in persistent storage and forward the event as progress. Finished and failed
 * states broadcast a result action and stop the FOTA manager, and the remaining state clears the
 * started flag and stops the service.
 */
package com.velnenor.hostapp.swr30.firmware;

/**
 * Listens to firmware state changes and reflects them in the service and the persistent storage.
 */
final class ServiceStateObserver implements FirmwareStateObserver {
    final FirmwareUpdateService service;

    ServiceStateObserver(FirmwareUpdateService service) {
        this.service = service;
    }

    @Override
    public final void onChange(FirmwareStateEvent firmwareStateEvent) {
        switch (firmwareStateEvent.state) {
            case FIRMWARE_UPLOAD_IN_PROGRESS:
                // The flag is written on every progress event, so it stays set for as long as
                // upload or verification events keep arriving.
                service.persistentStorage.putBoolean("fota_started", true);
                service.sendProgress(firmwareStateEvent);
                break;
            case FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION:
                service.persistentStorage.putBoolean("fota_started", true);
                service.sendProgress(firmwareStateEvent);
                break;
            case FINISHED:
                service.sendAction("action_update_complete");
                service.fotaManager.stop();
                break;
            case FIRMWARE_UPLOAD_FAILED:
                service.sendAction("action_upload_failed");
                service.fotaManager.stop();
                break;
            default:
                // IDLE is the only enum constant not listed above, so it lands here; the started
                // flag is cleared before the service is stopped.
                service.persistentStorage.putBoolean("fota_started", false);
                service.stopServiceSafely();
                break;
        }
    }
}
