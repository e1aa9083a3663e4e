/*
 * Base fragment for a settings page whose preferences are switched on and off by one
 * CompoundButton. onActivityCreated loads the subclass's preference XML and inflates the button
 * from a layout whose name comes from the arguments. It then hands the button and the subclass's
 * title resource to the actionBar object. Later toggles are saved by FragmentCheckListener.
 * onResume copies the stored value into the button and enables the screen from it. The fragment is
 * registered as a shared preference listener only between onResume and onPause.
 */
package com.velnenor.hostapp.swr30.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.b;
import android.support.v7.app.e;
import android.widget.CompoundButton;

public abstract class TopCompoundPreferenceFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private CompoundButton compoundButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        addPreferencesFromResource(getPreferencesResource());

        // The argument holds a layout name, not an id. getIdentifier resolves that name in this
        // app's package and returns 0 when nothing matches.
        String compoundResource = getArguments().getString("compoundLayoutResource");
        int layoutId =
                getActivity().getResources().getIdentifier(compoundResource, "layout",
                        getActivity().getPackageName());
        // The cast requires the layout's root view to be a CompoundButton.
        compoundButton = (CompoundButton) getActivity().getLayoutInflater().inflate(layoutId, null);

        compoundButton.setOnCheckedChangeListener(new FragmentCheckListener(this));

        android.support.v7.app.a actionBar
                = ((e) getActivity()).c()
                .b();
        // When this is null, the button is still created and listening but is never placed on
        // screen.
        if (actionBar != null) {
            actionBar
                    .a(16,
                            16);
            actionBar
                    .a(compoundButton,
                            new b(-2));
            actionBar
                    .b(getTitleResource());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(getActivity()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(getActivity()).registerOnSharedPreferenceChangeListener(this);
        final CompoundButton compoundButton = TopCompoundPreferenceFragment.this.compoundButton;
        if (isResumed()) {
            boolean preferenceChecked =
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(getPreferenceKey(), false);
            // If the stored value differs from the button's state, setChecked fires
            // FragmentCheckListener, which writes the same value back and sets the screen's
            // enabled state.
            compoundButton.setChecked(preferenceChecked);
        }
        getPreferenceScreen().setEnabled(compoundButton.isChecked());
    }


    /**
     * The preference XML resource that onActivityCreated loads.
     */
    protected abstract int getPreferencesResource();

    /**
     * The boolean key the button reads and writes. A missing value counts as false.
     */
    protected abstract String getPreferenceKey();

    protected abstract int getTitleResource();
}
