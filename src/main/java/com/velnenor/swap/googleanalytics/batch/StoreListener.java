/*
 * Listener for event store changes, carrying no data (Void).
 */
package com.velnenor.swap.googleanalytics.batch;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface StoreListener extends Listener<Void> {
}
