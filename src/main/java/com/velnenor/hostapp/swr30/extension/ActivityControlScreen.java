/*
 * Drives one activity page on the accessory by writing Config messages. The first key or gesture
 * sends a start for this screen's index, and setEnabled and sendAutoStop send a change only once.
 * sendStop sends the page index, and sendVibrationSequence sends an enabled SessionInfo. Flags
 * block duplicate messages, and onPaused clears them so the next session can send again.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PageIndex;
import com.velnenor.hostapp.swr30.proto.PlayerConfig;
import com.velnenor.hostapp.swr30.proto.SessionInfo;
import com.velnenor.hostapp.swr30.proto.SessionInfoBuilder;

import java.util.List;

public class ActivityControlScreen extends ControlScreen {

    private static final Class<?> LOG_TAG = ActivityControlScreen.class;

    /**
     * Set once a start is written and cleared only in onPaused, so later input does not resend it.
     */
    private boolean started;

    /**
     * Guards sendAutoStop the same way until onPaused.
     */
    private boolean stopRequested;

    /**
     * Set by any key or gesture and cleared by onFirstEnter; if still set at onVisible, the start
     * is sent then.
     */
    private boolean pendingStart;

    /**
     * Starts true, so setEnabled(true) sends nothing until the screen has been disabled.
     */
    private boolean enabled = true;

    public final Context context;

    public final Accessory accessory;

    public ActivityControlScreen(Context context, Accessory accessory, ScreenId id,
            ActivityExtension descriptor) {
        super(id, descriptor);
        this.context = context;
        this.accessory = accessory;
    }

    @Override
    public final void onReset() {
    }

    private void requestStart() {
        pendingStart = true;
        sendStart();
    }

    private void sendStart() {
        if (!started) {
            started = true;
            PlayerConfig config = PlayerConfig.newBuilder().setStarted(true)
                    .setIndex(getKey().toInt()).build();
            Config msg = Config.newBuilder().setPlayerConfig(config).build();
            accessory.writeMessage(msg);
        }
    }

    @Override
    public final void onRemovedFromStack() {
    }

    @Override
    public void onMessage(int what, String result) {
    }

    /**
     * Caps the list at 20 entries: a longer list comes back as a subList view of its first 20, and
     * a shorter one is returned as given.
     */
    public static List<Integer> truncate(List<Integer> values) {
        if (values.size() > 20) {
            values = values.subList(0, 20);
        }
        return values;
    }

    protected final void setImage(Bitmap image) {
        // Ignored when the image is null or the screen is not VISIBLE.
        if (image == null || this.state != ControlState.VISIBLE) {
            return;
        }
        setActiveIcon(new BitmapDrawable(context.getResources(), image));
        activeIconHash = 0;
    }

    @Override
    public final void onAccessoryEvent(AccessoryState state) {
    }

    @Override
    public void onKeyEvent(KeyType key, PressType type) {
        // Start is requested before the base class handles the key; sendStart writes it at most
        // once per session.
        requestStart();
        super.onKeyEvent(key, type);
    }

    @Override
    public void onGesture(ClickType click) {
        requestStart();
        super.onGesture(click);
    }

    public final void sendVibrationSequence(List<Integer> sequence) {
        SessionInfoBuilder builder = SessionInfo.newBuilder();
        builder.setEnabled(true);
        List<Integer> values = ActivityControlScreen.truncate(sequence);
        // The builder's list must be made mutable before builder.values is handed to the helper
        // along with the capped sequence; a 25-entry sequence sends only its first 20.
        builder.ensureValuesIsMutable();
        com.google.c.k.a(values, builder.values);
        SessionInfo sessionInfo = builder.build();
        Config msg = Config.newBuilder().setSessionInfo(sessionInfo).build();
        accessory.writeMessage(msg);
    }

    protected final void setEnabled(boolean enable) {
        if (enabled != enable) {
            enabled = enable;
            PlayerConfig config = PlayerConfig.newBuilder().setEnabled(enable)
                    .setIndex(getKey().toInt()).build();
            Config msg = Config.newBuilder().setPlayerConfig(config).build();
            accessory.writeMessage(msg);
        }
    }

    @Override
    public void onFirstEnter() {
        pendingStart = false;
        super.onFirstEnter();
    }

    @Override
    public void onVisible() {
        if (pendingStart) {
            sendStart();
        }
        super.onVisible();
    }

    @Override
    protected void onPaused() {
        // After pausing, both guards reset and the screen is re-enabled, which writes a message
        // only if it was disabled.
        super.onPaused();
        started = false;
        stopRequested = false;
        setEnabled(true);
    }

    public final void sendStop() {
        PageIndex index = PageIndex.newBuilder().setIndex(getKey().toInt()).build();
        Config msg = Config.newBuilder().setPageIndex(index).build();
        accessory.writeMessage(msg);
    }

    public final void sendAutoStop() {
        if (!stopRequested) {
            stopRequested = true;
            PlayerConfig config = PlayerConfig.newBuilder().setStopRequested(true)
                    .setIndex(getKey().toInt()).build();
            Config msg = Config.newBuilder().setPlayerConfig(config).build();
            accessory.writeMessage(msg);
        }
    }
}
