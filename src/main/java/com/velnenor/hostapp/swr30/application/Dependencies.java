/*
 * Bundles the services the application is built from, among them accessory access, settings
 * storage, Bluetooth and NFC state, fitness tracking, firmware, smart wake-up alarms,
 * notifications, watch face, screens, weather, location, analytics and Google Fit. The constructor
 * only stores each reference, with no null checks, so a null argument stays null in its field.
 * Classes in this package read the fields directly; there are no getters.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryProxy;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.nfc.NfcStatus;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.firmware.FirmwareSource;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.location.LocationProvider;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.impl.DelegatingToggleSetting;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;
import com.velnenor.weather.provider.WeatherProvider;

/**
 * Class for collecting all dependencies in one place.
 */
public final class Dependencies {
    /**
     * All fields except analyticsTracker are final and package-private, so classes in this package
     * read them directly and they never change after construction.
     */
    final ExtensionRegistry extensionRegistry;
    final AccessoryProxy accessoryGateway;
    final ControlFactory controlFactory;
    /**
     * SettingsStore is the store that ControlIdAllocator and SmartWearSettings read and write
     * through getInt, putInt, getString, getBoolean and related calls.
     */
    final SettingsStore settingsStore;
    /**
     * AccessoryController is the interface SmartWearSettings implements and the one
     * HourlyTimeSyncScheduler calls syncTime on.
     */
    final AccessoryController accessorySettings;
    final BluetoothDeviceRegistry deviceRegistry;
    final BluetoothConnector bluetoothConnector;
    final NfcStatus nfcReader;
    /**
     * FitnessTracker is the type FitnessSyncListener uses to schedule and cancel fitness data
     * polls and to refresh progress and goals.
     */
    final FitnessTracker fitnessTracker;
    final FirmwareSource firmwareSource;
    /**
     * ScheduledAlarmManager is what SmartWearSettings passes to SmartWakeUpAlarmManager when it
     * lists smart wake-up alarms.
     */
    final ScheduledAlarmManager smartWakeUpSettings;
    /**
     * Private, unlike every other field, and no method here reads it, so other classes cannot
     * reach it through this object; its type is AppComponents despite the name.
     */
    private final AppComponents analyticsTracker;
    final NotificationRepository notificationRepository;
    final WatchFaceUpdater watchFaceUpdater;
    final ScreenManager screenManager;
    final WeatherProvider weatherProvider;
    final LocationProvider locationProvider;
    final GoogleAnalyticsTracker googleAnalytics;
    final FitClientConfig googleFitClient;
    final DelegatingToggleSetting fitnessDataStore;
    final ScreenSynchronizer screenSynchronizer;

    /**
     * Parameter order differs from field order: controlFactory comes before accessoryGateway, and
     * nfcReader before bluetoothConnector. Match call sites to this parameter list, not to the field list.
     */
    public Dependencies(ExtensionRegistry extensionRegistry, ControlFactory controlFactory,
            AccessoryProxy accessoryGateway, SettingsStore settingsStore,
            AccessoryController accessorySettings, BluetoothDeviceRegistry deviceRegistry,
            NfcStatus nfcReader, BluetoothConnector bluetoothConnector, FitnessTracker fitnessTracker,
            FirmwareSource firmwareSource, ScheduledAlarmManager smartWakeUpSettings,
            AppComponents analyticsTracker, NotificationRepository notificationRepository,
            WatchFaceUpdater watchFaceUpdater, ScreenManager screenManager,
            WeatherProvider weatherProvider, LocationProvider locationProvider,
            GoogleAnalyticsTracker googleAnalytics, FitClientConfig googleFitClient,
            DelegatingToggleSetting fitnessDataStore, ScreenSynchronizer screenSynchronizer) {

        // Every parameter has a different declared type, so passing arguments in field order
        // instead of parameter order fails to compile unless the swapped arguments are null or fit
        // both types.
        this.extensionRegistry = extensionRegistry;
        this.accessoryGateway = accessoryGateway;
        this.controlFactory = controlFactory;
        this.settingsStore = settingsStore;
        this.accessorySettings = accessorySettings;
        this.deviceRegistry = deviceRegistry;
        this.nfcReader = nfcReader;
        this.bluetoothConnector = bluetoothConnector;
        this.fitnessTracker = fitnessTracker;
        this.firmwareSource = firmwareSource;
        this.smartWakeUpSettings = smartWakeUpSettings;
        this.analyticsTracker = analyticsTracker;
        this.notificationRepository = notificationRepository;
        this.watchFaceUpdater = watchFaceUpdater;
        this.screenManager = screenManager;
        this.weatherProvider = weatherProvider;
        this.locationProvider = locationProvider;
        this.googleAnalytics = googleAnalytics;
        this.googleFitClient = googleFitClient;
        this.fitnessDataStore = fitnessDataStore;
        this.screenSynchronizer = screenSynchronizer;
    }
}
