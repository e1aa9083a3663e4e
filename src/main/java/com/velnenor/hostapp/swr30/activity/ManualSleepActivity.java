/*
 * Hosts the manual sleep screen by placing a new ManualSleepFragment into the content container of
 * the empty layout.
 */
package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.manualsleep.ManualSleepFragment;

/**
 * Shows the manual sleep settings.
 */
public class ManualSleepActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // This is not guarded by savedInstanceState, so every creation puts a fresh fragment into
        // content.
        getFragmentManager().beginTransaction().replace(R.id.content, ManualSleepFragment.newInstance())
                .commit();
    }
}
