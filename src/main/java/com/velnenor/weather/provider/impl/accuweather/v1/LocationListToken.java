package com.velnenor.weather.provider.impl.accuweather.v1;

import com.velnenor.weather.provider.impl.accuweather.v1.model.Location;

import java.util.List;

/**
 * TypeToken to get a list of locations.
 */
final class LocationListToken extends com.google.b.c.a<List<Location>> {
}
