/*
 * Checked exception signalling a key or press value with no mapping.
 */
package com.velnenor.hostapp.swr30.application.handler;

final class InvalidInputException extends Exception {
    public InvalidInputException(String value) {
        super(value);
    }
}
