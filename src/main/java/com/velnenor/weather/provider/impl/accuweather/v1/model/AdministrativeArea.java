/*
 * Holds one administrative-area object from a location payload, which Gson fills through the
 * private fields and callers read through plain getters and setters. When a location becomes a
 * GenericLocation, only the localized name is used, and it fills the bracketed part of "Country
 * (Area)".
 */
package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

public class AdministrativeArea {

    @Expose
    private String CountryID;
    @Expose
    private String EnglishName;
    @Expose
    private String EnglishType;
    @Expose
    private String ID;
    @Expose
    private Integer Level;
    @Expose
    private String LocalizedName;
    @Expose
    private String LocalizedType;

    public String getCountryID() {
        return CountryID;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public String getEnglishType() {
        return EnglishType;
    }

    public String getID() {
        return ID;
    }

    /**
     * Level is boxed, so it is null rather than 0 when the key is absent.
     */
    public Integer getLevel() {
        return Level;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public String getLocalizedType() {
        return LocalizedType;
    }

    public void setCountryID(String countryID) {
        this.CountryID = countryID;
    }

    public void setEnglishName(String englishName) {
        this.EnglishName = englishName;
    }

    public void setEnglishType(String englishType) {
        this.EnglishType = englishType;
    }

    public void setID(String iD) {
        this.ID = iD;
    }

    public void setLevel(Integer level) {
        this.Level = level;
    }

    public void setLocalizedName(String localizedName) {
        this.LocalizedName = localizedName;
    }

    public void setLocalizedType(String localizedType) {
        this.LocalizedType = localizedType;
    }

}
