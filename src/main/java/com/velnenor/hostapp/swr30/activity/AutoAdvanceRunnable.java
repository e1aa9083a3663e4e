/*
 * Advances the setup ViewPager by one page each time it runs.
 */
package com.velnenor.hostapp.swr30.activity;

/**
 * Moves the setup pager one page on.
 */
final class AutoAdvanceRunnable implements Runnable {
    final SetupIntroductionActivity activity;

    AutoAdvanceRunnable(final SetupIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // On the last page ViewPager clamps the index, so the page stays where it is.
        activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
    }
}
