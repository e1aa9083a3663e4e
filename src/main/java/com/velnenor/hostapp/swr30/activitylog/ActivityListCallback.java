/*
 * Passes each changed activity list straight to the tracker service through the forwarder's
 * dispatchData.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.ArrayList;

final class ActivityListCallback implements ActivityListListener {

    final ProgressForwarder forwarder;

    ActivityListCallback(ProgressForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onChange(ArrayList<FitnessRecord> activityList) {
        this.forwarder.service.dispatchData(activityList);
    }
}
