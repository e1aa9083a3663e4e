/*
 * Marks listeners that receive the call-handling switch's new enabled value.
 */
package com.velnenor.hostapp.telephony;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface CallHandlingListener extends Listener<Boolean> {
}
