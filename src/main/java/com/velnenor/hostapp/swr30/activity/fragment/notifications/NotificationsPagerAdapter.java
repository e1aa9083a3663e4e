package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the two pages for selected and unselected notifications.
 */
public final class NotificationsPagerAdapter extends android.support.v13.app.h {

    /**
     * Used only to resolve page titles.
     */
    private final Context context;

    /**
     * List of fragments. For these fragments see the subclasses to
     * {@link com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsAddBaseFragment}.
     */
    List<NotificationsAddBaseFragment> fragments = new ArrayList<>();

    /**
     * Pages are added afterwards, when NotificationsAddMainFragment fills fragments.
     */
    public NotificationsPagerAdapter(final FragmentManager fragmentManager,
                                     final Context context) {
        super(fragmentManager);
        this.context = context;
    }

    // the fragment at the given position
    @Override
    public final Fragment a(final int position) {
        // Position indexes the fragments list directly, so it must be below its size.
        return fragments.get(position);
    }

    // the number of pages
    @Override
    public final int b() {
        return fragments.size();
    }

    // the title of the page at the given position
    @Override
    public final CharSequence b(final int position) {
        // The title comes from the page fragment's getDividerTitleRes.
        return context.getString(fragments.get(position).getDividerTitleRes());
    }
}
