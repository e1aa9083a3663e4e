package com.velnenor.weather.provider.impl.accuweather.v1;

import com.velnenor.weather.provider.impl.accuweather.v1.model.CurrentCondition;

import java.util.List;

/**
 * Type token for AccuWeather conditions.
 */
final class ConditionListToken extends com.google.b.c.a<List<CurrentCondition>> {
}
