/*
 * Listener for lists of FitnessRecord, implemented by ActivityListCallback.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.ArrayList;

public interface ActivityListListener extends Listener<ArrayList<FitnessRecord>> {

}
