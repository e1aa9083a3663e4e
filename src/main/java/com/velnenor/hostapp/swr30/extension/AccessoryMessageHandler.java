/*
 * Turns requests from extension screens into protocol messages for the connected accessory and
 * reports failures back to the screens. onMessageReceived rejects, with error code 2, any request
 * from a screen that is not the current one, unless it is an image update (20 or 22). It then
 * switches on msg.what to write Config messages, decode images into icons, set smart alarms or
 * place calls. Errors return to a screen as message 15 with an error_code bundle. onMessage relays
 * call failures from the accessory, and the public state field must be assigned before any
 * callback runs.
 */
package com.velnenor.hostapp.swr30.extension;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.application.DisplayOrientationSettings;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.CallError;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Label2;
import com.velnenor.hostapp.swr30.proto.MakeCallError;
import com.velnenor.hostapp.swr30.proto.PageIndex;
import com.velnenor.hostapp.swr30.proto.PlayerConfig;
import com.velnenor.hostapp.swr30.proto.SessionInfo;
import com.velnenor.hostapp.swr30.utils.BitmapTransformer;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;
import com.velnenor.smartwear.hostapp.util.BundleDumper;

public class AccessoryMessageHandler implements MessageListener, ExtensionEventListener {

    /**
     * Tag handed to BundleDumper when incoming bundles are logged.
     */
    private static final Class<?> LOG_TAG = AccessoryMessageHandler.class;

    private final Context context;

    private final Accessory accessory;

    /**
     * Supplies the current screen and screen resets; the constructor does not set it, so it must
     * be assigned from outside before onMessageReceived, onConnectionChanged or onMessage runs, or
     * those calls throw NullPointerException.
     */
    public ScreenManager state;

    private final AccessoryController alarmController;

    /**
     * Passed to each SmartWakeUpAlarmManager created for a set-alarm request.
     */
    private final ScheduledAlarmManager smartWakeupSettings;

    /**
     * Wraps the settings store; decodeImage asks it which way landscape images are turned.
     */
    private DisplayOrientationSettings settingsHelper;

    /**
     * Constructor setting private variables of the class
     *
     * @param context pointer of the context
     * @param accessory contains the accessory
     * @param alarmController manages the alarm
     * @param settings cointains the shared preferences
     * @param smartWakeupSettings contains info for smart wakeup feature
     */
    public AccessoryMessageHandler(Context context, Accessory accessory,
            AccessoryController alarmController, SettingsStore settings,
            ScheduledAlarmManager smartWakeupSettings) {
        this.context = context;
        this.accessory = accessory;
        this.alarmController = alarmController;
        this.settingsHelper = new DisplayOrientationSettings(settings);
        this.smartWakeupSettings = smartWakeupSettings;
    }

    @Override
    public final void onStart() {
    }

    /**
     * Decodes raw bytes or a URI and turns landscape images upright; portrait and square images
     * come back unchanged, and a failed decode returns null. For a 200x100 source the target is
     * 100x200: with right orientation, rotating 270 degrees about (0, 100) and shifting by (100,
     * 100) puts the source's top-left corner at the bottom-left. Otherwise, rotating 90 degrees
     * and shifting by (0, -100) puts it at the top-right, and either way the image fills 0..100 by
     * 0..200.
     */
    private Bitmap decodeImage(byte[] rawData, String uriStr) {
        Bitmap bitmap = BitmapUtils.decodeBitmap(context, rawData, uriStr);

        if (bitmap == null) {
            return null;
        }

        if (bitmap.getWidth() > bitmap.getHeight()) {
            if (settingsHelper.isRightOrientation()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(270f, 0, bitmap.getHeight());
                matrix.postTranslate(bitmap.getHeight(), bitmap.getWidth() - bitmap.getHeight());
                BitmapTransformer transformer = new BitmapTransformer(bitmap.getHeight(),
                        bitmap.getWidth(), bitmap.getConfig());
                bitmap = transformer.drawTransformed(bitmap, matrix);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(90f, 0, bitmap.getHeight());
                matrix.postTranslate(0, -bitmap.getHeight());

                BitmapTransformer transformer = new BitmapTransformer(bitmap.getHeight(),
                        bitmap.getWidth(), bitmap.getConfig());
                bitmap = transformer.drawTransformed(bitmap, matrix);
            }
        }

        return bitmap;
    }

    private static void sendPermissionError(ExtensionScreen screen, String permission) {
        sendError(screen, 1, "Missing permission: " + permission);
    }

    /**
     * Builds the reply that every error path uses: message 15 with error_code, plus
     * error_debug_message only when debugMessage is non-empty. The codes used here are 1 missing
     * permission, 2 screen not current, 3 emergency number, 4 invalid call request or number, and
     * 5 unknown call error.
     */
    private static void sendError(ExtensionScreen screen, int errorCode, String debugMessage) {
        Bundle b = new Bundle();
        b.putInt("error_code", errorCode);
        if (!TextUtils.isEmpty(debugMessage)) {
            b.putString("error_debug_message", debugMessage);
        }
        screen.sendMessage(Message.obtain(null, 15, b));
    }

