/*
 * Reacts to the result of a sent request by resetting the owning accessory.
 */
package com.velnenor.hostapp.swr30.accessory;

/**
 * Resets the accessory once the request has succeeded.
 */
final class ConnectResultListener implements OperationResultListener {

    final Swr30Accessory owner;

    ConnectResultListener(Swr30Accessory owner) {
        this.owner = owner;
    }

    @Override
    public final void onChange(OperationResult result) {
        // A FAILED result is ignored and nothing is retried.
        if (result == OperationResult.SUCCEEDED) {
            owner.resetAccessory();
        }
    }

}
