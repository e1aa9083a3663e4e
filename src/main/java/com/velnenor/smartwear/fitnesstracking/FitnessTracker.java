package com.velnenor.smartwear.fitnesstracking;

import android.content.Context;

import com.velnenor.smartwear.fitnesstracking.callbacks.GoalListener;
import com.velnenor.smartwear.fitnesstracking.callbacks.GoalSource;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessDataListener;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessEventSource;
import com.velnenor.smartwear.fitnesstracking.impl.ActivityEventStore;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogCleaner;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogRepository;
import com.velnenor.smartwear.googlefit.GoogleFitManager;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Dispatches fitness data to the registered data listeners and forwards goal and fitness event
 * listener registration.
 * <p>
 * The <code>FitnessTracker</code> exposes data
 * {@link #dispatchData(List fitnessDataEntries)} to any interested parties.
 *
 * @see FitnessRecordWrapper
 */
public class FitnessTracker implements GoalSource, FitnessEventSource {

    private static final Class<FitnessTracker> CLASS = FitnessTracker.class;

    public final ActivityLogRepository recordStorage;
    private final ActivityLogCleaner summaryStorage;
    private final ActivityEventStore sensorSource;

    public final GoalSource control;
    public final FitnessEventSource listener;
    public final Context context;

    private final Executor executor;

    /**
     * Copy-on-write lists let listeners be added while a dispatch or notify is iterating; each
     * loop sees a snapshot.
     */
    public final List<CompletionListener> completionListeners =
            new CopyOnWriteArrayList<CompletionListener>();

    List<DataListener> dataListeners = new CopyOnWriteArrayList<DataListener>();

    private TrackingState state;
    private final MainThreadNotifier<TrackingState> stateHolder =
            new MainThreadNotifier<TrackingState>();

    public FitnessTracker(Context context, GoalSource control, FitnessEventSource listener,
            ActivityLogRepository recordRepository, ActivityEventStore sensorStore,
            ActivityLogCleaner summaryRepository, Executor executor) {

        this.context = context;
        this.executor = executor;

        this.control = control;
        this.listener = listener;
        this.recordStorage = recordRepository;
        this.sensorSource = sensorStore;
        this.summaryStorage = summaryRepository;

        // The repository and the event store are always the first two data listeners, so both
        // receive every dispatched batch.
        addDataListener(recordStorage);
        addDataListener(sensorStore);

        // A new tracker starts in ENDED_SUCCESS, not STARTED.
        state = TrackingState.ENDED_SUCCESS;
    }

    /**
     * Method from GoalSource
     */
    @Override
    public final void refreshGoals() {
        control.refreshGoals();
    }

    /**
     * Method from GoalSource
     */
    @Override
    public final void addGoalListener(GoalListener goalListener) {
        control.addGoalListener(goalListener);
    }

    /**
     * Method from FitnessEventSource
     */
    @Override
    public final void addFitnessDataListener(FitnessDataListener listener) {
        // this.listener is the event source field, not the parameter of the same name.
        this.listener.addFitnessDataListener(listener);
    }

    /**
     * Adds a listener for dispatched fitness data, unless it is already added.
     *
     * @param dataListener A listener for the newly dispatched fitness data
     */
    public final void addDataListener(DataListener dataListener) {
        // contains uses equals, so a listener equal to one already registered is skipped.
        if (!dataListeners.contains(dataListener)) {
            this.dataListeners.add(dataListener);
        }
    }

    /**
     * Adds the Google Fit manager as a data listener, so it receives every dispatched batch.
     *
     * @param googleFitManager the manager that inserts the data into Google Fit
     */
    public final void setGoogleFitManager(GoogleFitManager googleFitManager) {
        addDataListener(googleFitManager);
    }

    /**
     * Dispatches a collection of fitness data to the data listeners on the executor. An empty
     * collection is not dispatched.
     *
     * @param dataEntries the data entries to dispatch
     */
    public final void dispatchData(List<FitnessRecord> dataEntries) {
        // The list is handed on without a copy, so changes made by the caller after this call
        // reach the listeners.
        if (dataEntries.size() > 0) {
            // Listeners run on the executor's thread, not on the caller's.
            executor.execute(new DataDispatchTask(this, dataEntries));
        }
    }

    /**
     * Method from FitnessEventSource
     */
    @Override
    public final void reloadProgress() {
        listener.reloadProgress();
    }

    /**
     * Method from GoalSource
     */
    @Override
    public final void removeGoalListener(GoalListener goalListener) {
        control.removeGoalListener(goalListener);
    }

    /**
     * Method from FitnessEventSource
     */
    @Override
    public final void removeFitnessDataListener(FitnessDataListener listener) {
        this.listener.removeFitnessDataListener(listener);
    }

    public final void notifyCompletionListeners() {
        // Runs on the caller's thread, for example inside the poll receiver's onReceive.
        for (CompletionListener listener : completionListeners) {
            listener.onCompleted();
        }
    }
}
