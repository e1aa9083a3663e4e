/*
 * Builds every long-lived host-app component once in onCreate and hands them out by string name
 * through an overridden getSystemService, so activities and fragments look them up from the
 * application instead of constructing them. onCreate wires the components into the accessory proxy
 * as accessory-state and message listeners, resolves mutual references by setting fields after
 * construction, and only at the end stores them in a Dependencies holder and starts the accessory
 * connection. Names it does not know fall through to Android's own service lookup, which onCreate
 * itself relies on for telephony and activity-manager access.
 */
package com.velnenor.hostapp.swr30.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.api.Scope;
import com.velnenor.hostapp.a3watchfaces.WatchFaceProvider;
import com.velnenor.hostapp.activitytracking.AppComponentProvider;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.notification.PreferenceNotificationSettings;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryProxy;
import com.velnenor.hostapp.swr30.accessory.Swr30Accessory;
import com.velnenor.hostapp.swr30.accessory.Swr30DeviceDescriptor;
import com.velnenor.hostapp.swr30.accessory.bluetooth.BluetoothAdapterWrapper;
import com.velnenor.hostapp.swr30.accessory.bluetooth.DeviceBondManager;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateController;
import com.velnenor.hostapp.swr30.accessory.nfc.DefaultNfcStatus;
import com.velnenor.hostapp.swr30.accessory.nfc.NfcStatus;
import com.velnenor.hostapp.swr30.activity.GoogleFitActivity;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.AlarmManagerScheduler;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SharedPreferencesAlarmRepository;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.application.handler.AlarmSyncHandler;
import com.velnenor.hostapp.swr30.application.handler.ButtonPressHandler;
import com.velnenor.hostapp.swr30.application.handler.GestureMessageHandler;
import com.velnenor.hostapp.swr30.application.handler.ServiceMessageHandler;
import com.velnenor.hostapp.swr30.application.handler.SmartWakeUpMessageHandler;
import com.velnenor.hostapp.swr30.application.lifecycle.BackStackTracker;
import com.velnenor.hostapp.swr30.call.CallContext;
import com.velnenor.hostapp.swr30.call.CallNotificationHandler;
import com.velnenor.hostapp.swr30.call.TelephonyInvoker;
import com.velnenor.hostapp.swr30.diagnostics.StatusReporter;
import com.velnenor.hostapp.swr30.dumbalarm.AlarmBroadcaster;
import com.velnenor.hostapp.swr30.extension.AccessoryEventListener;
import com.velnenor.hostapp.swr30.extension.AccessoryMessageHandler;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ExtensionManager;
import com.velnenor.hostapp.swr30.extension.ExtensionNotifier;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.ServiceBinder;
import com.velnenor.hostapp.swr30.extension.ServiceBinderFactory;
import com.velnenor.hostapp.swr30.firmware.FirmwareSourceImpl;
import com.velnenor.hostapp.swr30.firmware.FirmwareStatusTracker;
import com.velnenor.hostapp.swr30.firmware.PrivateBuildChecker;
import com.velnenor.hostapp.swr30.activitylog.ActivityLogSync;
import com.velnenor.hostapp.swr30.activitylog.FloorCounterStore;
import com.velnenor.hostapp.swr30.activitylog.ProgressForwarder;
import com.velnenor.hostapp.swr30.listener.AccessoryConnectionHandler;
import com.velnenor.hostapp.swr30.notification.NotificationSync;
import com.velnenor.hostapp.swr30.utils.WeatherPreferenceStore;
import com.velnenor.hostapp.swr30.widget.WeatherWidgetListener;
import com.velnenor.hostapp.telephony.CallStateListener;
import com.velnenor.hostapp.telephony.CompositeCallHandler;
import com.velnenor.hostapp.telephony.OutgoingCallReceiver;
import com.velnenor.hostapp.telephony.RingerMuter;
import com.velnenor.hostapp.telephony.SharedPrefsCallHandling;
import com.velnenor.hostapp.telephony.TelephonyStateTracker;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.hostapp.widget.model.WidgetInfo;
import com.velnenor.location.impl.LocationManagerProvider;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.SystemTimeSource;
import com.velnenor.smartwear.fitnesstracking.impl.ActivityEventStore;
import com.velnenor.smartwear.fitnesstracking.impl.ActivityStatsProvider;
import com.velnenor.smartwear.fitnesstracking.impl.DelegatingToggleSetting;
import com.velnenor.smartwear.fitnesstracking.impl.ToastNotifier;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogCleaner;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogProvider;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogRepository;
import com.velnenor.smartwear.fitnesstracking.user.UserDataService;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.smartwear.googlefit.GoogleFitManager;
import com.velnenor.smartwear.googlefit.GoogleFitSetup;
import com.velnenor.smartwear.googlefit.GoogleFitSettingsStore;
import com.velnenor.smartwear.hostapp.util.AudioRouteMonitor;
import com.velnenor.smartwear.hostapp.preferences.SharedPreferenceStore;
import com.velnenor.swap.googleanalytics.CalendarClock;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;
import com.velnenor.swap.googleanalytics.batch.BatchDispatcher;
import com.velnenor.swap.googleanalytics.batch.EventStore;
import com.velnenor.swap.googleanalytics.batch.SharedPrefsBatchTimeStore;
import com.velnenor.swap.googleanalytics.batch.SqliteEventStore;
import com.velnenor.weather.provider.WeatherPollReceiver;
import com.velnenor.weather.provider.WeatherProvider;
import com.velnenor.weather.provider.impl.accuweather.v1.AccuWeatherProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This is the main Application class of the host app. This class provides access to
 * all host-app instances through a system service-style interface: Use {@link #getSystemService}.
 */
public class A3Application extends Application implements AppComponentProvider {

    private static final Class<A3Application> TAG = A3Application.class;

    /** Holds the user data store; one for the app, like the other services. */
    private final UserDataService userDataService = new UserDataService();

    /**
     * Set once at the end of onCreate; until then it is null, so any name mapped to one of its
     * fields would throw a NullPointerException.
     */
    protected Dependencies services;

    /**
     * Each known name returns one field of services, except the user-data name which returns a
     * field of this class; any other name, including Android's own service names, goes to the
     * framework lookup. A null name throws a NullPointerException from the String switch.
     */
    @Override
    public Object getSystemService(String name) {
        Object result;
        switch (name) {
            case "ACCESSORY_SERVICE":
                result = services.accessoryGateway;
                break;

            case "ACCESSORY_SETTINGS_SERVICE":
                result = services.accessorySettings;
                break;

            case "ACCESSORY_BONDER_SERVICE":
                result = services.deviceRegistry;
                break;

            case "PERSISTENT_STORAGE_SERVICE":
                result = services.settingsStore;
                break;

            case "CONTROL_FACTORY_SERVICE":
                result = services.controlFactory;
                break;

            case "FIRMWARE_REPOSITORY_SERVICE":
                result = services.firmwareSource;
                break;

            case "NFC_DEVICE_SERVICE":
                result = services.nfcReader;
                break;

            case "BLUETOOTH_ADAPTER_SERVICE":
                result = services.bluetoothConnector;
                break;

            case "swap_feature_fitness_tracking":
                result = services.fitnessTracker;
                break;

            case "WEATHER_PROVIDER_SERVICE":
                result = services.weatherProvider;
                break;

            case "SONY_LOCATION_SERVICE":
                result = services.locationProvider;
                break;

            case "EXTENSION_MANAGER_SERVICE":
                result = services.extensionRegistry;
                break;

            case "SCREEN_CONTROLLER_SERVICE":
                result = services.screenManager;
                break;

            case "WATCH_FACE_SERVICE":
                result = services.watchFaceUpdater;
                break;

            case "SCHEDULED_ALARMS_SERVICE":
                result = services.smartWakeUpSettings;
                break;

            case "NOTIFICATION_SERVICE":
                result = services.notificationRepository;
                break;

            case "swap_feature_lifelog":
                result = services.fitnessDataStore;
                break;

            case "swap_feature_google_fit":
                result = services.googleFitClient;
                break;

            case "swap_feature_analytics":
                result = services.googleAnalytics;
                break;

            // The only named case that does not read services, so it works even before onCreate
            // has filled it.
            case "swap_feature_user_data":
                result = userDataService;
                break;

            case "SCREEN_SYNCHRONIZER":
                result = services.screenSynchronizer;
                break;

            // Android's own names such as the telephony or activity service land here, which is
            // why onCreate can use them before services exists.
            default:
                result = super.getSystemService(name);
                break;
        }
        return result;
    }

    /** The fitness tracker, whose completion listeners request a sync of the band's activity log. */
    @Override
    public FitnessTracker getActivityController() {
        // Dereferences services, so it may only be called after onCreate has finished.
        return services.fitnessTracker;
    }

    /**
     * Construction follows dependencies: storage and Bluetooth pieces first, then the accessory
     * and its proxy, telephony, fitness, screens, analytics and weather, and finally the services
     * holder and the accessory connection.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The log file is deleted on every start of a build that is not private, so only private
        // builds keep it across launches.
        if (!new PrivateBuildChecker(this).isPrivateBuild()) {
            deleteFile("com.velnenor.hostapp.swr30.log");
        }

        // One AppConstants instance is shared by the connection, fitness-sync, id-allocator and
        // notification-receiver components below.
        AppConstants constants = new AppConstants();
        SettingsStore settingsStore = new AppPreferences(this);
        // Both fota flags are reset to false at every process start, so values left from an
        // earlier process are not carried over.
        settingsStore.putBoolean("fota_started", false);
        settingsStore.putBoolean("fota_battery_low", false);
        BluetoothAdapterWrapper bluetoothAdapterWrapper = new BluetoothAdapterWrapper();
        NfcStatus nfcStatus = new NfcStatus(new DefaultNfcStatus(this));
        DeviceBondManager deviceBondManager = new DeviceBondManager(bluetoothAdapterWrapper, this);
        FirmwareStatusTracker firmwareRepository = new FirmwareStatusTracker(this);
        AccessoryStateController accessoryStateController = new AccessoryStateController();
        // deviceBondManager fills the slot typed BluetoothDeviceRegistry and later reaches
        // Swr30Accessory as its last constructor argument.
        AppComponents appComponents = new AppComponents(this, settingsStore,
                accessoryStateController, firmwareRepository, deviceBondManager);
        AlarmManagerScheduler alarmManagerScheduler = new AlarmManagerScheduler(this);
        SharedPreferencesAlarmRepository alarmRepository = new SharedPreferencesAlarmRepository(this);
        ScheduledAlarmManager alarmManager = new ScheduledAlarmManager(alarmRepository, alarmManagerScheduler);
        Swr30Accessory swr30Accessory = new Swr30Accessory(appComponents.context, appComponents.persistentStorage,
                appComponents.accessoryManager, appComponents.firmwareRepository,
                appComponents.accessorySettingsStore);
        // Most components below talk to the accessory through this proxy; SmartWearSettings is the
        // exception and gets swr30Accessory directly.
        AccessoryProxy accessoryProxy = new AccessoryProxy(swr30Accessory);
        // The state controller is both a listener of the proxy and a source for its own listeners,
        // so state changes reach AccessoryConnectionHandler, which in turn holds the proxy.
        accessoryProxy.addAccessoryListener(accessoryStateController);
        accessoryStateController.addListener(new AccessoryConnectionHandler(accessoryProxy));
        PreferenceNotificationSettings notificationSettings = new PreferenceNotificationSettings(this, settingsStore);
        NotificationRepository notificationRepository = new NotificationRepository(notificationSettings);
        TelephonyStateTracker telephonyStateTracker = new TelephonyStateTracker(this);
        TelephonyManager telephonyManager = (TelephonyManager) telephonyStateTracker.context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony, so call-state listening
        // is skipped there while the outgoing-call receiver below is still registered.
        if (telephonyManager != null) {
            CallStateListener callStateListener = new CallStateListener(telephonyStateTracker);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            telephonyStateTracker.phoneStateListener = callStateListener;
        }
        OutgoingCallReceiver outgoingCallReceiver = new OutgoingCallReceiver(telephonyStateTracker);
        // Only broadcasters holding the CALL_PHONE permission can deliver to this receiver; the
        // receiver is stored on the tracker next to the phone-state listener.
        telephonyStateTracker.context.registerReceiver(outgoingCallReceiver,
                new IntentFilter("android.intent.action.NEW_OUTGOING_CALL"),
                "android.permission.CALL_PHONE", null);
        telephonyStateTracker.receiver = outgoingCallReceiver;
        // Combines the tracker, preference-based call handling and the ringer muter into one
        // handler for the call notification path.
        CompositeCallHandler compositeCallHandler = new CompositeCallHandler(telephonyStateTracker,
                new SharedPrefsCallHandling(settingsStore), new RingerMuter(this, telephonyStateTracker));
        AudioRouteMonitor audioRouteMonitor = new AudioRouteMonitor(this, new Swr30DeviceDescriptor());
        audioRouteMonitor.start();
        SmartWearSettings smartWearSettings = new SmartWearSettings(this, swr30Accessory,
                settingsStore, alarmManager);
        // Goes through this class's override, which falls to the default branch and so works
        // although services is still null.
        TelephonyInvoker telephonyHandler = new TelephonyInvoker(
                (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        CallNotificationHandler callNotificationHandler = new CallNotificationHandler(
                accessoryProxy, compositeCallHandler, new CallContext(this), audioRouteMonitor,
                telephonyHandler);
        accessoryProxy.addAccessoryListener(new AccessoryConnectionListener(constants, callNotificationHandler));
        // ActivityLogSync is also registered later as a message listener on the proxy and is fed
        // to ProgressForwarder.
        ActivityLogSync localActivitySync = new ActivityLogSync(this, accessoryProxy, settingsStore);
        FloorCounterStore floorCounterStore = new FloorCounterStore(settingsStore);
        ActivityStatsProvider activityStatsProvider = new ActivityStatsProvider(this);
        GoogleFitSettingsStore googleFitSettingsStore = new GoogleFitSettingsStore(this, settingsStore);
        // Two Google Fit API entries and a single write scope for fitness activity data make up
        // the client configuration.
        List googleFitApis = new ArrayList<>();
        googleFitApis.add(com.google.android.gms.fitness.c.q);
        googleFitApis.add(com.google.android.gms.fitness.c.o);
        List<Scope> scopes = new ArrayList<>();
        scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.write"));
        FitClientConfig fitClientConfig = new FitClientConfig(googleFitSettingsStore, googleFitApis,
                scopes);

        SharedPreferenceStore sharedPreferenceStore = new SharedPreferenceStore(this);
        com.velnenor.smartwear.fitnesstracking.impl.SettingsStore swrFitnessSettingsStore = new com.velnenor.smartwear.fitnesstracking.impl.SettingsStore(
                this, sharedPreferenceStore);
        DelegatingToggleSetting delegatingToggleSetting = new DelegatingToggleSetting(this,
                swrFitnessSettingsStore);
        SystemTimeSource timeSource = new SystemTimeSource();
        // Log entries are kept under the name swr30 with the system clock; the same time source
        // drives the cleaner below, so both use one clock.
        ActivityLogRepository activityLogRepository = new ActivityLogRepository(this, "swr30",
                timeSource, ActivityLogProvider.getContentUri(this));
        // activityStatsProvider fills two constructor slots, and the tracker gets its own
        // single-thread executor, separate from the analytics executor created later.
        FitnessTracker fitnessTracker = new FitnessTracker(this, activityStatsProvider,
                activityStatsProvider, activityLogRepository, new ActivityEventStore(this, "swr30",
                new ToastNotifier(this), delegatingToggleSetting),
                new ActivityLogCleaner(activityLogRepository, timeSource),
                Executors.newSingleThreadExecutor());
        // The connection is tied to the accessory's address and the product name, and
        // fitClientConfig is passed twice, once in each of two parameter slots.
        GoogleFitManager googleFitClientConnection = GoogleFitSetup.createConnection(this,
                fitClientConfig, getResources().getString(R.string.product_name),
                accessoryProxy.getAddress(), fitClientConfig, GoogleFitActivity.class);

        // The client connects at startup only when the configuration reports it active; otherwise
        // the connection object exists but stays unconnected.
        if (fitClientConfig.isActive()) {
            googleFitClientConnection.client.connect();
        }

        fitnessTracker.setGoogleFitManager(googleFitClientConnection);
        // Progress forwarding joins the tracker, the local activity-log sync, the proxy and the
        // floor counter; FitnessSyncListener then reacts to accessory events with it.
        ProgressForwarder progressForwarder = new ProgressForwarder(fitnessTracker,
                localActivitySync, accessoryProxy, floorCounterStore);
        accessoryProxy.addAccessoryListener(new FitnessSyncListener(constants, progressForwarder, fitnessTracker));
        // Registered as a message listener now, but its state field is only set once ScreenManager
        // exists further down.
        AccessoryMessageHandler accessoryMessageHandler = new AccessoryMessageHandler(this,
                accessoryProxy, smartWearSettings, settingsStore, alarmManager);
        accessoryProxy.addMessageListener(accessoryMessageHandler);
        // ServiceBinder comes from a factory and, with the id allocator, completes what
        // ControlFactory needs.
        ServiceBinder serviceBinder = ServiceBinderFactory.create(this);
        ControlIdAllocator controlIdAllocator = new ControlIdAllocator(constants, settingsStore);
        StatusReporter statusReporter = new StatusReporter(this, accessoryProxy);
        // StatusReporter listens both for messages and for accessory events.
        accessoryProxy.addMessageListener(statusReporter);
        accessoryProxy.addAccessoryListener(statusReporter);
        ControlFactory controlFactory = new ControlFactory(this, accessoryProxy,
                notificationRepository, accessoryMessageHandler, serviceBinder, controlIdAllocator);
        ExtensionManager extensionManager = new ExtensionManager(this, settingsStore);
        // Eleven watch face entries read from string resources, passed in this order to
        // createWatchFaces.
        ArrayList<String> watchFaceClasses = new ArrayList<>();
        watchFaceClasses.add(getString(R.string.watch_face_default));
        watchFaceClasses.add(getString(R.string.watch_face_digital_vertical));
        watchFaceClasses.add(getString(R.string.watch_face_analog));
        watchFaceClasses.add(getString(R.string.watch_face_digital_date));
        watchFaceClasses.add(getString(R.string.watch_face_weather));
        watchFaceClasses.add(getString(R.string.watch_face_custom));
        watchFaceClasses.add(getString(R.string.watch_face_classic));
        watchFaceClasses.add(getString(R.string.watch_face_weekdays));
        watchFaceClasses.add(getString(R.string.watch_face_longshadow));
        watchFaceClasses.add(getString(R.string.watch_face_cross));
        watchFaceClasses.add(getString(R.string.watch_face_image));
        WatchFaceUpdater updater = new WatchFaceUpdater(WatchFaceProvider.createWatchFaces(this,
                watchFaceClasses, settingsStore, !smartWearSettings.isLightTheme()));
        String trackingId = getString(R.string.gtm_id);
        // The analytics version label is the fixed string release rather than a value read from
        // the package.
        String versionName = "release";

        EventStore eventStore = new SqliteEventStore(this);
        // One single-thread executor is shared by the tracker and the batch dispatcher, so their
        // work runs one task at a time in submission order.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        CalendarClock clock = new CalendarClock();
        GoogleAnalyticsTracker tracker = new GoogleAnalyticsTracker(this, trackingId, versionName,
                eventStore, executorService);
        BatchDispatcher batchDispatcher = new BatchDispatcher(executorService, eventStore, clock,
                tracker, new SharedPrefsBatchTimeStore(this));
        // The store notifies the dispatcher of new events, and the tracker gets the dispatcher
        // through a field because the dispatcher already needs the tracker in its constructor.
        eventStore.addListener(batchDispatcher);
        tracker.batchDispatcher = batchDispatcher;

        ScreenManager screenManager = new ScreenManager(this, controlFactory, extensionManager,
                updater, accessoryProxy, smartWearSettings, settingsStore, tracker);
        // Closes a cycle: the handler had to exist before ControlFactory, which ScreenManager
        // needs, so ScreenManager can only be handed back to it through this field.
        accessoryMessageHandler.state = screenManager;
        // Accessory-state changes reach ScreenManager through the state controller, while
        // ExtensionNotifier gets accessory events straight from the proxy.
        accessoryStateController.addListener(new AccessoryEventListener(screenManager));
        accessoryProxy.addAccessoryListener(new ExtensionNotifier(this, smartWearSettings,
                extensionManager, screenManager));
        accessoryProxy.addMessageListener(new SmartWakeUpMessageHandler(smartWearSettings));
        accessoryProxy.addMessageListener(new GestureMessageHandler(screenManager));
        accessoryProxy.addMessageListener(new ButtonPressHandler(screenManager));
        accessoryProxy.addMessageListener(new ServiceMessageHandler(screenManager));
        accessoryProxy.addMessageListener(localActivitySync);
        accessoryProxy.addMessageListener(new AlarmSyncHandler(this, alarmManager, accessoryProxy,
                smartWearSettings));
        accessoryProxy.addMessageListener(new AlarmBroadcaster(this));
        // SmartWearSettings listens to both accessory events and messages, on top of having been
        // built with the accessory itself.
        accessoryProxy.addAccessoryListener(smartWearSettings);
        accessoryProxy.addMessageListener(smartWearSettings);
        // ScreenSynchronizer gets messages and accessory events from the proxy and also observes
        // ScreenManager.
        ScreenSynchronizer screenSynchronizer = new ScreenSynchronizer(this, accessoryProxy,
                screenManager, updater, settingsStore);
        accessoryProxy.addMessageListener(screenSynchronizer);
        screenManager.addObserver(screenSynchronizer);
        // NotificationSync starts from ScreenManager's homeScreen, so it needs the screen manager
        // to exist first.
        NotificationSync notificationSync = new NotificationSync(
                screenManager.homeScreen, notificationRepository, screenManager, accessoryProxy,
                this);
        accessoryProxy.addAccessoryListener(new NotificationReceiverController(constants, notificationSync));
        accessoryProxy.addAccessoryListener(screenSynchronizer);
        FirmwareSourceImpl firmwareSourceImpl = new FirmwareSourceImpl(this);
        WeatherProvider weatherProvider = new AccuWeatherProvider(this);
        // Provider and poll receiver refer to each other: the receiver gets the provider in its
        // constructor and the provider gets the receiver through pollReceiver.
        WeatherPollReceiver weatherPollReceiver = new WeatherPollReceiver(weatherProvider);
        weatherProvider.pollReceiver = weatherPollReceiver;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velnenor.hostapp.swr30.intent.POLL_WEATHER");
        // The filter holds only the POLL_WEATHER action, so that is the only broadcast the
        // receiver gets from this registration.
        registerReceiver(weatherPollReceiver, intentFilter);

        WeatherPreferenceStore weatherSettingsStore = new WeatherPreferenceStore(settingsStore);
        // The provider's location is restored from stored preferences before any widget listener
        // is attached.
        weatherProvider.locationHolder.loadFrom(weatherSettingsStore);
        WeatherWidgetListener weatherWidgetListener = new WeatherWidgetListener(this,
                screenManager, updater, weatherProvider);
        // The same listener is added to the provider and to the listener list of every widget the
        // updater holds, so one object hears from the provider and from each widget.
        weatherProvider.weatherListeners.add(weatherWidgetListener);

        for (WidgetInfo widget : updater.widgets) {
            widget.listeners.add(weatherWidgetListener);
        }

        LocationManagerProvider locationServiceWrapper = new LocationManagerProvider(this);
        // Only from here on do the lookups in getSystemService that read services work; everything
        // before used local variables.
        services = new Dependencies(extensionManager, controlFactory, accessoryProxy,
                settingsStore, smartWearSettings, deviceBondManager, nfcStatus,
                bluetoothAdapterWrapper, fitnessTracker, firmwareSourceImpl, alarmManager,
                appComponents, notificationRepository, updater, screenManager, weatherProvider,
                locationServiceWrapper, tracker, fitClientConfig, delegatingToggleSetting,
                screenSynchronizer);

        // Started only once every component has been built and wired, so the listeners registered
        // above are in place before the first connection.
        services.accessoryGateway.connect();

        BackStackTracker backStackTracker = new BackStackTracker();
        ActivityLifecycleLogger logger = new ActivityLifecycleLogger(this);
        // The lifecycle logger receives callbacks through the back-stack tracker, which is the
        // object registered with the application.
        backStackTracker.callbacks.add(logger);
        registerActivityLifecycleCallbacks(backStackTracker);
        // A quarter of the per-app memory class in bytes: a memory class of 64 gives 64 *
        // 1,048,576 / 4 = 16,777,216 bytes, which sizes the Volley cache set up below.
        int cacheSize = (1024 * 1024) * ((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE))
                .getMemoryClass() / 4;
        "Setting cache size to: ".concat(Integer.toString(cacheSize)).concat(" bytes.");
        VolleySingleton.initialize(getApplicationContext(), cacheSize);
    }

}
