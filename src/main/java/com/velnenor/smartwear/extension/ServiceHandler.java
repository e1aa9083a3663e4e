/*
 * Routes messages from the host app on the service's background looper. Connection status messages
 * (type 2) go straight to the listener. Every other message is checked, then matched to the one
 * active Control by its control_instance_id, or used to create a new control by reflection, and
 * finally passed to that control's callbacks. Only one control is kept at a time: message 4 makes
 * the resolved control active and message 3 clears it. A control created for any other message
 * type is used for that message only.
 */
package com.velnenor.smartwear.extension;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/**
 * The handler dispatches the messages from the host app to the {@link Control}. It runs on the
 * background thread of the {@link ExtensionService}.
 */
final class ServiceHandler extends Handler {
    /**
     * The application context, not the service itself, is what each control created by reflection
     * receives.
     */
    final Context appContext;

    /**
     * ExtensionService sets this on create and clears it on destroy; while it is null, status
     * messages are dropped.
     */
    ConnectionStatusListener listener;

    /**
     * The active control, reused for any message whose control_instance_id equals its instanceId.
     */
    Control control;

    ServiceHandler(Context ctx, Looper looper) {
        super(looper);
        appContext = ctx.getApplicationContext();
    }

    private static Bundle getBundle(Message msg) {
        Bundle data = null;
        try {
            // A null obj casts to null, and a non-Bundle obj is caught, so callers get null rather
            // than an exception.
            data = (Bundle) msg.obj;
        } catch (ClassCastException ex) {
        }
        return data;
    }

    // Messages of these types carry a control name and a reply messenger, and may create a new
    // control
    private static boolean requiresControlName(int messageType) {
        // Only these types may create a control, so validation also requires a non-empty
        // control_name and a replyTo messenger for them; these become the new control's class name
        // and reply messenger.
        switch (messageType) {
            case 2:
            case 4:
            case 12:
            case 13:
            case 19:
            case 21:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // handle connection status messages destined to this service
        if (msg.what == 2) {
            // Status messages skip instance-id validation; a message with no bundle, or one that
            // arrives when no listener is set, is ignored.
            Bundle data = getBundle(msg);
            if (data == null || this.listener == null) {
                return;
            }

            int connectionStatus = data.getInt("accessory_connection_status");
            String bluetoothAddress = data.getString("accessory_bluetooth_address");

            this.listener.onConnectionStatus(connectionStatus, bluetoothAddress);
            return;
        }

        // performs some initial validation of the incoming message
        boolean isNonFatal = true;

        // Any failed check leaves control null, so the message is silently ignored; for example,
        // message 21 with an instance id but an empty control_name does nothing.
        if (msg == null) {
            isNonFatal = false;
        } else {
            Bundle data = getBundle(msg);
            if (data == null) {
                isNonFatal = false;
            } else {
                String instanceId = data.getString("control_instance_id");
                if (TextUtils.isEmpty(instanceId)) {
                    isNonFatal = false;
                } else {
                    if (requiresControlName(msg.what)) {
                        String controlName = data.getString("control_name");
                        if (TextUtils.isEmpty(controlName)) {
                            isNonFatal = false;
                        } else {
                            if (msg.replyTo == null) {
                                isNonFatal = false;
                            }
                        }
                    }
                }
            }
        }
        Control control = null;
        if (isNonFatal) {
            Bundle data = getBundle(msg);
            String instanceId = data.getString("control_instance_id");
            // A matching instance id reuses the active control even for types that could create
            // one, so a repeated start for the same id does not build a second instance.
            if (this.control != null && this.control.instanceId.equals(instanceId)) {
                control = this.control;
            } else {
                // a new control is only created for messages that carry a control name
                if (requiresControlName(msg.what)) {
                    String controlName = data.getString("control_name");
                    // Control.create throws IllegalArgumentException for a missing class, a class
                    // that is not a Control, or a class without the (Context, String, Messenger)
                    // constructor; this method does not catch it.
                    control = Control.create(appContext, controlName, instanceId, msg.replyTo);
                }
            }
        }
        if (control != null) {
            Bundle data = getBundle(msg);

            // create a bundle where we can store reply data
            Bundle reply = control.createBundle();

            // dispatch incoming requests
            switch (msg.what) {
                // Calls onStop only if the control had been started; the active control is then
                // cleared below.
                case 3:
                    control.finish();
                    break;

                case 4:
                    // start
                    control.state = 1;
                    // The state is set before onStart, so a later finish() will call onStop.
                    control.onStart();
                    break;

                case 9:
                    long timestamp = data.getLong("timestamp");
                    control.onUpdate();
                    break;

                case 11:
                    boolean isBatteryCharging = data.getBoolean("battery_is_charging");
                    int batteryLevel = data.getInt("battery_Level");
                    break;

                case 12:
                    // Marks the control stopped without calling onStop, so a later finish() skips
                    // onStop as well.
                    control.state = 0;
                    break;

                case 13:
                    // Finishes the control as message 3 does, but the active control is not
                    // cleared.
                    control.finish();
                    break;

                case 15:
                    int errorCode = data.getInt("error_code");
                    String message = data.getString("error_debug_message");
                    control.onError(errorCode, message);
                    break;

                case 17:
                    int setAlarmResult = data.getInt("set_alarm_result");
                    break;

                case 18:
                    int keyCode = data.getInt("key_event");
                    timestamp = data.getLong("timestamp");
                    control.onKeyEvent(keyCode);
                    break;

                case 19:
                    // start image request, answered with message 20
                    reply.putByteArray("start_image_data_raw",
                            Control.toPngBytes(null));
                    // The reply bundle already carries this control's instance id, and it is sent
                    // through the messenger the control was created with.
                    control.sendMessage(20, reply);
                    break;

                case 21:
                    // preview image request, answered with message 22
                    reply.putByteArray("preview_image_data_raw",
                            Control.toPngBytes(control.getPreviewImage()));
                    // getPreviewImage returns null by default, which puts a null
                    // preview_image_data_raw in the reply.
                    control.sendMessage(22, reply);
                    break;

                default:
                    break;
            }
            // respond to initialization messages by setting the active control
            if (msg.what == 3) {
                // Only message 3 clears the active control, and only message 4 sets it.
                this.control = null;
            } else if (msg.what == 4) {
                this.control = control;
            }
        }
    }

}