    /**
     * Validates a call request and sends the cleaned number to the accessory as the name of a
     * Label2 inside a Config; each rejection sends an error and stops. Example: make_call_uri
     * "tel:+1 (555) 123-4567" becomes "+15551234567", which is 12 characters, all dialable, so it
     * is sent unless it is an emergency number.
     */
    private void handleMakeCall(Message msg, ExtensionScreen screen) {
        // Permission is checked before the bundle is read, so a caller without CALL_PHONE gets
        // code 1 even for a malformed request.
        if (!hasCallPermission(screen)) {
            sendPermissionError(screen, Manifest.permission.CALL_PHONE);
            return;
        }

        Bundle data = (Bundle) msg.obj;
        if (data == null) {
            sendError(screen, 4, null);
            return;
        }
        String uri = data.getString("make_call_uri");
        if (uri == null || !uri.startsWith("tel:")) {
            sendError(screen, 4, null);
            return;
        }
        // replace removes every occurrence, so "tel:" is stripped wherever it appears, along with
        // spaces, dashes and parentheses.
        String number = uri.replace("tel:", "").replace(" ", "").replace("-", "").replace("(", "")
                .replace(")", "");

        // An empty result, for example from plain "tel:", or one longer than 32 characters is
        // rejected with code 4.
        if (number.length() == 0 || number.length() > 32) {
            sendError(screen, 4, null);
            return;
        }

        char[] chars = number.toCharArray();
        for (char c : chars) {
            // isReallyDialable accepts only digits, '*', '#' and '+', so letters or other leftover
            // separators give code 4.
            if (!PhoneNumberUtils.isReallyDialable(c)) {
                sendError(screen, 4, null);
                return;
            }
        }

        // The emergency check uses the stripped number.
        if (PhoneNumberUtils.isEmergencyNumber(number)) {
            sendError(screen, 3, null);
            return;
        }

        Label2 label = Label2.newBuilder().setName(number).buildPartial();
        // Protobuf initialization check, memoized on the message
        boolean initialized;
        // Reads the cached initialization flag: -1 means not yet computed and is then recorded as
        // 1, 1 counts as initialized, and any other value leads to the exception below.
        byte memoized = label.memoizedIsInitialized;
        if (memoized != -1) {
            initialized = memoized == 1;
        } else {
            label.memoizedIsInitialized = 1;
            initialized = true;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        Config config = Config.newBuilder().setLabel(label).build();
        accessory.writeMessage(config);
    }

    /**
     * Only a RemoteAppItem descriptor can grant CALL_PHONE, and only if its accessory's
     * matchedPermissions contains it; any other descriptor gives false.
     */
    private boolean hasCallPermission(ExtensionScreen screen) {
        boolean hasPermission = false;
        if (screen.getDescriptor() instanceof RemoteAppItem) {
            RemoteAppItem descriptor = (RemoteAppItem) screen.getDescriptor();
            for (String p : descriptor.accessory.matchedPermissions) {
                if (p.equals(Manifest.permission.CALL_PHONE)) {
                    hasPermission = true;
                    break;
                }
            }
        }
        return hasPermission;
    }

    /**
     * Same lookup as hasCallPermission, for the smart alarm permission string.
     */
    private static boolean hasAlarmPermission(ControlScreen screen) {
        boolean hasPermission = false;
        if (screen.getDescriptor() instanceof RemoteAppItem) {
            RemoteAppItem descriptor = (RemoteAppItem) screen.getDescriptor();
            for (String p : descriptor.accessory.matchedPermissions) {
                if (p.equals("com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM")) {
                    hasPermission = true;
                    break;
                }
            }
        }
        return hasPermission;
    }

    @Override
    public final void onMessageReceived(ExtensionScreen screen, Message msg) {
        if (msg.obj instanceof Bundle) {
            Bundle data = (Bundle) msg.obj;
            BundleDumper.dumpBundle(LOG_TAG, data);
        }

        // Compared by identity: the sender must be the very object that state reports as current.
        if (state.getCurrentScreen() != screen) {
            // The screen that sent the event is not currently shown, only image updates are accepted.
            switch (msg.what) {
                case 20:
                case 22:
                    break;
                default:
                    sendError(screen, 2, null);
                    return;
            }
        }

        switch (msg.what) {
            // Sends this screen's key as a PageIndex; ActivityControlScreen.sendStop writes the
            // same message.
            case 1: {
                PageIndex index = PageIndex
                        .newBuilder().setIndex(screen.getKey().toInt()).build();
                Config config = Config.newBuilder().setPageIndex(index).build();
                accessory.writeMessage(config);
                break;
            }
            case 5: {
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    // Bundle.getInt returns 0 for a missing key, so auto stop is enabled only when
                    // auto_stop_mode is exactly 1.
                    int duration = data.getInt("auto_stop_mode");
                    PlayerConfig playerConfig = PlayerConfig.newBuilder()
                            .setAutoStop(duration == 1)
                            .setIndex(screen.getKey().toInt()).build();
                    Config config = Config.newBuilder().setPlayerConfig(playerConfig).build();
                    accessory.writeMessage(config);
                }
                break;
            }
            case 6: {
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    // The three vibration values default to 0 when absent and go into an enabled
                    // SessionInfo; a null bundle sends nothing.
                    int duration = data.getInt("vibrate_on_duration");
                    int pause = data.getInt("vibrate_off_duration");
                    int amount = data.getInt("vibrate_repeats");
                    SessionInfo session = SessionInfo.newBuilder().setEnabled(true)
                            .setSteps(duration).setDuration(pause).setDistance(amount).build();
                    Config config = Config.newBuilder().setSessionInfo(session).build();
                    accessory.writeMessage(config);
                }
                break;
            }
            case 7: {
                SessionInfo session = SessionInfo.newBuilder().setEnabled(false).build();
                Config config = Config.newBuilder().setSessionInfo(session).build();
                accessory.writeMessage(config);
                break;
            }
            case 8: {
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    byte[] rawData = data.getByteArray("display_data_raw");
                    String uriStr = data.getString("display_data_uri");

                    // A failed decode leaves the active icon as it was.
                    Bitmap bitmap = decodeImage(rawData, uriStr);
                    if (bitmap != null) {
                        screen.setActiveIcon(new BitmapDrawable(context.getResources(), bitmap));
                    }
                }
                break;
            }
            case 10: {
                screen.onAccessoryEvent(accessory.getState());
                break;
            }
            case 16: {
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    // The permission is checked only when a bundle is present; a null bundle is
                    // ignored with no reply.
                    if(!hasAlarmPermission(screen)){
                        sendPermissionError(screen, "com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM");
                        return;
                    }

                    // 0 is both the default for a missing key and a value that is ignored, so no
                    // alarm is set and no reply is sent.
                    long alarmTime = data.getLong("alarm_time_latest", 0);
                    if (alarmTime != 0) {
                        SmartWakeUpAlarmManager alarmManager = new SmartWakeUpAlarmManager(
                                context, smartWakeupSettings, accessory);
                        // Each request gets a new SmartWakeUpAlarmManager; once the controller is
                        // told the settings changed, the returned status goes back as
                        // set_alarm_result in message 17.
                        int alarmStatus = alarmManager.addAlarmAtTime(alarmTime);
                        alarmController.notifySettingsChanged();
                        Bundle b = new Bundle();
                        b.putInt("set_alarm_result", alarmStatus);
                        screen.sendMessage(Message.obtain(null, 17, b));
                    }
                }
                break;
            }
            case 20: {
                Bundle data = (Bundle) msg.obj;
                // Without the key, the selected icon stays as it is; with the key but null or
                // undecodable data, it is cleared.
                if (data != null && data.containsKey("start_image_data_raw")) {
                    byte[] rawData = data.getByteArray("start_image_data_raw");
                    Bitmap startImage = decodeImage(rawData, null);
                    if (startImage != null) {
                        screen.setSelectedIcon(new BitmapDrawable(context.getResources(),
                                startImage));
                    } else {
                        screen.setSelectedIcon((BitmapDrawable) null);
                    }
                }
                break;
            }
            case 22: {
                Bundle data = (Bundle) msg.obj;
                // Same rule as case 20, applied to the screen's preview icon.
                if (data != null && data.containsKey("preview_image_data_raw")) {
                    byte[] rawData = data.getByteArray("preview_image_data_raw");
                    Bitmap previewImage = decodeImage(rawData, null);
                    if (previewImage != null) {
                        screen.setIcon(new BitmapDrawable(context.getResources(),
                                previewImage));
                    } else {
                        screen.setIcon((BitmapDrawable)null);
                    }
                }
                break;
            }
            case 23: {
                handleMakeCall(msg, screen);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onConnectionChanged(ExtensionScreen screen, ExtensionServiceConnection conn) {
        // Only a failed bind resets the screen; other connection changes are ignored.
        if (conn.bindFailed) {
            state.postReset(screen);
        }
    }

    @Override
    public final void onMessage(Config msg) {

        // Invalid number maps to code 4 and unknown error to code 5, sent only when the current
        // screen is a ControlScreen; other error types send nothing.
        if (msg.hasHapticConfig()) {
            CallError error = msg.callError;
            MakeCallError errorType = error.error;
            if (errorType == MakeCallError.MAKE_CALL_INVALID_NUMBER
                    || errorType == MakeCallError.MAKE_CALL_UNKNOWN_ERROR) {
                AccessoryScreen screen = state.getCurrentScreen();
                if (screen != null && screen instanceof ControlScreen) {
                    if (errorType == MakeCallError.MAKE_CALL_INVALID_NUMBER) {
                        sendError((ExtensionScreen) screen, 4, null);
                    } else if (errorType == MakeCallError.MAKE_CALL_UNKNOWN_ERROR) {
                        sendError((ExtensionScreen) screen, 5, null);
                    }
                }
            }
        }
    }
}
