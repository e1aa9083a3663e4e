package com.velnenor.weather.provider.impl.accuweather.v1.model;

/**
 * Gson model of a location's region. None of its keys are read.
 */
public class Region {
}
