/*
 * Shows the host application's settings screen and keeps it in step with stored settings, the
 * accessory and the alarm provider. onAttach fetches the shared services, onCreate builds the
 * preference tree and drops entries the device cannot support, and onResume refreshes summaries
 * and registers for storage and alarm provider changes that onPause removes again. Storage changes
 * are routed by key in onSharedPreferenceChanged, which pushes the matching setting to the
 * accessory. The helper listeners and the summary task read mContext, mStorage, mAccessory and
 * mAlarmService straight from this fragment.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;
import android.text.TextUtils;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.NotificationsAccessDialog;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database.SmartWakeUpAlarmProvider;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.smartwear.hostapp.dialogs.MessageDialogFragment;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.List;

/**
 * The settings fragment.
 * <p>
 * This fragment consists of the settings for the host application. Settings
 * are specified in the settings_main.xml file.
 */
public class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private static final Class<SettingsFragment> TAG = SettingsFragment.class;
    /**
     * Application context set in onAttach; used for package queries, the content resolver and
     * summary text.
     */
    Context mContext;
    /**
     * Used only in onSharedPreferenceChanged, to push changed settings to the accessory.
     */
    private AccessoryController mAccessorySettings;
    private NotificationRepository mNotificationService;
    /**
     * Watched between onResume and onPause, and read for summary values.
     */
    SettingsStore mStorage;
    Accessory mAccessory;
    ScheduledAlarmManager mAlarmService;
    /**
     * Created once in onCreate and registered only while the fragment is resumed.
     */
    private ContentObserver mAlarmObserver;
    /**
     * Fallback packages checked in order when no component handles the alarm alert action.
     */
    private static final String[] DESK_CLOCK_PACKAGES = new String[] {
            "com.google.android.deskclock", "com.android.deskclock"
    };

    /**
     * Determines if an alarm clock application is available.
     * @return True if an alarm alert handler or an enabled desk clock package
     *         exists on the system, otherwise false.
     */
    private boolean hasAlarmClockApp() {
        Intent intent = new Intent("com.sonyericsson.alarm.ALARM_ALERT");
        PackageManager manager = mContext.getPackageManager();

        // Both activities and services are queried; a single match of either kind is enough.
        List<ResolveInfo> activities = manager.queryIntentActivities(intent, 0);
        List<ResolveInfo> services = manager.queryIntentServices(intent, 0);
        (new Object[1])[0] = activities.size();
        (new Object[1])[0] = services.size();
        if (activities.size() > 0 || services.size() > 0) {
            return true;
        }

        // A package counts only if it is installed and enabled; a missing package throws and the
        // loop moves to the next one.
        for (String pkgName : DESK_CLOCK_PACKAGES) {
            try {
                ApplicationInfo info = manager.getApplicationInfo(pkgName, 0);
                if (info.enabled) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Package not installed, try the next one.
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity.getApplicationContext();
        // All five services must be set here, because onCreate and onResume use them straight
        // away.
        mAccessorySettings = (AccessoryController)SystemServices.getSystemService(
                "ACCESSORY_SETTINGS_SERVICE", activity);
        mNotificationService =
                (NotificationRepository)SystemServices.getSystemService(
                        "NOTIFICATION_SERVICE", activity);
        mStorage = (SettingsStore)SystemServices.getSystemService(
                "PERSISTENT_STORAGE_SERVICE", activity);
        mAccessory = (Accessory)SystemServices.getSystemService(
                "ACCESSORY_SERVICE", activity);
        mAlarmService = (ScheduledAlarmManager) SystemServices.getSystemService(
                "SCHEDULED_ALARMS_SERVICE", activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_main);

        // The fit entry is removed when either the build resource turns it off or play services
        // are unavailable on the device.
        if (!getActivity().getResources().getBoolean(R.bool.has_google_fit)
                || !FitClientConfig.isPlayServicesAvailable(getActivity())) {
            getPreferenceScreen().removePreference(
                    findPreference(getString(R.string.preference_key_google_fit)));
        }

        Preference colorTheme = findPreference("display_color_theme");
        Preference orientation = findPreference("display_orientation");

        colorTheme.setOnPreferenceClickListener(
                new ColorThemeClickListener(this));
        orientation.setOnPreferenceClickListener(
                new OrientationClickListener(this));

        Preference alarms = findPreference("preference_alarm_vibrate");
        boolean hasAlarmApp = hasAlarmClockApp();
        if (!hasAlarmApp) {
            getPreferenceScreen().removePreference(alarms);
        }

        // Registering it is left to onResume, and onPause undoes it, so alarm changes are observed
        // only while the screen is in the foreground.
        mAlarmObserver = new AlarmProviderObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes both registrations made in onResume, so no storage callback or alarm refresh is
        // triggered while paused.
        mStorage.unregisterListener(this);
        ContentResolver contentResolver = mContext.getContentResolver();
        contentResolver.unregisterContentObserver(mAlarmObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Summaries and listeners are rebuilt on every resume, since stored values may have
        // changed while the screen was away.
        Preference dnd = findPreference("preference_dnd");
        dnd.setSummary(SettingsSummaries.getDndSummary(mContext, mStorage,
                mStorage.getBoolean("preference_dnd", false)));

        dnd.setOnPreferenceChangeListener(
                new DndPreferenceChangeListener(this, dnd));

        Preference notifications = findPreference("preference_notifications_switch");
        notifications.setSummary(SettingsSummaries.getPrivacySummary(mContext,
                mStorage.getBoolean("preference_notifications_switch", false),
                mStorage.getBoolean("checkbox_privacy", false)));

        notifications.setOnPreferenceChangeListener(
                new NotificationsPreferenceChangeListener(this, notifications));

        Preference alarm = findPreference("preference_smart_wake_up");
        // Built on the main thread here; later refreshes come from SmartWakeUpSummaryTask on a
        // background thread.
        alarm.setSummary(SettingsSummaries.getAlarmSummary(mContext, mAlarmService,
                mAccessory));

        mStorage.registerListener(this);
        // If notification listener access is not granted, alerts are turned off on every resume.
        if (!mNotificationService.isListenerEnabled()) {
            mNotificationService.setAlertsEnabled(false);
        }

        ContentResolver contentResolver = mContext.getContentResolver();
        // Passing true also reports changes to URIs below the alarm content URI, so a change to
        // one alarm triggers a refresh.
        contentResolver.registerContentObserver(SmartWakeUpAlarmProvider.CONTENT_URI, true,
                mAlarmObserver);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the keys listed here have side effects; changes to any other key are ignored.
        if (TextUtils.equals(key, "preference_stamina_mode_type")) {
            // The new stamina setting is pushed first, and the exit dialog follows only when
            // stamina mode is now off.
            mAccessorySettings.pushStaminaMode();
            // We specifically only want to ask about disabling stamina mode.
            // Otherwise this pop-up would be shown both when enabling and disabling stamina mode
            if (!mAccessorySettings.isStaminaModeOn()) {
                NfcManager nfcManager = (NfcManager)getActivity()
                        .getApplicationContext()
                        .getSystemService(Context.NFC_SERVICE);
                NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
                // A null adapter means the device has no NFC, so it gets the same unavailable text
                // as a device with NFC turned off.
                if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                    MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                            R.string.stamina_mode_exiting_stamina_mode_title,
                            R.string.stamina_mode_exit_step_2);
                    FragmentManager manager = getFragmentManager();
                    dialog.show(manager, null);
                } else {
                    MessageDialogFragment dialog = MessageDialogFragment.newInstance(
                            R.string.stamina_mode_exiting_stamina_mode_title,
                            R.string.stamina_mode_exiting_stamina_mode_desc_popup_nfc_unavailable);
                    FragmentManager manager = getFragmentManager();
                    dialog.show(manager, null);
                }
            }
        } else if (TextUtils.equals(key, "preference_dnd")) {
            mAccessorySettings.pushDndWindow();
        } else if (TextUtils.equals(key, "preference_manual_sleep")) {
            mAccessorySettings.pushManualSleep();
        } else if (TextUtils.equals(key, "preference_notifications_switch")) {
            // The switch is set from storage so it matches the stored value even when the write
            // did not come from this switch.
            Preference notifications = findPreference(key);
            ((TwoStatePreference)notifications).setChecked(sharedPreferences.getBoolean(key,
                    false));

            /*
             * If notifications is enabled, check if the setting is allowed
             * for the listener.
             */
            if (sharedPreferences.getBoolean(key, false) &&
                    !mNotificationService.isListenerEnabled()) {
                FragmentManager fragmentManager = getFragmentManager();
                // getFragmentManager can be null when the fragment is not attached, and then no
                // dialog is shown.
                if (fragmentManager != null) {
                    NotificationsAccessDialog dialog = new NotificationsAccessDialog();
                    // Not cancelable, so the back key or a tap outside does not dismiss it.
                    dialog.setCancelable(false);
                    dialog.show(fragmentManager, "NotificationsAccessDialog");
                }
            }
        } else if (TextUtils.equals(key, "alert_out_of_range")) {
            mAccessorySettings.pushOutOfRangeAlert();
        }
    }
}
