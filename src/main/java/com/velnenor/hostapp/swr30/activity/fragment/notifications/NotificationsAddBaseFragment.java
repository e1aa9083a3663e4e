/*
 * Shows a list of app packages that the user can tick to receive notifications from. Each subclass
 * supplies the package names and the page title. The selected set comes from the saved state or
 * from the notification repository. Each click toggles the item's flag, updates the in-memory set
 * and writes the change to the repository at once, then refreshes the adapter. The list is loaded
 * after the view is created, by an ApplicationListTask started in onViewCreated.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.app.ListFragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for the fragments displaying notification packages.
 */
public abstract class NotificationsAddBaseFragment extends ListFragment {

    private static final Class<NotificationsAddBaseFragment> fragmentClass = NotificationsAddBaseFragment.class;

    /**
     * All packages currently selected for notifications.
     */
    Set<String> selectedPackages;

    /**
     * Notification service used for persisting selections.
     */
    private NotificationRepository notificationService;

    /**
     * Adapter managing each item in the list.
     */
    AppListAdapter appListAdapter;

    /**
     * Gives the string resource that NotificationsPagerAdapter uses as this page's title.
     */
    abstract int getDividerTitleRes();

    /**
     * Loads a list of package names to display.
     *
     * @return a list of package names.
     */
    protected abstract List<String> loadPackageNames();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        notificationService = (NotificationRepository)
                SystemServices.getSystemService("NOTIFICATION_SERVICE", getActivity());

        // After recreation, the set comes from the bundle written in onSaveInstanceState rather
        // than from the repository.
        if (savedInstanceState != null) {
            selectedPackages = new HashSet<>(
                    savedInstanceState.getStringArrayList("selected_apps_key")
            );
        } else {
            selectedPackages = notificationService.getSelectedPackages();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_applications_list,
                container, false);

        ListView appList = (ListView) view.findViewById(android.R.id.list);
        appList.setFastScrollEnabled(true);

        // The fast-scroll thumb is kept visible only on API 19.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            appList.setFastScrollAlwaysVisible(true);
        }

        return view;
    }

    @Override
    public void onListItemClick(final ListView listView, final View view,
                                final int position, final long id) {
        AppListItem item = (AppListItem) listView.getItemAtPosition(position);

        // Each click flips the flag and keeps three things in step: the item, the in-memory set
        // that is saved in the bundle, and the repository. notifyDataSetChanged then redraws the
        // checkbox.
        if (!item.checked) {
            item.checked = true;
            selectedPackages.add(item.packageName);
            notificationService.addSelectedPackage(item.packageName);
        } else {
            item.checked = false;
            selectedPackages.remove(item.packageName);
            notificationService.removeSelectedPackage(item.packageName);
        }
        appListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("selected_apps_key",
                new ArrayList<>(selectedPackages)
        );
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here so the list view already exists when the task runs.
        new ApplicationListTask(this, (byte) 0).execute();
    }
}
