/*
 * Hosts a two-page ViewPager of app lists. The pager adapter and its pages are built in onAttach
 * and connected to the pager in onCreateView.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.hostapp.swr30.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager view between the selected app notifications and all of the rest.
 */
public class NotificationsAddMainFragment extends Fragment {

    /**
     * Adapter managing the two pages, all and selected.
     */
    private NotificationsPagerAdapter pagerAdapter;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        pagerAdapter = new NotificationsPagerAdapter(getFragmentManager(), activity);

        List<NotificationsAddBaseFragment> fragmentList = new ArrayList<>();
        // Order sets the page positions: selected apps at 0, all installed apps at 1.
        fragmentList.add(new NotificationsSelectedAppsFragment());
        fragmentList.add(new NotificationsAddAllFragment());
        pagerAdapter.fragments.addAll(fragmentList);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_pager, container, false);

        ViewPager pager = (ViewPager) view.findViewById(R.id.fragment_pager);
        pager.setAdapter(pagerAdapter);

        return view;
    }
}
