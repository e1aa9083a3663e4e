/*
 * Callback handed a ScreenManager to act on the screen controller.
 */
package com.velnenor.hostapp.swr30.extension;

public interface ControllerCallback {
    void accept(ScreenManager screenController);
}
