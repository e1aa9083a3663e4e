package com.velnenor.weather.provider;

/**
 * Exception to be used if there is no data available.
 */
public final class NoDataException extends Throwable {

}
