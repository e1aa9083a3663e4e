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
     * read them directly and they never change after construction. Field names do not always match
     * their types; go by the declared type.
     */
    final ExtensionRegistry extensionService;
    final AccessoryProxy accessoryGateway;
    final ControlFactory extensionHub;
    final SettingsStore userProfile;
    final AccessoryController accessoryConnection;
    final BluetoothDeviceRegistry accessorySession;
    final BluetoothConnector syncStatus;
    final NfcStatus nfcReader;
    final FitnessTracker fitnessTracker;
    final FirmwareSource firmwareUpdater;
    final ScheduledAlarmManager smartWakeUpSettings;
    private final AppComponents analyticsTracker;
    final NotificationRepository notificationManager;
    final WatchFaceUpdater widgetCache;
    final ScreenManager extensionRegistry;
    final WeatherProvider weatherProvider;
    final LocationProvider preferenceStore;
    final GoogleAnalyticsTracker googleAnalytics;
    final FitClientConfig googleFitClient;
    final DelegatingToggleSetting fitnessDataStore;
    final ScreenSynchronizer wearableTracker;

    /**
     * Parameter order differs from field order: extensionHub comes before accessoryGateway, and
     * nfcReader before syncStatus. Match call sites to this parameter list, not to the field list.
     */
    public Dependencies(ExtensionRegistry extensionService, ControlFactory extensionHub,
            AccessoryProxy accessoryGateway, SettingsStore userProfile,
            AccessoryController accessoryConnection, BluetoothDeviceRegistry accessorySession,
            NfcStatus nfcReader, BluetoothConnector syncStatus, FitnessTracker fitnessTracker,
            FirmwareSource firmwareUpdater, ScheduledAlarmManager smartWakeUpSettings,
            AppComponents analyticsTracker, NotificationRepository notificationManager,
            WatchFaceUpdater widgetCache, ScreenManager extensionRegistry,
            WeatherProvider weatherProvider, LocationProvider preferenceStore,
            GoogleAnalyticsTracker googleAnalytics, FitClientConfig googleFitClient,
            DelegatingToggleSetting fitnessDataStore, ScreenSynchronizer wearableTracker) {

        // No argument is checked for null. Each reference is stored as given and shared with the
        // caller.
        this.extensionService = extensionService;
        this.accessoryGateway = accessoryGateway;
        this.extensionHub = extensionHub;
        this.userProfile = userProfile;
        this.accessoryConnection = accessoryConnection;
        this.accessorySession = accessorySession;
        this.nfcReader = nfcReader;
        this.syncStatus = syncStatus;
        this.fitnessTracker = fitnessTracker;
        this.firmwareUpdater = firmwareUpdater;
        this.smartWakeUpSettings = smartWakeUpSettings;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
        this.widgetCache = widgetCache;
        this.extensionRegistry = extensionRegistry;
        this.weatherProvider = weatherProvider;
        this.preferenceStore = preferenceStore;
        this.googleAnalytics = googleAnalytics;
        this.googleFitClient = googleFitClient;
        this.fitnessDataStore = fitnessDataStore;
        this.wearableTracker = wearableTracker;
    }
}
