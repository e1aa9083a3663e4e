package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of a temperature in both unit systems.
 */
public class Temperature {

    @Expose
    private Measurement Metric;
    @Expose
    private Measurement Imperial;

    public Measurement getMetric() {
        return Metric;
    }

    public Measurement getImperial() {
        return Imperial;
    }
}
