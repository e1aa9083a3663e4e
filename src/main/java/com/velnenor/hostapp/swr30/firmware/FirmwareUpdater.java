package com.velnenor.hostapp.swr30.firmware;

import android.os.AsyncTask;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.CallDuration;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.FotaStatus;
import com.velnenor.ota.status.OtaStatus;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;
import com.velnenor.smartwear.hostapp.util.Notifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Firmware update delegate.
 * <p>
 * Use this class to handle the firmware update state machine and upload process.
 *
 * @see FotaActivity
 * @see FotaManager
 */
public class FirmwareUpdater {

    static final Class<FirmwareUpdater> logTag = FirmwareUpdater.class;

    /**
     * Only these five statuses have an OTA equivalent; get returns null for any other status, and
     * that null is passed on to the report.
     */
    static final Map<FotaStatus, OtaStatus> otaStatusMap;

    static {
        Map<FotaStatus, OtaStatus> temp = new HashMap<FotaStatus, OtaStatus>();
        temp.put(FotaStatus.STATUS_FOTA_DONE, OtaStatus.OTA_DONE);
        temp.put(FotaStatus.STATUS_BAD_FLASH, OtaStatus.OTA_BAD_FLASH);
        temp.put(FotaStatus.STATUS_INVALID_CRC, OtaStatus.OTA_INVALID_CRC);
        temp.put(FotaStatus.STATUS_BATTERY_LOW, OtaStatus.OTA_BATTERY_LOW);
        temp.put(FotaStatus.STATUS_NOT_AVAILABLE, OtaStatus.OTA_NOT_AVAILABLE);
        otaStatusMap = Collections.unmodifiableMap(temp);
    }

    /**
     * The current state
     */
    FotaState state;

    /**
     * % complete during the upload
     */
    int progress;

    /**
     * The source of firmware images.
     */
    final FirmwareSource firmwareSource;

    /**
     * The receiver of the firmware image.
     */
    final Accessory accessory;

    /**
     * The object used to notify listeners of state changes.
     */
    final Notifier<StateEvent> stateDispatcher;

    /**
     * Listens for FOTA status messages from the accessory.
     */
    final MessageListener accessoryListener = new FotaMessageListener(this);

    /**
     * Listener for connectivity changes. This is just to fail in case we get disconnected during
     * upload.
     */
    AccessoryListener connectionListener = new ConnectionListener(this);

    /**
     * The chunk uploader thread. Only active during upload phase!
     */
    UploadTask uploadTask;

    /**
     * Creates an instance and initializes a state machine.
     */
    public FirmwareUpdater(FirmwareSource firmwareSource, Accessory accessory) {
        // Listeners are notified through a MainThreadNotifier when this constructor is used.
        this(firmwareSource, accessory, new MainThreadNotifier());
    }

    /**
     * Injectable constructor
     *
     * @param stateDispatcher dispatcher for state events
     */
    private FirmwareUpdater(FirmwareSource firmwareSource, Accessory accessory,
            Notifier<StateEvent> stateDispatcher) {
        // A new updater starts IDLE with progress 0 and no upload task.
        state = FotaState.IDLE;

        this.firmwareSource = firmwareSource;
        this.accessory = accessory;
        this.stateDispatcher = stateDispatcher;
    }

    /**
     * Sends the total image length as a CallDuration inside a Config; the status listener sends -1
     * in the same message shape to signal failure.
     */
    void sendHeader(long totalByteCount) {
        CallDuration duration = CallDuration.newBuilder()
                .setDuration(totalByteCount)
                .buildPartial();
        Config message = Config.newBuilder()
                .setCallDuration(duration)
                .buildPartial();
        accessory.writeMessage(message);
    }

    /**
     * Every event carries the current progress field, so progress must be updated before calling
     * this. Setting the same state again is how UploadTask publishes progress.
     */
    final void setState(FotaState value) {
        state = value;

        StateEvent event = new StateEvent(state, progress);
        stateDispatcher.notifyListeners(event);
    }

    /**
     * A null task means none was started or onPostExecute already cleared it. A PENDING or RUNNING
     * task counts as running, and so does a cancelled one until it reaches FINISHED.
     */
    public final boolean isTaskRunning() {
        if (uploadTask == null)
            return false;

        return uploadTask.getStatus() != AsyncTask.Status.FINISHED;
    }
}
