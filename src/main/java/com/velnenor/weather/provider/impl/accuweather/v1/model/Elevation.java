package com.velnenor.weather.provider.impl.accuweather.v1.model;

/**
 * Gson model of a geo position's elevation. None of its keys are read.
 */
public class Elevation {
}
