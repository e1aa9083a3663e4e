package com.velnenor.hostapp.swr30.firmware;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;
import com.velnenor.smartwear.hostapp.util.Notifier;

/**
 * Keeps firmware update manager
 */
public class FotaManager {

    private static final Class<FotaManager> logTag = FotaManager.class;

    /**
     * Observer of the firmware updater's state.
     */
    final StateObserver stateObserver;

    /**
     * Objects listening for updates.
     */
    final Notifier<FirmwareStateEvent> stateDispatcher;

    /**
     * The link between the UI and the state updater.
     */
    final FirmwareUpdater updater;

    /**
     * Hold accessory that firmware updates should be sent to
     */
    final Accessory accessory;

    /**
     * A simple placeholder text to display when values are unavailable.
     */
    final String notAvailableText;

    PrivateBuildChecker buildChecker;

    /**
     * Keeps firmware updater state
     */
    FirmwareState state;
    int progress;

    /**
     * The object used to read the firmware images to upload.
     */
    final FirmwareSource firmwareSource;

    /**
     * Handler that runs the delayed poll task.
     */
    Handler handler;

    /**
     * Task that is posted with a delay on the handler.
     */
    Runnable pollTask;

    /**
     * Flag set by setActive() and cleared by setInactive().
     */
    private static boolean active;

    /**
     * Must run on a thread with a Looper, because the constructor creates a Handler bound to the
     * current thread.
     */
    public FotaManager(Context context, Accessory accessory, FirmwareSource firmwareSource) {
        this(context.getResources(), accessory, firmwareSource,
                new FirmwareUpdater(firmwareSource, accessory), new MainThreadNotifier(),
                new PrivateBuildChecker(context));
    }

    /**
     * @param resources
     * @param accessory
     * @param firmwareSource
     * @param updater
     * @param stateDispatcher
     * @param buildChecker
     */
    private FotaManager(Resources resources, Accessory accessory,
            FirmwareSource firmwareSource, FirmwareUpdater updater,
            Notifier<FirmwareStateEvent> stateDispatcher, PrivateBuildChecker buildChecker) {

        stateObserver = new UpdateEventHandler(this);
        pollTask = new UploadFailureTask(this);
        handler = new Handler();
        state = FirmwareState.IDLE;

        this.accessory = accessory;
        this.firmwareSource = firmwareSource;
        this.stateDispatcher = stateDispatcher;
        this.updater = updater;
        this.notAvailableText = resources.getString(R.string.about_not_available);
        this.buildChecker = buildChecker;
    }

    /**
     * Reposts the poll task to run after the given delay.
     */
    final void scheduleTimeout(long delayMillis) {
        // Removing first keeps at most one poll pending; rescheduling restarts the delay.
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, delayMillis);
    }

    /**
     * Progress is stored before dispatch so the event carries it.
     */
    final void setState(FirmwareState value, int progress) {
        this.progress = progress;
        setState(value);
    }

    final void setState(FirmwareState value) {
        state = value;

        FirmwareStateEvent event = new FirmwareStateEvent(state, progress);

        stateDispatcher.notifyListeners(event);
    }

    /**
     * Static and synchronized: the flag is shared by all instances and guarded by the class lock.
     */
    static synchronized void setActive() {
        active = true;
    }

    static synchronized void setInactive() {
        active = false;
    }

    static synchronized boolean isActive() {
        return active;
    }

    /**
     * Stop this {@link FotaManager}.
     */
    public final void stop() {
        // Listeners are told IDLE with progress 0 before they are cleared.
        progress = 0;
        setState(FirmwareState.IDLE);
        stateDispatcher.clear();

        FirmwareUpdater updater = this.updater;
        // Only the flag is set; the upload stops after its current chunk or ack wait.
        if (updater.isTaskRunning())
            updater.uploadTask.cancelled = true;
        // The updater's listeners likewise see IDLE before its dispatcher is cleared.
        updater.setState(FotaState.IDLE);
        updater.stateDispatcher.clear();

        // Drops any poll still pending so it cannot fire after stop.
        handler.removeCallbacks(pollTask);
    }
}
