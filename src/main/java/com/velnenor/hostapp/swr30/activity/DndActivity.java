/*
 * Shows the do-not-disturb settings as a switch-preference activity keyed on preference_dnd. Its
 * content is a DndFragment created with the current switch state, and the banner view is kept out
 * of the enable and disable handling.
 */
package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;
import android.view.View;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.dnd.DndFragment;

/**
 * Activity that lets the user enable do not disturb.
 */
public class DndActivity extends SwitchPreferenceActivity {
    private static final Class THIS_CLASS = DndActivity.class;

    /**
     * Read back from and saved to the instance state under dnd_set_start_time.
     */
    private boolean dndSetStartTime;

    @Override
    protected final boolean setViewEnabled(View view, boolean isEnabled) {
        if (view.getId() == R.id.banner) {
            // don't change state of banner
            return false;
        }
        return super.setViewEnabled(view, isEnabled);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.dnd_title;
    }

    @Override
    protected final String getPreferenceKey() {
        return "preference_dnd";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.empty_activity);

        // The fragment is added only on first creation; on recreation the FragmentManager restores
        // it, so only the flag is read back.
        if (savedInstanceState != null) {
            dndSetStartTime = savedInstanceState.getBoolean("dnd_set_start_time");
        } else {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content, DndFragment.newInstance(isSwitchOn()))
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("dnd_set_start_time", dndSetStartTime);
    }
}
