package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

/**
 * Scrolling listener for keeping the triangle under the new card.
 */
final class ScrollListener implements com.velnenor.hostapp.swr30.utils.views.ScrollListener {

    /**
     * Source fragment.
     */
    final ManageExtensionFragment fragment;

    /**
     * Event listener constructor.
     *
     * @param fragment source fragment.
     */
    ScrollListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the triangle centered under the new card. Example: card at 300, card width 120,
     * triangle width 20 gives 300 + 60 - 10 = 350.
     */
    @Override
    public final void onScrolled() {
        fragment.newCardContainer.getLocationInWindow(
                this.fragment.screenLocation);
        int centerX = (fragment.newCardContainer.getWidth() / 2)
                - (fragment.triangleView.getWidth() / 2)
                + this.fragment.screenLocation[0];
        this.fragment.triangleView.setX(centerX);
    }
}
