/*
 * Models one location entry as parsed by Gson, used both for the single geo-position result and
 * for each element of the name-search lists. The fetcher turns each entry into a GenericLocation
 * from three values: LocalizedName, the localized names of Country and AdministrativeArea joined
 * as "Country (Area)", and Key. Building that text calls a getter on both Country and
 * AdministrativeArea, so both must be present in the payload for the conversion to complete.
 */
package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Location {

    @Expose
    private AdministrativeArea AdministrativeArea;
    @Expose
    private Country Country;
    @Expose
    private String EnglishName;
    @Expose
    private GeoPosition GeoPosition;
    @Expose
    private Boolean IsAlias;
    /**
     * Passed unchanged as the third GenericLocation constructor argument.
     */
    @Expose
    private String Key;
    @Expose
    private String LocalizedName;
    @Expose
    private String PrimaryPostalCode;
    @Expose
    private Integer Rank;
    @Expose
    private Region Region;
    /**
     * Resolves to this package's TimeZone model, not java.util.TimeZone, because a type in the
     * same package is visible without an import and java.util.TimeZone is not imported.
     */
    @Expose
    private TimeZone TimeZone;
    @Expose
    private String Type;
    @Expose
    private Integer Version;
    /**
     * Starts as an empty list, and Gson creates the object through its no-argument constructor, so
     * the list stays non-null when the key is absent; an explicit JSON null still replaces it.
     * With List<Object>, Gson returns elements in its untyped form, such as maps for JSON objects.
     */
    @Expose
    private List<Object> SupplementalAdminAreas = new ArrayList<>();

    public AdministrativeArea getAdministrativeArea() {
        return AdministrativeArea;
    }

    public Country getCountry() {
        return Country;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public GeoPosition getGeoPosition() {
        return GeoPosition;
    }

    public Boolean getIsAlias() {
        return IsAlias;
    }

    public String getKey() {
        return Key;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public String getPrimaryPostalCode() {
        return PrimaryPostalCode;
    }

    public Integer getRank() {
        return Rank;
    }

    public Region getRegion() {
        return Region;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<Object> getSupplementalAdminAreas() {
        return SupplementalAdminAreas;
    }

    public TimeZone getTimeZone() {
        return TimeZone;
    }

    public String getType() {
        return Type;
    }

    public Integer getVersion() {
        return Version;
    }

    public void setAdministrativeArea(AdministrativeArea administrativeArea) {
        this.AdministrativeArea = administrativeArea;
    }

    public void setCountry(Country country) {
        this.Country = country;
    }

    public void setEnglishName(String englishName) {
        this.EnglishName = englishName;
    }

    public void setGeoPosition(GeoPosition geoPosition) {
        this.GeoPosition = geoPosition;
    }

    public void setIsAlias(Boolean isAlias) {
        this.IsAlias = isAlias;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public void setLocalizedName(String localizedName) {
        this.LocalizedName = localizedName;
    }

    public void setPrimaryPostalCode(String primaryPostalCode) {
        this.PrimaryPostalCode = primaryPostalCode;
    }

    public void setRank(Integer rank) {
        this.Rank = rank;
    }

    public void setRegion(Region region) {
        this.Region = region;
    }

    public void setSupplementalAdminAreas(List<Object> supplementalAdminAreas) {
        this.SupplementalAdminAreas = supplementalAdminAreas;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.TimeZone = timeZone;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setVersion(Integer version) {
        this.Version = version;
    }

}
