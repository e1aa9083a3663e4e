/*
 * Shows the notifications intro layout, inflated in onInit, and leaves on the first volume key or
 * tap. Either volume key and every tap replace the screen with a new NotificationDetailsPage
 * through switchTo; all other keys go to the base screen's handling.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.hostapp.swr30.extension.ClickType;
import com.velnenor.hostapp.swr30.extension.KeyType;
import com.velnenor.hostapp.swr30.extension.PressType;

/**
 * Intro screen; a volume key or a tap moves on to the details page.
 *
 */
public final class IntroExtension extends BaseScreen {

    @Override
    public final void onInit() {
        super.onInit();
        inflateLayout(R.layout.notification_title_view_intro);
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
    }

    @Override
    public final void onKeyEvent(KeyType key, PressType action) {
        // The press type is not examined, so any action on a volume key moves on.
        if (key != KeyType.KEY_VOL_DOWN && key != KeyType.KEY_VOL_UP) {
            super.onKeyEvent(key, action);
        } else {
            showIntro();
        }
    }

    @Override
    public final void onTapGesture(ClickType type) {
        showIntro();
    }

    private void showIntro() {
        switchTo(new NotificationDetailsPage());
    }
}
