package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the installed packages that are selected.
 */
public class NotificationsSelectedAppsFragment extends NotificationsAddBaseFragment {

    /**
     * Title of the selected-apps page.
     */
    @Override
    final int getDividerTitleRes() {
        return R.string.divider_get_notifications_from_selected;
    }

    /**
     * Retrieves the selected app names.
     *
     * @return the names of the selected app packages.
     */
    @Override
    protected final List<String> loadPackageNames() {
        // Reads the repository directly, not the base class's selectedPackages. The list follows
        // the set's iteration order.
        NotificationRepository notificationService =
                (NotificationRepository) SystemServices.getSystemService("NOTIFICATION_SERVICE", getActivity());
        return new ArrayList<>(notificationService.getSelectedPackages());
    }
}
