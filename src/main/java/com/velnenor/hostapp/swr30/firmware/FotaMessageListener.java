/*
 * Handles configuration messages from the accessory while an update runs. A status report ends the
 * update as FINISHED or FAILED and is passed on to OtaReporter. A progress message picks the
 * target slot on the firmware image and starts an UploadTask, or fails the update if a task is
 * already running. This class reads and writes the updater's state and uploadTask fields, which
 * UploadTask also changes from its background thread.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.os.AsyncTask;

import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.CallDuration;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Progress;
import com.velnenor.hostapp.swr30.proto.StatusReport;
import com.velnenor.ota.OtaReporter;
import com.velnenor.ota.status.OtaStatus;

final class FotaMessageListener implements MessageListener {

    final FirmwareUpdater updater;

    FotaMessageListener(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onMessage(Config message) {
        if (message.hasTheme()) {
            StatusReport status = message.theme;

            switch (status.status) {
                case STATUS_FOTA_DONE:
                    // DONE counts as success only when UploadTask has already set UPLOADED after
                    // the last chunk; a DONE that arrives earlier, or in any other state, fails
                    // the update.
                    if (updater.state != FotaState.UPLOADED) {
                        updater.setState(FotaState.FAILED);
                    } else {
                        updater.setState(FotaState.FINISHED);
                    }
                    break;
                case STATUS_BAD_FLASH:
                case STATUS_INVALID_CRC:
                case STATUS_BATTERY_LOW:
                case STATUS_NOT_AVAILABLE:
                    // Send a header with length -1 three times before failing
                    CallDuration fail_io = CallDuration.newBuilder()
                            .setDuration(-1L)
                            .buildPartial();
                    Config fail_ioMessage = Config.newBuilder()
                            .setCallDuration(fail_io)
                            .buildPartial();
                    updater.accessory.writeMessage(fail_ioMessage);
                    CallDuration fail_io_1 = CallDuration.newBuilder()
                            .setDuration(-1L)
                            .buildPartial();
                    Config fail_ioMessage_1 = Config.newBuilder()
                            .setCallDuration(fail_io_1)
                            .buildPartial();
                    updater.accessory.writeMessage(fail_ioMessage_1);
                    updater.accessory.writeMessage(
                            Config.newBuilder().setCallDuration(
                                    CallDuration.newBuilder().setDuration(-1L)
                                    .buildPartial() )
                            .buildPartial() );
                    updater.setState(FotaState.FAILED);
                    break;

                // Other statuses leave the state unchanged but are still reported below.
                default:
                    break;
            }

            String deviceName = updater.accessory.getDeviceName();
            String softwareVersion = updater.accessory.getFirmwareVersion();
            String connectionType = updater.accessory.getAddress();
            // Both version values given to the report are the same string read from the accessory.
            String oldFirmwareVersion = softwareVersion;
            // A status with no entry in the map, such as one that reaches the default case, gives
            // a null OtaStatus here.
            OtaStatus otaStatus = FirmwareUpdater.otaStatusMap.get(status.status);
            OtaReporter.report(deviceName, softwareVersion, connectionType, oldFirmwareVersion, otaStatus);
        } else if (message.hasInputInfo()) {
            Progress progress = message.inputInfo_;
            // FirmwareSourceImpl caches its image, so the slot chosen below is set on the same
            // object that the upload task reads; null means no image could be loaded.
            FirmwareImage firmware = updater.firmwareSource.openFirmware();
            if (firmware == null) {
                updater.setState(FotaState.FAILED);
                return;
            }
            // A value of 0 selects FIRST_SLOT, and any other value, for example 1, selects
            // SECOND_SLOT.
            boolean partition2 = (progress.value != 0);
            firmware.currentSlot = (partition2)
                    ? FirmwareSlot.SECOND_SLOT
                    : FirmwareSlot.FIRST_SLOT;

            // A second progress message during an upload is treated as a failure. cancel(true)
            // interrupts the task's thread, which breaks its ack wait. The field is cleared here
            // because AsyncTask does not call onPostExecute for a cancelled task.
            if (updater.isTaskRunning()) {
                updater.setState(FotaState.FAILED);

                if (updater.uploadTask != null && !updater.uploadTask.isCancelled()) {
                    updater.uploadTask.cancel(true);
                    updater.uploadTask = null;
                }
            } else {
                // A new task is created for each upload. The thread-pool executor lets it run
                // alongside other AsyncTasks instead of waiting on the default serial executor.
                updater.uploadTask = new UploadTask(updater, updater.accessory);
                updater.uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, firmware);
            }
        }
    }
}
