/*
 * A Listener narrowed to FirmwareStatus values, giving that type its own name.
 */
package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface FirmwareStatusListener extends Listener<FirmwareStatus> {}
