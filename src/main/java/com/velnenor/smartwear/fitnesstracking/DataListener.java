/*
 * Callback given each non-empty batch of records the tracker dispatches.
 */
package com.velnenor.smartwear.fitnesstracking;

import java.util.List;

public interface DataListener {

    void onDataReceived(List<FitnessRecord> entries);
}
