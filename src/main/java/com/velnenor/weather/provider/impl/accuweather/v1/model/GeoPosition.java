/*
 * Holds the latitude, longitude and elevation of a location as Gson fills them, reached through
 * Location.getGeoPosition. Latitude and Longitude are boxed Doubles, so they read as null, not
 * 0.0, when the key is absent.
 */
package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

public class GeoPosition {

    @Expose
    private Elevation Elevation;
    @Expose
    private Double Latitude;
    @Expose
    private Double Longitude;

    public Elevation getElevation() {
        return Elevation;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setElevation(Elevation elevation) {
        this.Elevation = elevation;
    }

    public void setLatitude(Double latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.Longitude = longitude;
    }

}
