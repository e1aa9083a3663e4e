package com.velnenor.smartwear.fitnesstracking.goals;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Receives the ActivityProgress loaded by a FitnessEventSource.
 */
public interface FitnessDataListener extends Listener<ActivityProgress> {
}
