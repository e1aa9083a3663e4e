package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.Fragment;

/**
 * Instances of this class will be notified when they are selected.
 */
public abstract class SelectableFragment extends Fragment {

    /**
     * Invoked when the enclosing ViewPager's visible fragment is changed to the
     * receiving fragment.
     */
    public abstract void onSelected();
}
