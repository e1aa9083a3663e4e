/*
 * Moves the setup ViewPager back one page each time it runs.
 */
package com.velnenor.hostapp.swr30.activity;

/**
 * Moves the setup pager one page back.
 */
final class PreviousPageRunnable implements Runnable {
    final SetupIntroductionActivity activity;

    PreviousPageRunnable(final SetupIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // On page 0 ViewPager clamps the index at 0, so nothing changes.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
    }
}
