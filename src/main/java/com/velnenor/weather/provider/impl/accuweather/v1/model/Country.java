package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

/**
 * Gson model of a location's country. Only the localized name is read.
 */
public class Country {

    @Expose
    private String LocalizedName;

    public String getLocalizedName() {
        return LocalizedName;
    }
}
