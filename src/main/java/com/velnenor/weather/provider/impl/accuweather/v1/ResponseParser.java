package com.velnenor.weather.provider.impl.accuweather.v1;

import com.velnenor.weather.provider.impl.accuweather.v1.model.CurrentCondition;
import com.velnenor.weather.provider.impl.accuweather.v1.model.Location;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Interface for parsing responses from the weather service.
 */
public interface ResponseParser {

    /**
     * Parse the response for several locations.
     *
     * @param result
     * the result to parse.
     * @return A list of locations.
     * @throws IOException
     * if a read error occurs.
     */
    List<Location> parseLocations(InputStream result) throws IOException;

    /**
     * Parse the response for a single location.
     *
     * @param result
     * the result to parse.
     * @return A location.
     * @throws IOException
     * if a read error occurs.
     */
    Location parseLocation(InputStream result) throws IOException;

    /**
     * Parse the response for a current condition.
     *
     * @param inputStream
     * the result to parse.
     * @return The current condition.
     * @throws IOException
     * if a read error occurs or the response is empty.
     */
    CurrentCondition parseCurrentCondition(InputStream inputStream) throws IOException;
}
