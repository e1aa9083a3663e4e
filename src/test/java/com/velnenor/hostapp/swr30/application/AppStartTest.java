/*
 * Checks that the application Robolectric starts is an A3Application whose getSystemService
 * answers each of the app's own service names with an object of the expected type. For each name
 * it also checks that SystemServices.getSystemService through the base context returns the very
 * same instance, so each service is built once at start and shared. It finally checks that a name
 * outside the table still goes to the platform.
 */
package com.velnenor.hostapp.swr30.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryProxy;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.nfc.NfcStatus;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.firmware.FirmwareSource;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.location.LocationProvider;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.impl.DelegatingToggleSetting;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;
import com.velnenor.weather.provider.WeatherProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppAnswersEachServiceNameWithTheObjectItBuilt() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof A3Application);
        // Each row pairs a service name with the class its object must be an instance of; a
        // subclass also passes.
        Object[][] services = {
                {"ACCESSORY_SERVICE", AccessoryProxy.class},
                {"ACCESSORY_SETTINGS_SERVICE", AccessoryController.class},
                {"ACCESSORY_BONDER_SERVICE", BluetoothDeviceRegistry.class},
                {"PERSISTENT_STORAGE_SERVICE", SettingsStore.class},
                {"CONTROL_FACTORY_SERVICE", ControlFactory.class},
                {"FIRMWARE_REPOSITORY_SERVICE", FirmwareSource.class},
                {"NFC_DEVICE_SERVICE", NfcStatus.class},
                {"BLUETOOTH_ADAPTER_SERVICE", BluetoothConnector.class},
                {"swap_feature_fitness_tracking", FitnessTracker.class},
                {"WEATHER_PROVIDER_SERVICE", WeatherProvider.class},
                {"SONY_LOCATION_SERVICE", LocationProvider.class},
                {"EXTENSION_MANAGER_SERVICE", ExtensionRegistry.class},
                {"SCREEN_CONTROLLER_SERVICE", ScreenManager.class},
                {"WATCH_FACE_SERVICE", WatchFaceUpdater.class},
                {"SCHEDULED_ALARMS_SERVICE", ScheduledAlarmManager.class},
                {"NOTIFICATION_SERVICE", NotificationRepository.class},
                {"swap_feature_lifelog", DelegatingToggleSetting.class},
                {"swap_feature_google_fit", FitClientConfig.class},
                {"swap_feature_analytics", GoogleAnalyticsTracker.class},
                {"SCREEN_SYNCHRONIZER", ScreenSynchronizer.class},
        };
        for (Object[] service : services) {
            String name = (String) service[0];
            // Asked through the Application itself, whose getSystemService the app answers for
            // these names.
            Object object = app.getSystemService(name);
            assertNotNull(name, object);
            // The failure message names the class actually returned, so a wrong registration shows
            // what came back.
            assertTrue(name + " is " + object.getClass(), ((Class<?>) service[1]).isInstance(object));
            // the one object built at start, also when asked through another context
            assertSame(name, object,
                    com.velnenor.smartwear.hostapp.locator.SystemServices.getSystemService(
                            name, app.getBaseContext()));
        }
        // every other name still reaches the platform
        assertTrue(app.getSystemService(Context.ACTIVITY_SERVICE) instanceof ActivityManager);
    }
}
