/*
 * Runs a sync of the accessory's activity log and publishes the results. onCompleted, when the
 * sync is idle and the accessory is not disconnected, queues SyncRequestTask. On a successful
 * reply, SyncSuccessTask sets SYNC_IN_PROGRESS and starts the 10-second SyncTimer. Activity
 * messages then go to ActivityEventTask, which fills pendingActivities. finishSync runs when the
 * accessory reports no more activity or when the timer fires; it publishes a copy of the list
 * through resultSubject, clears the list and returns to IDLE. syncState, lastSyncTime and
 * pendingActivities are shared by executor tasks, the timer thread and listener callbacks, and
 * every state change goes out as a SyncStatus on stateSubject.
 */
package com.velnenor.hostapp.swr30.activitylog;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.fitnesstracking.CompletionListener;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;
import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

public class ActivityLogSync implements AccessoryListener, MessageListener,
        CompletionListener {

    public final MainThreadNotifier<ArrayList<FitnessRecord>> resultSubject =
            new MainThreadNotifier<>();

    final Accessory accessory;

    final SyncTimer timeout;

    final MainThreadNotifier<SyncStatus> stateSubject;

    /**
     * Filled by ActivityEventTask, and emptied by finishSync or when an entry forces a reset.
     */
    final List<FitnessRecord> pendingActivities = new ArrayList<>();

    final FloorCounterStore settings;

    final Executor executor;

    SyncState syncState = SyncState.IDLE;

    /**
     * Milliseconds since the epoch. It is set when a sync request succeeds and set to 0 when the
     * device reports busy.
     */
    long lastSyncTime;

    private static final Class<ActivityLogSync> selfClass = ActivityLogSync.class;

    public ActivityLogSync(Context context, Accessory accessory, SettingsStore settings) {
        this(context, accessory, new MainThreadNotifier<SyncStatus>(), settings);
    }

    private ActivityLogSync(Context context, Accessory accessory,
            MainThreadNotifier<SyncStatus> subject, SettingsStore settings) {
        this.accessory = accessory;
        // Registered in the constructor so a disconnect during a sync sets the state back to idle.
        this.accessory.addAccessoryListener(this);
        this.timeout = new SyncTimer(this);
        this.stateSubject = subject;
        this.settings = new FloorCounterStore(settings);
        this.executor = WakeLockExecutor.create(context, ActivityLogSync.class.getSimpleName());
    }

    @Override
    public final void onMessage(Config packet) {
        // Only messages with a profile or backlight part are queued; all other messages are
        // ignored here.
        if (packet.hasProfileName() || packet.hasBacklightConfig()) {
            this.executor.execute(new ActivityEventTask(this, packet));
        }
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        // A disconnect during a sync reports FAILED; the pending list is left as it is.
        if (isSyncing()) {
            updateState(SyncState.IDLE, SyncResult.FAILED);
        }
    }

    final void updateState(SyncState state, SyncResult result) {
        this.syncState = state;
        this.stateSubject.notifyListeners(new SyncStatus(state, result));
    }

    final void finishSync() {

        new StringBuilder("Activity log sequence completed for state ").append(syncState);

        int count = pendingActivities.size();

        // Listeners get a copy, so the clear below does not empty the list they received. For
        // example, 3 pending records give FINISHED_WITH_NEW_ACTIVITIES.
        resultSubject.notifyListeners(new ArrayList<>(pendingActivities));

        pendingActivities.clear();
        updateState(SyncState.IDLE, count > 0
                ? SyncResult.FINISHED_WITH_NEW_ACTIVITIES
                : SyncResult.FINISHED_WITH_NO_NEW_ACTIVITIES);
    }

    @Override
    public final void onCompleted() {

        // No new request is started while a sync is running.
        if (isSyncing()) {
        } else if (accessory.getConnectionState() != AccessoryConnectionState.DISCONNECTED) {
            this.executor.execute(new SyncRequestTask(this));
        }
    }

    public final boolean isSyncing() {
        return this.syncState != SyncState.IDLE;
    }

    /**
     * Compares only day of year, hour and minute, so the year is ignored. With lastSyncTime 0 this
     * is true only in the epoch's local minute of the year.
     */
    public final boolean wasSyncedThisMinute() {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(lastSyncTime);
        return c2.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR)
                && c2.get(Calendar.HOUR_OF_DAY) == c1.get(Calendar.HOUR_OF_DAY)
                && c2.get(Calendar.MINUTE) == c1.get(Calendar.MINUTE);
    }
}
