package com.velnenor.hostapp.swr30.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.SparseArray;

import com.velnenor.hostapp.swr30.activity.fragment.StartFragment;
import com.velnenor.hostapp.swr30.activity.fragment.manageextensions.ManageExtensionFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.SettingsFragment;

/**
 * The three pages of the main screen, in tab order: start, settings, manage extensions.
 */
final class MainPagerAdapter extends android.support.v13.app.h {

    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    MainPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment a(final int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new StartFragment();
                break;
            case 1:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new ManageExtensionFragment();
                break;
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final int b() {
        return 3;
    }

    /**
     * The page fragment this adapter created for the position, or null if it has not made one.
     */
    final Fragment getCachedFragment(final int position) {
        return fragments.get(position);
    }
}
