package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.manualsleep.ManualSleepSetFragment;

/**
 * Shows the manual sleep set settings.
 */
public class ManualSleepSetActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // Runs only on first creation, so a restored fragment is kept after recreation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content, ManualSleepSetFragment.newInstance())
                    .commit();
        }
    }
}
