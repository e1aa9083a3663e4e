/*
 * Hosts the Smart Wake Up screens. A SmartWakeUpFragment fills the content container on first
 * creation, and showFragment replaces it with later fragments on the back stack. Up in the action
 * bar then behaves like Back.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpFragment;

/**
 * This is the activity for Smart Wake Up
 */
public class SmartWakeUpActivity extends BaseAppCompatActivity {

    public final void showFragment(final Fragment fragment) {
        // Each call pushes one back-stack entry named smart_wake_up_fragment, so each Back press
        // pops one level.
        getFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .addToBackStack("smart_wake_up_fragment")
                .commit();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // Only on first creation, so a fragment restored after recreation is kept.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content, new SmartWakeUpFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isEvent;

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Going through onBackPressed pops a shown fragment first and leaves the activity
                // only when the back stack is empty.
                onBackPressed();
                isEvent = true;
                break;
            default:
                isEvent = super.onOptionsItemSelected(item);
                break;
        }

        return isEvent;
    }
}
