/*
 * Checked exception for an unmapped page state; its message is the state constant's name.
 */
package com.velnenor.hostapp.swr30.application.handler;

import com.velnenor.hostapp.swr30.proto.LifecycleState;

final class InvalidStateException extends Exception {

    public InvalidStateException(LifecycleState value) {
        super(value.name());
    }
}
