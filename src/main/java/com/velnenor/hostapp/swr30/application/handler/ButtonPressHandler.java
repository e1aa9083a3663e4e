/*
 * Turns a key event carried in a config message into a KeyEventTask for one screen. The message's
 * count field names the target page, and the protocol key and press values are mapped one-to-one
 * onto KeyType and PressType. Any other value throws InvalidInputException, which is caught so the
 * event is dropped. The task is posted to the screen manager's handler only when the page resolves
 * to a ControlScreen, so events for other screen kinds or unknown pages are ignored.
 */
package com.velnenor.hostapp.swr30.application.handler;

import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.AccessoryScreen;
import com.velnenor.hostapp.swr30.extension.KeyEventTask;
import com.velnenor.hostapp.swr30.extension.KeyType;
import com.velnenor.hostapp.swr30.extension.PressType;
import com.velnenor.hostapp.swr30.extension.ScreenId;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.KeyEventMessage;

/**
 * Forwards button events from the accessory to the control screen of the target page.
 *
 * @see ServiceMessageHandler
 * @see GestureMessageHandler
 */
public class ButtonPressHandler implements MessageListener {

    private static final Class<ButtonPressHandler> selfClass = ButtonPressHandler.class;
    /**
     * Screen manager used both to resolve the target page and to post the resulting task.
     */
    private final ScreenManager service;

    public ButtonPressHandler(ScreenManager service) {
        this.service = service;
    }

    @Override
    public final void onMessage(Config message) {

        if (message.hasGestureConfig()) {
            KeyEventMessage keyEventMessage = message.gestureConfig;


            if (!keyEventMessage.hasCount()) {
                // No target page given; nothing to dispatch.
                return;
            }

            KeyType button;
            PressType press;
            try {

                ScreenManager service = this.service;
                // The count field serves as the page index; for example count 2 becomes
                // ScreenId(2) below.
                int targetPage = keyEventMessage.count;

                switch (keyEventMessage.key) {
                    case KEY_VOL_UP:
                        button = KeyType.KEY_VOL_UP;
                        break;
                    case KEY_VOL_DOWN:
                        button = KeyType.KEY_VOL_DOWN;
                        break;
                    case KEY_MAIN:
                        button = KeyType.KEY_MAIN;
                        break;
                    default:
                        // Throwing here skips the screen lookup, so an unrecognized key never
                        // reaches any screen.
                        throw new InvalidInputException("Unknown button keycode");
                }
                switch (keyEventMessage.press) {
                    case SHORT_PRESS:
                        press = PressType.SHORT_PRESS;
                        break;
                    case LONG_PRESS:
                        press = PressType.LONG_PRESS;
                        break;
                    case VERY_LONG_PRESS:
                        press = PressType.VERY_LONG_PRESS;
                        break;
                    case VERY_VERY_LONG_PRESS:
                        press = PressType.VERY_VERY_LONG_PRESS;
                        break;
                    default:
                        throw new InvalidInputException("Unknown press length");
                }

                Object[] data = new Object[] { button, press };

                ScreenId id = new ScreenId(targetPage);
                AccessoryScreen screen = service.findScreen(id);
                // instanceof is false for null, so an unknown page also ends here without posting.
                if (screen instanceof ControlScreen) {

                    data = new Object[] { screen };

                    if (screen != null) {
                        // The task is posted rather than run inline, so the screen receives the
                        // event when the handler processes it.
                        service.handler.post(new KeyEventTask(service, screen, button, press));
                    }
                }
            } catch (InvalidInputException e) {
            }
        }
    }

}
