/*
 * Opens the panel of available controls when the screen manager holds fewer than nine screens, and
 * otherwise shows a short "full" toast. Opening shows the tap view so a tap can close the panel
 * again, slides the panel up into place, shows the new-card placeholder, dims the existing cards,
 * scrolls the card strip to its end and switches the title.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.velnenor.hostapp.swr30.R;

/**
 * Listener for clicking the add apps button.
 */
final class AddAppsClickListener implements View.OnClickListener {
    /**
     * Controller fragment for this click listener.
     */
    final ManageExtensionFragment fragment;

    /**
     * Click listener constructor.
     *
     * @param fragment controller fragment.
     */
    AddAppsClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if (fragment.screenController.getScreenCount() < 9) {
            // A click while the panel is already visible does nothing.
            if (fragment.availableControlsLayout.getVisibility() != View.VISIBLE) {
                fragment.tapView.setVisibility(View.VISIBLE);
                fragment.availableVisible = true;
                // Starting one panel height below its top makes the animation to y 0 slide it in
                // from the bottom; for example, a 300 px panel moves from 300 to 0.
                fragment.availableControlsLayout.setY(
                        fragment.availableControlsLayout.getHeight());
                fragment.availableControlsLayout.setVisibility(View.VISIBLE);
                fragment.availableControlsLayout.animate()
                        .y(0)
                        .setInterpolator(new DecelerateInterpolator())
                        .setDuration(150)
                        .start();
                fragment.newCardContainer.setVisibility(View.VISIBLE);
                // Posted, so the fade and the scroll run on a later pass of the UI thread after
                // this handler returns.
                fragment.controlContainer.post(new FadeOutRunnable(fragment));
                fragment.topScrollView.post(new ScrollToEndRunnable(fragment));
                fragment.titleView.setText(R.string.btn_add_apps);
            }
        } else {
            Toast.makeText(
                    fragment.appContext,
                    R.string.err_extensions_full,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
