/*
 * Serializable value type for a place whose identity is its cityId alone. The constructor rejects
 * a null or empty id, and equals and hashCode look only at that id, so two instances with the same
 * id but a different city or state are equal.
 */
package com.velnenor.weather.provider;

import android.text.TextUtils;

import java.io.Serializable;

public final class GenericLocation implements Serializable {
    public final String city;
    public final String state;
    public final String cityId;

    public GenericLocation(String city, String state, String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("cityId must be specified.");
        }

        this.city = city;
        this.state = state;
        this.cityId = cityId;
    }

    @Override
    public final boolean equals(Object candidate) {
        return candidate instanceof GenericLocation
                && TextUtils.equals(((GenericLocation) candidate).cityId, this.cityId);
    }

    @Override
    public final int hashCode() {
        return this.cityId.hashCode();
    }

    @Override
    public final String toString() {
        return String.format("GenericLocation{city='%s', state='%s', cityId='%s'}",
                this.city, this.state, this.cityId);
    }
}
