/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.velnenor.weather.provider;

public final class ProviderStub {
}
