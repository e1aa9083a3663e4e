/*
 * Receiver for time and locale broadcasts that copies the system 24-hour setting onto every watch
 * face and rebuilds the selected face so observers are notified.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import com.velnenor.hostapp.widget.model.WidgetInfo;

final class TimeChangeReceiver extends BroadcastReceiver {
    final ScreenManager manager;

    TimeChangeReceiver(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        for (WidgetInfo widgetInfo : manager.watchFaces.widgets) {
            widgetInfo.use24HourFormat = DateFormat.is24HourFormat(manager.context);
        }

        // Rebuilding creates a new WatchfaceScreen from the same model and notifies observers.
        manager.updateWatchFace(manager.getSelectedWatchFace().model);
    }
}
