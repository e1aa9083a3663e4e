package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Listener notified with the {@link OperationResult} of an operation.
 */
public interface OperationResultListener extends Listener<OperationResult> {


}
