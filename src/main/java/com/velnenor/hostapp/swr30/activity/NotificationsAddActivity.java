/*
 * Hosts the screen for adding a notification by placing a NotificationsAddMainFragment into the
 * content container of the empty layout.
 */
package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsAddMainFragment;

/**
 * Shows the screen for adding a new notification.
 */
public class NotificationsAddActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // Runs only on first creation, so the fragment restored after recreation keeps its state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content, new NotificationsAddMainFragment()).commit();
        }
    }
}
