/*
 * Screen that inflates the notification list layout as its view once the base screen has
 * initialised.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.BaseScreen;

public final class NotificationListPage extends BaseScreen {
    @Override
    public final void onInit() {
        super.onInit();
        inflateLayout(R.layout.notification_list);
    }
}
