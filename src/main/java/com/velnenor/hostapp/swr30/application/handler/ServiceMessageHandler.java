/*
 * Translates a page-state message into lifecycle actions on the screen manager. The protocol state
 * is mapped to a LifecycleState, and an unmapped state throws InvalidStateException, which is
 * caught so the message is ignored. STARTED posts a ReloadTask while the manager is not yet
 * initialized, pushes the page's screen if it exists and resumes it; RESUMED and PAUSED call
 * postResume and postPause; STOPPED posts a ScreenDetachTask for an existing screen. Every mapped
 * message sets the manager's initialized flag afterwards.
 */
package com.velnenor.hostapp.swr30.application.handler;

import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.extension.AccessoryScreen;
import com.velnenor.hostapp.swr30.extension.LifecycleState;
import com.velnenor.hostapp.swr30.extension.ReloadTask;
import com.velnenor.hostapp.swr30.extension.ScreenDetachTask;
import com.velnenor.hostapp.swr30.extension.ScreenId;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.ScreenPushTask;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PageState;

/**
 * Forwards page state messages from the accessory to the screen manager.
 *
 * @see ButtonPressHandler
 * @see GestureMessageHandler
 */
public class ServiceMessageHandler implements MessageListener {

    private final ScreenManager service;

    private static final Class<ServiceMessageHandler> selfClass = ServiceMessageHandler.class;

    public ServiceMessageHandler(ScreenManager service) {
        this.service = service;
    }

    @Override
    public final void onMessage(Config message) {

        if (message.hasDebugConfig()) {
            PageState value = message.debugConfig_;

            try {
                ScreenManager service = this.service;

                ScreenId id = new ScreenId(value.pageIndex);
                LifecycleState state;
                switch (value.state) {
                    case START:
                        state = LifecycleState.STARTED;
                        break;
                    case RESUME:
                        state = LifecycleState.RESUMED;
                        break;
                    case SUSPEND:
                        state = LifecycleState.PAUSED;
                        break;
                    case STOP:
                        state = LifecycleState.STOPPED;
                        break;
                    default:
                        throw new InvalidStateException(value.state);
                }

                // May be null for an unknown page. START and RESUME still pass null to
                // postResume, and PAUSED passes it to postPause.
                AccessoryScreen screen = service.findScreen(id);

                if (state.equals(LifecycleState.STARTED)) {

                    // A reload is queued only while the flag is false; since the flag is set at
                    // the end of this method, a START that follows any earlier mapped message,
                    // such as a RESUME, does not reload.
                    if (!service.initialized) {
                        service.handler.post(new ReloadTask(service));
                    }

                    if (screen != null) {
                        service.handler.post(new ScreenPushTask(service, screen));
                    }

                    service.postResume(screen);
                } else if (state.equals(LifecycleState.RESUMED)) {
                    service.postResume(screen);
                } else if (state.equals(LifecycleState.PAUSED)) {
                    service.postPause(screen);
                } else if (state.equals(LifecycleState.STOPPED)) {
                    // Only STOPPED detaches; PAUSED leaves the screen attached and just calls
                    // postPause.
                    if (screen != null) {
                        service.handler.post(new ScreenDetachTask(service, screen));
                    }
                }
                // Set after the branch for every mapped state, including STOPPED, so a later START
                // posts no reload while the flag stays true.
                service.initialized = true;
            } catch (InvalidStateException e) {
            }
        }
    }
}
