package com.velnenor.hostapp.swr30.accessory;

/**
 * Result indicating success or failure of an operation (such as a command sent via an
 * {@link Accessory}).
 */
public enum OperationResult {
    /**
     * The operation failed
     */
    FAILED,
    /**
     * The operation succeeded
     */
    SUCCEEDED
}
