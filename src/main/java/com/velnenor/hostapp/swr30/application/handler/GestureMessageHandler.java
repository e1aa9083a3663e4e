/*
 * Maps a tap message inside a config message to a ClickType and hands it, with the message's
 * count, to the screen manager's dispatchGesture. Messages without a count are dropped, and a
 * click type other than single, double or triple falls through the switch so nothing is
 * dispatched.
 */
package com.velnenor.hostapp.swr30.application.handler;

import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.extension.ClickType;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PressMessage;

/**
 * Forwards tap gestures from the accessory to the screen manager.
 *
 * @see ServiceMessageHandler
 * @see ButtonPressHandler
 */
public class GestureMessageHandler implements MessageListener {

    private static final Class<GestureMessageHandler> selfClass = GestureMessageHandler.class;
    private final ScreenManager service;

    public GestureMessageHandler(ScreenManager service) {
        this.service = service;
    }

    @Override
    public final void onMessage(Config message) {

        if (message.hasBuildInfo()) {
            PressMessage value = message.buildInfo;

            if (!value.hasCount()) {
                return;
            }

            ScreenManager service = this.service;
            // Passed unchanged as the first argument; for example a double tap with count 3
            // becomes dispatchGesture(3, DOUBLE).
            int count = value.count;
            ClickType type;
            switch (value.type) {
                case SINGLE:
                    type = ClickType.SINGLE;
                    service.dispatchGesture(count, type);
                    break;
                case DOUBLE:
                    type = ClickType.DOUBLE;
                    service.dispatchGesture(count, type);
                    break;
                case TRIPLE:
                    type = ClickType.TRIPLE;
                    service.dispatchGesture(count, type);
                    break;
            }
        }

    }
}
