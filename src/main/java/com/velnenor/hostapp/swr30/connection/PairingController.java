/*
 * Drives pairing with a connected accessory: startPairing sends an active CallStatus carrying a
 * dismiss image and waits, and the first touch config reported by the accessory counts as FOUND. A
 * disconnect reports FAILED and stopPairing sends an inactive CallStatus. Every end path goes
 * through reset, which clears the callbacks, unregisters from the accessory and clears pairing.
 * The pairing flag blocks a second start while one is active.
 */
package com.velnenor.hostapp.swr30.connection;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.proto.CallStatus;
import com.velnenor.hostapp.swr30.proto.CallStatusBuilder;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.utils.BitmapUtils;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

public class PairingController implements AccessoryListener, MessageListener {
    private static final Class<PairingController> logTag = PairingController.class;
    private final Accessory accessory;
    private final MainThreadNotifier<PairingResult> pairingListeners;
    public boolean pairing;
    private final Resources resources;

    public PairingController(Context context, Accessory accessory) {
        this.resources = context.getResources();
        this.accessory = accessory;
        this.pairingListeners = new MainThreadNotifier();
    }

    /**
     * Builds the CallStatus and applies the memoized initialization check (-1 becomes 1 and
     * passes, 1 passes, anything else throws), then sends it wrapped in a Config.
     */
    private void sendRequest(CallStatusBuilder builder) {
        boolean initialized = true;
        CallStatus msg = builder.buildPartial();
        byte memoized = msg.memoizedIsInitialized;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = false;
            }
        } else {
            msg.memoizedIsInitialized = (byte) 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        Config message = Config.newBuilder().setCallStatus(msg).build();
        this.accessory.writeMessage(message);
    }

    private synchronized void reset() {
        this.pairingListeners.clear();
        this.accessory.removeAccessoryListener(this);
        this.accessory.removeMessageListener(this);
        this.pairing = false;
    }

    /**
     * Does nothing unless pairing is active; the callbacks are cleared without being told any
     * result.
     */
    public final synchronized void stopPairing() {
        if (this.pairing) {
            CallStatusBuilder builder = CallStatus.newBuilder();
            builder.setActive(false);
            sendRequest(builder);
            reset();
        }
    }

    /**
     * Connect events need no action here, since pairing only starts on an accessory that is
     * already connected.
     */
    @Override
    public final void onAccessoryConnected(Accessory accessory) {
    }

    public final synchronized void startPairing(PairingCallback callback) {
        Bitmap decodeDismissBitmap;
        if (!this.pairing) {
            // The callback is added before the connection check so that it can receive
            // NOT_CONNECTED.
            this.pairingListeners.addListener(callback);
            if (this.accessory.isConnected()) {
                this.pairing = true;
                // Both listeners are registered so that touch messages and disconnects can end the
                // attempt.
                this.accessory.addAccessoryListener(this);
                this.accessory.addMessageListener(this);
                decodeDismissBitmap = BitmapUtils.decodeDismissBitmap(this.resources);
                CallStatusBuilder newBuilder = CallStatus.newBuilder();
                newBuilder.setActive(true);
                // The dismiss bitmap is converted to panel bytes and attached as the payload of
                // the active request.
                newBuilder.setPayload(com.google.c.d.a(BitmapConverter.toPanelBytes(decodeDismissBitmap)));
                sendRequest(newBuilder);
                return;
            }
            // The callback hears NOT_CONNECTED and is then dropped by reset.
            this.pairingListeners.notifyListeners(PairingResult.NOT_CONNECTED);
            reset();
        }
    }

    @Override
    public final void onMessage(Config config) {
        // Any touch config ends pairing as FOUND; other messages are ignored.
        if (config.hasTouchConfig()) {
            this.pairingListeners.notifyListeners(PairingResult.FOUND);
            reset();
        }
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        this.pairingListeners.notifyListeners(PairingResult.FAILED);
        reset();
    }
}
