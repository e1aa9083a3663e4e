package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link android.app.Fragment} only displaying a view of the specified layout resource ID.
 */
public class SimpleLayoutFragment extends SelectableFragment {

    /**
     * A tag for friendly logcat printouts.
     */
    public static final String tag = SimpleLayoutFragment.class.getSimpleName();

    /**
     * Creates a new instance of this Fragment which will host a specified layout.
     *
     * @param layoutId
     *            The layout to inflate into this Fragment
     */
    public static SimpleLayoutFragment newInstance(final int layoutId) {
        // The layout id sits in the arguments, so a recreated fragment inflates the same layout.
        final SimpleLayoutFragment fragment = new SimpleLayoutFragment();
        final Bundle b = new Bundle();
        b.putInt("LAYOUT_ID", layoutId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public final void onSelected() {
        //Unused
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getArguments().getInt("LAYOUT_ID"), container, false);
    }

}
