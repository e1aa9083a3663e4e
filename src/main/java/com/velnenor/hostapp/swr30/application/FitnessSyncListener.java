/*
 * Ties fitness syncing to the accessory connection. On connect it subscribes the
 * ProgressForwarder's result listener and its fitness data and goal callbacks, and registers the
 * forwarder once as a completion listener of its FitnessTracker. It then schedules a fitness data
 * poll, notifies completion listeners and refreshes progress and goals where those hooks are set.
 * On disconnect it undoes each subscription, clears the forwarder's last sample and cancels the
 * poll.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.activitylog.ProgressForwarder;
import com.velnenor.smartwear.fitnesstracking.FitnessDataRequestReceiver;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;

/**
 * A listener that will receive events when an accessory is connected or disconnected.
 */
final class FitnessSyncListener implements AccessoryListener {

    final AppConstants owner;
    final ProgressForwarder wearableSettings;
    final FitnessTracker fitnessReceiver;

    /**
     * @param fitnessReceiver the fitness tracker listening for fitness service events.
     */
    FitnessSyncListener(
            AppConstants owner, ProgressForwarder wearableSettings, FitnessTracker fitnessReceiver) {

        this.owner = owner;
        this.wearableSettings = wearableSettings;
        this.fitnessReceiver = fitnessReceiver;
    }

    /**
     * Callback when the accessory connects.
     * <p/>
     * Attaches listeners to the fitness tracker and schedules a new poll for fitness data
     */
    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        ProgressForwarder service = this.wearableSettings;
        service.activitySync.resultSubject.addListener(service.listener);
        service.service.addFitnessDataListener(service.progressCallback);
        service.service.addGoalListener(service.sampleCallback);
        FitnessTracker service1 = service.service;
        // The contains check keeps a second connect without a disconnect in between from adding
        // the forwarder twice, so each completion reaches it once.
        if (!service1.completionListeners.contains(service)) {
            service1.completionListeners.add(service);
        }
        FitnessTracker receiver = this.fitnessReceiver;
        FitnessDataRequestReceiver.schedulePoll(receiver.context);
        receiver.notifyCompletionListeners();
        // listener and control may be null; each refresh runs only when its hook is set.
        if (receiver.listener != null) {
            receiver.listener.reloadProgress();
        }
        if (receiver.control != null) {
            receiver.control.refreshGoals();
        }
    }


    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        ProgressForwarder service = this.wearableSettings;
        FitnessTracker service1 = service.service;
        service1.completionListeners.remove(service);
        service.activitySync.resultSubject.removeListener(service.listener);
        service.service.removeFitnessDataListener(service.progressCallback);
        service.service.removeGoalListener(service.sampleCallback);
        // Cleared so no sample from the ended connection stays on the forwarder.
        service.lastSample = null;
        FitnessDataRequestReceiver.cancelPoll(this.fitnessReceiver.context);
    }
}
