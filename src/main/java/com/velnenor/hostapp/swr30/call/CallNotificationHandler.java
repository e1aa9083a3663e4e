/*
 * Bridges phone call events and the accessory. notifyCallState turns a CallInfo into a
 * CallStateMessage carrying the call state, the headset route and, when a number is known, the
 * caller's name rendered as a one-bit image; setMuted sends the mute toggle. The two listener
 * fields call these methods when call info or mute state changes. In the other direction,
 * onMessage reacts to ringing actions from the accessory by muting the ringer or ending the call
 * by reflection. Each outgoing message is wrapped in a Config and written through
 * Accessory.writeMessage.
 */
package com.velnenor.hostapp.swr30.call;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.extensions.callfavorites.ContactLookup;
import com.velnenor.hostapp.swr30.proto.CallState;
import com.velnenor.hostapp.swr30.proto.CallStateMessage;
import com.velnenor.hostapp.swr30.proto.CallStateMessageBuilder;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.HeadsetState;
import com.velnenor.hostapp.swr30.proto.Orientation;
import com.velnenor.hostapp.swr30.proto.RingingAction;
import com.velnenor.hostapp.swr30.proto.RingingActionMessage;
import com.velnenor.hostapp.swr30.proto.ToggleStateMessage;
import com.velnenor.hostapp.telephony.CallInfo;
import com.velnenor.hostapp.telephony.CallInfoListener;
import com.velnenor.hostapp.telephony.CallHandlingListener;
import com.velnenor.hostapp.telephony.CompositeCallHandler;
import com.velnenor.smartwear.hostapp.util.AudioRouteMonitor;

public final class CallNotificationHandler implements MessageListener {
    public final Accessory accessory;
    public final CompositeCallHandler ringer;
    private final CallContext callContext;
    private final AudioRouteMonitor telephony;
    /**
     * Both listeners are created once per handler and route call-info and mute changes into
     * notifyCallState and setMuted.
     */
    public final CallInfoListener callStateListener = new CallStateListener(this);
    public final CallHandlingListener muteListener = new MuteListener(this);
    private final TelephonyInvoker telephonyInvoker;

    public CallNotificationHandler(Accessory accessory,
                            CompositeCallHandler ringer,
                            CallContext context,
                            AudioRouteMonitor telephony,
                            TelephonyInvoker telephonyInvoker) {
        this.accessory = accessory;
        this.ringer = ringer;
        this.callContext = context;
        this.telephony = telephony;
        this.telephonyInvoker = telephonyInvoker;
    }

