/*
 * Opens the configuration for a card in the strip when the card is tapped. It passes the
 * ControlScreen from the card's tag to launchControlConfig. Taps are ignored while
 * availableVisible is set and when the card carries no tag.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

import com.velnenor.hostapp.swr30.extension.ControlScreen;

final class CardClickListener implements View.OnClickListener {

    final ManageExtensionFragment fragment;

    private CardClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.availableVisible) {
            ControlScreen extension = (ControlScreen) view.getTag();
            if (extension != null) {
                ManageExtensionFragment.launchControlConfig(fragment, extension);
            }
        }
    }

    /**
     * Calls the private constructor.
     *
     * @param fragment A reference to the fragment.
     * @param synthetic Distinguishes this constructor. Not used.
     */
    @SuppressWarnings("unused")
    CardClickListener(ManageExtensionFragment fragment, byte synthetic) {
        this(fragment);
    }
}
