/*
 * Holds a location's time-zone details as Gson fills them: code, name, GMT offset, daylight-saving
 * flag and next offset change. GmtOffset is a Double, so it can hold fractional values such as
 * 5.5. Every field is a boxed type or a String, so absent keys read as null.
 */
package com.velnenor.weather.provider.impl.accuweather.v1.model;

import com.google.gson.annotations.Expose;

public class TimeZone {

    @Expose
    private String Code;
    @Expose
    private Double GmtOffset;
    @Expose
    private Boolean IsDaylightSaving;
    @Expose
    private String Name;
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @Expose
    private String NextOffsetChange;

    public String getCode() {
        return Code;
    }

    public Double getGmtOffset() {
        return GmtOffset;
    }

    public Boolean getIsDaylightSaving() {
        return IsDaylightSaving;
    }

    public String getName() {
        return Name;
    }

    public String getNextOffsetChange() {
        return NextOffsetChange;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setGmtOffset(Double gmtOffset) {
        this.GmtOffset = gmtOffset;
    }

    public void setIsDaylightSaving(Boolean isDaylightSaving) {
        this.IsDaylightSaving = isDaylightSaving;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setNextOffsetChange(String nextOffsetChange) {
        this.NextOffsetChange = nextOffsetChange;
    }
}