    /**
     * Builds and sends one call-state message; the orientation is always PORTRAIT.
     */
    public final void notifyCallState(CallInfo callInfo) {
        CallStateMessageBuilder builder = CallStateMessage.newBuilder();
        builder.setOrientation(Orientation.PORTRAIT);
        CallState callState;
        com.velnenor.hostapp.telephony.CallState callState2 = callInfo.getState();
        // The telephony state maps onto the proto CallState: INCOMING becomes CALL_RINGING,
        // OUTGOING and ONGOING become their matching states, and every other state becomes
        // CALL_IDLE.
        switch (callState2) {
            case INCOMING:
                callState = CallState.CALL_RINGING;
                break;
            case OUTGOING:
                callState = CallState.CALL_OUTGOING;
                break;
            case ONGOING:
                callState = CallState.CALL_ONGOING;
                break;
            default:
                callState = CallState.CALL_IDLE;
                break;
        }
        builder.setCallState(callState);
        HeadsetState headsetState;
        // OUR_HEADSET reports A3_CONNECTED, OTHER_HEADSET and WIRE both report an external
        // headset, and any other route reports none connected.
        switch (this.telephony.detectRoute()) {
            case OUR_HEADSET:
                headsetState = HeadsetState.A3_CONNECTED;
                break;
            case OTHER_HEADSET:
            case WIRE:
                headsetState = HeadsetState.EXTERNAL_HEADSET_CONNECTED;
                break;
            default:
                headsetState = HeadsetState.NONE_CONNECTED;
                break;
        }
        builder.setHeadset(headsetState);
        String phoneNumber = callInfo.getPhoneNumber();
        // With no number the message carries no payload, so only the state and headset are sent.
        if (phoneNumber != null) {
            Context context = this.callContext.context;
            ContactLookup contactLookup = new ContactLookup(context, phoneNumber);
            // A known contact shows its number and an unknown one the lookup label; a display
            // name, when present, replaces either. Example: an unknown caller with no display name
            // is shown by its label.
            String number = contactLookup.known ? contactLookup.number : contactLookup.label;
            String displayName = contactLookup.displayName != null ? contactLookup.displayName : number;
            Resources resources = context.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.swr30_display_size_shortest);
            int height = resources.getDimensionPixelSize(R.dimen.call_number_height);
            // The image is as wide as the display's shortest side and as tall as the
            // call_number_height dimension, in RGB_565 on a white background.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            createBitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
            createBitmap.eraseColor(Color.WHITE);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(createBitmap.getWidth(), createBitmap.getHeight()));
            LinearLayout root =
                    (LinearLayout) LinearLayout.inflate(context, R.layout.phone_number, linearLayout);
            TextView textView = (TextView) root.findViewById(R.id.call_text);
            // Anti-aliasing is turned off so glyph edges are not blended with grey before
            // BitmapConverter.threshold reduces the image.
            textView.getPaint().setAntiAlias(false);
            textView.setText(displayName);
            // Exact measure specs force the inflated layout to the bitmap's size, so the text is
            // laid out in the same area it is drawn into.
            root.measure(View.MeasureSpec.makeMeasureSpec(createBitmap.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(createBitmap.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            root.draw(new Canvas(createBitmap));
            Bitmap threshold = BitmapConverter.threshold(createBitmap);
            // Each bitmap is recycled only after the next stage has used it: the source after
            // thresholding, the thresholded one after packBits.
            createBitmap.recycle();
            byte[] bits = BitmapConverter.packBits(threshold);
            threshold.recycle();
            builder.setPayload(com.google.c.d.a(bits));
        }
        CallStateMessage msg = builder.buildPartial();
        byte memoized = msg.memoizedIsInitialized;
        boolean initialized;
        // A memoizedIsInitialized of -1 means not yet checked, so it is set to 1 and accepted; a
        // stored 1 passes, and any other value makes the build throw.
        if (memoized != -1) {
            initialized = (memoized == 1);
        } else {
            msg.memoizedIsInitialized = 1;
            initialized = true;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        Config message = Config.newBuilder().setCallStateMessage(msg).build();
        this.accessory.writeMessage(message);
    }

    @Override
    public final void onMessage(Config config) {
        // Configs without a call config, and ringing actions other than these two, are ignored.
        if (config.hasCallConfig()) {
            RingingActionMessage ringingActionMessage = config.callConfig;
            // MUTE_RINGING only silences the ringer; END_CALL asks TelephonyInvoker to invoke
            // endCall by reflection.
            if (RingingAction.MUTE_RINGING.equals(ringingActionMessage.action)) {
                this.ringer.muteRinger();
            } else if (RingingAction.END_CALL.equals(ringingActionMessage.action)) {
                if (!this.telephonyInvoker.callTelephonyMethod("endCall")) {
                }
            }
        }
    }

    /**
     * Sends the current mute state to the accessory as a ToggleStateMessage, with the same
     * memoized initialization check as notifyCallState.
     */
    public final void setMuted(boolean muted) {
        boolean initialized = true;
        ToggleStateMessage buildPartial = ToggleStateMessage.newBuilder().setOn(muted).buildPartial();
        byte memoized = buildPartial.memoizedIsInitialized;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = false;
            }
        } else {
            buildPartial.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        Config message = Config.newBuilder().setToggleState(buildPartial).build();
        this.accessory.writeMessage(message);
    }
}
