/*
 * Listener type that receives each new CallInfo snapshot after a call state change.
 */
package com.velnenor.hostapp.telephony;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface CallInfoListener extends Listener<CallInfo> {
}
