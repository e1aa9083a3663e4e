package com.velnenor.weather.provider.impl.accuweather.v1;

/**
 * Exception thrown when a URL could not be built.
 */
public final class UrlException extends Exception {
    /**
     * Reference to URL builder causing the exception.
     */
    final UrlBuilder builder;

    /**
     * Create a new URL exception.
     *
     * @param builder
     * the builder causing the exception.
     * @param cause
     * the causing exception.
     */
    public UrlException(UrlBuilder builder, Exception cause) {
        // Keeps the underlying cause and the builder that failed, for callers in this package to
        // inspect.
        super(cause);
        this.builder = builder;
    }
}
