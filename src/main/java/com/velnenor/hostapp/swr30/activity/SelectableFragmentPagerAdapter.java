/*
 * Serves pages straight from the caller's list: a(position) acts as the pager adapter's getItem
 * and b() as its getCount, so the pager shows the list's pages in list order.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.Fragment;
import android.app.FragmentManager;

import com.velnenor.hostapp.swr30.activity.fragment.setup.SelectableFragment;

import java.util.List;

/**
 * Pager adapter over a fixed list of pages that are told when they become the current page.
 */
public final class SelectableFragmentPagerAdapter extends android.support.v13.app.h {

    /**
     * Held as given, not copied, so the pager reads whatever the caller's list holds.
     */
    private final List<SelectableFragment> pages;

    public SelectableFragmentPagerAdapter(final FragmentManager fragmentManager,
                                          final List<SelectableFragment> pages) {
        super(fragmentManager);
        this.pages = pages;
    }

    @Override
    public final Fragment a(final int position) {
        return pages.get(position);
    }

    @Override
    public final int b() {
        return pages.size();
    }

    /**
     * The same instance as a(position), typed as SelectableFragment with no cast needed.
     */
    public final SelectableFragment getPage(final int position) {
        return pages.get(position);
    }
}
