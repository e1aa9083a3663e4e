/*
 * Runs on the monitor's Timer thread once per second. It compares the detected route and the
 * headset profile state with the values last stored on the monitor, and notifies listeners only
 * when a value changes.
 */
package com.velnenor.smartwear.hostapp.util;

import java.util.TimerTask;

/**
 * Route polling task.
 */
final class RoutePollTask extends TimerTask {

    final AudioRouteMonitor monitor;

    RoutePollTask(AudioRouteMonitor monitor) {
        super();
        this.monitor = monitor;
    }


    @Override
    public final void run() {
        AudioRoute route = monitor.detectRoute();

        // The route and the profile state are checked on their own, so both notifiers can fire on
        // the same tick; the monitor's plain Notifier instances call listeners on this Timer
        // thread.
        if (route != monitor.currentRoute) {
            monitor.currentRoute = route;
            monitor.routeListeners.notifyListeners(monitor.currentRoute);
        }

        int state = monitor.getProfileState();

        if (state != monitor.connectionState) {
            monitor.connectionState = state;
            monitor.headsetStateListeners.notifyListeners(monitor.connectionState);
        }
    }
}
