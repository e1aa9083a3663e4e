/*
 * Holds one current-conditions record that Gson fills from the weather response; the fetcher reads
 * only the temperature and the icon number from it. Depending on the requested unit, the fetcher
 * truncates the metric or the imperial temperature value to an int, and it stores both numbers in
 * the WeatherData object it returns.
 */
package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

public class CurrentCondition {

    @Expose
    private Integer EpochTime;
    @Expose
    private Boolean IsDayTime;
    @Expose
    private String Link;
    @Expose
    private String LocalObservationDateTime;
    @Expose
    private String MobileLink;
    /**
     * The field and its type share the name Temperature; inside this class a bare Temperature in
     * an expression means the field, because Java resolves a variable before a type.
     */
    @Expose
    private Temperature Temperature;
    /**
     * Boxed, so an absent key leaves it null rather than 0.
     */
    @Expose
    private Integer WeatherIcon;
    @Expose
    private String WeatherText;

    public Integer getEpochTime() {
        return EpochTime;
    }

    public Boolean getIsDayTime() {
        return IsDayTime;
    }

    public String getLink() {
        return Link;
    }

    public String getLocalObservationDateTime() {
        return LocalObservationDateTime;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public Temperature getTemperature() {
        return Temperature;
    }

    public Integer getWeatherIcon() {
        return WeatherIcon;
    }

    public String getWeatherText() {
        return WeatherText;
    }

    public void setEpochTime(Integer epochTime) {
        this.EpochTime = epochTime;
    }

    public void setIsDayTime(Boolean isDayTime) {
        this.IsDayTime = isDayTime;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public void setLocalObservationDateTime(String localObservationDateTime) {
        this.LocalObservationDateTime = localObservationDateTime;
    }

    public void setMobileLink(String mobileLink) {
        this.MobileLink = mobileLink;
    }

    public void setTemperature(Temperature temperature) {
        this.Temperature = temperature;
    }

    public void setWeatherIcon(Integer weatherIcon) {
        this.WeatherIcon = weatherIcon;
    }

    public void setWeatherText(String weatherText) {
        this.WeatherText = weatherText;
    }
}
