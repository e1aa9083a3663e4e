package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of one value in one unit system, e.g. {"Value":21.5}. Value is null when the key is
 * missing.
 */
public class Measurement {

    @Expose
    private Double Value;

    public Double getValue() {
        return Value;
    }
}
