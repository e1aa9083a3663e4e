/*
 * Checked exception for provider failures, created with or without a wrapped cause.
 */
package com.velnenor.weather.provider;

public final class ProviderException extends Exception {

    public ProviderException() {
    }

    public ProviderException(Exception e) {
        super(e);
    }
}
