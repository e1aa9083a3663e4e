/*
 * Reads service responses into model objects by wrapping each stream in a reader and passing it,
 * with a target type, to j.a, and the token subclasses supply the list types. Each method closes
 * the stream after a() returns, but not if a() throws.
 */
package com.velnenor.weather.provider.impl.accuweather.v1;

import com.velnenor.weather.provider.impl.accuweather.v1.model.CurrentCondition;
import com.velnenor.weather.provider.impl.accuweather.v1.model.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Parser for AccuWeather responses.
 */
public final class AccuWeatherParser implements ResponseParser {

    @Override
    public final List<Location> parseLocations(InputStream input) throws IOException {
        com.google.b.j gson = new com.google.b.j();
        List<Location> locations = gson.a(
                new InputStreamReader(input), new LocationListToken().b_3);
        input.close();
        // A null list becomes an IOException, but an empty list is returned as is.
        if (locations == null) {
            throw new IOException("Read empty response.");
        }
        return locations;
    }

    @Override
    public final Location parseLocation(InputStream input) throws IOException {
        com.google.b.j gson = new com.google.b.j();
        Location location = gson.a(
                new InputStreamReader(input), Location.class);
        input.close();
        // Unlike the list methods, this hands back a null result unchanged.
        return location;
    }

    @Override
    public final CurrentCondition parseCurrentCondition(InputStream input) throws IOException {
        com.google.b.j gson = new com.google.b.j();
        List<CurrentCondition> list = gson.a(
                new InputStreamReader(input), new ConditionListToken().b_3);
        input.close();
        // Null and empty lists both fail, and when there are several conditions only the first is
        // used.
        if (list == null || list.size() == 0) {
            throw new IOException("Read empty response");
        }
        return list.get(0);
    }
}
