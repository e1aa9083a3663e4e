/*
 * Listener interface that adds no methods of its own.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface SyncListener extends Listener {

}
