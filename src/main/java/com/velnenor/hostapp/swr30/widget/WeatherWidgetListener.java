/*
 * Bridges widget and weather events for a watch face. When a pinned widget changes and locations
 * exist, it schedules the next poll an hour ahead, stores the current city id on the selected
 * watch face's model and asks the provider to refresh. When weather arrives, it pushes two remote
 * state values to the watch face updater. A refresh event cancels the scheduled polling.
 */
package com.velnenor.hostapp.swr30.widget;

import android.content.Context;

import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.mapping.TypeCodeMapper;
import com.velnenor.hostapp.widget.WatchFaceUpdate;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.StateType;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.hostapp.widget.model.WidgetInfoListener;
import com.velnenor.weather.provider.NoDataException;
import com.velnenor.weather.provider.WeatherData;
import com.velnenor.weather.provider.WeatherListener;
import com.velnenor.weather.provider.WeatherPollReceiver;
import com.velnenor.weather.provider.WeatherProvider;

import java.util.ArrayList;

public class WeatherWidgetListener implements WidgetInfoListener, WeatherListener {
    private static final Class selfClass = WeatherWidgetListener.class;
    private final Context context;
    private final WatchFaceUpdater widget;
    private final WeatherProvider weatherProvider;
    private final ScreenManager extensionContext;

    public WeatherWidgetListener(Context context, ScreenManager extensionContext, WatchFaceUpdater watchFaceUpdater, WeatherProvider weatherProvider) {
        this.context = context;
        this.widget = watchFaceUpdater;
        this.weatherProvider = weatherProvider;
        this.extensionContext = extensionContext;
    }

    @Override
    public final void onRefresh() {
        // Only cancels pending polls; polling is scheduled again from onWidgetChanged.
        WeatherPollReceiver.cancelPolling(this.context);
    }

    @Override
    public final void onWidgetChanged(WidgetInfo widgetInfo) {
        // Unpinned widgets or an empty location list leave both the poll schedule and the model
        // untouched.
        if (widgetInfo.pinned && this.weatherProvider.locationHolder.hasLocations()) {
            // Poll again in one hour.
            WeatherPollReceiver.schedulePolling(this.context, 3600000 + System.currentTimeMillis());
            try {
                // A NoDataException here or from refresh silently skips the remaining steps, while
                // the poll scheduled above stays in place.
                this.extensionContext.getSelectedWatchFace().model.description = this.weatherProvider.locationHolder.getCurrentLocation().cityId;
                this.weatherProvider.refresh();
            } catch (NoDataException ignored) {
            }
        }
    }

    @Override
    public final void onWeatherLoaded(WeatherData weatherData) {
        // Nothing is sent when weather is hidden on the selected face or when the mapped code is
        // 0; the code is mapped again below, so mapCode runs twice per update.
        if (this.extensionContext.getSelectedWatchFace().model.weatherVisible && TypeCodeMapper.mapCode(weatherData.retryCount) != 0) {
            ArrayList<WatchFaceUpdate> arrayList = new ArrayList<>();
            arrayList.add(new WatchFaceUpdate(StateType.REMOTE_STATE_1, TypeCodeMapper.mapCode(weatherData.retryCount)));
            // Both updates are passed to dispatchUpdate in a single call, in this order.
            arrayList.add(new WatchFaceUpdate(StateType.REMOTE_STATE_2, weatherData.failureCount));
            this.widget.dispatchUpdate(arrayList);
        }
    }
}
