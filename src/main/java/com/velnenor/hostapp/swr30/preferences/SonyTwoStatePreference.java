/*
 * A two-state preference whose widget always mirrors a stored boolean. onCreateView reads the
 * saved value into the widget. onBindView attaches a PreferenceCheckListener that writes accepted
 * toggles. Because the preference also listens for shared preference changes, each write, from
 * here or elsewhere, is copied back into the widget. Row clicks do nothing, so only the widget
 * changes the value. The listener registered in the constructor is removed again in
 * onPrepareForRemoval.
 */
package com.velnenor.hostapp.swr30.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velnenor.hostapp.swr30.R;

public class SonyTwoStatePreference extends TwoStatePreference
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set in onCreateView and null before that, which updateChecked tolerates by skipping the
     * update.
     */
    private CompoundButton stateWidget;

    public SonyTwoStatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        SharedPreferences prefs
                = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.registerOnSharedPreferenceChangeListener(this);
        setLayoutResource(R.layout.pref_header_divider);
    }

    private void updateChecked(boolean checked) {
        if (stateWidget != null) {
            stateWidget.setChecked(checked);
        }
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Each bind installs a new PreferenceCheckListener, which replaces any listener set on
        // that button earlier.
        final View checkableView = view.findViewById(R.id.stateWidget);
        if ((checkableView != null) && (checkableView instanceof CompoundButton)) {
            ((CompoundButton) checkableView).setOnCheckedChangeListener(new PreferenceCheckListener(this));
        }
    }

    /**
     * Made public for PreferenceCheckListener, which saves the value only when this accepts it.
     */
    @Override
    public boolean callChangeListener(Object newValue) {
        return super.callChangeListener(newValue);
    }

    /**
     * Do not make any action on click.
     */
    @Override
    protected void onClick() {

    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        View view = super.onCreateView(parent);
        // A key that was never saved reads as false, so the widget starts unchecked.
        final boolean checked = getSharedPreferences().getBoolean(getKey(), false);
        stateWidget = (CompoundButton) view.findViewById(R.id.stateWidget);
        updateChecked(checked);
        return view;
    }

    @Override
    protected void onPrepareForRemoval() {
        super.onPrepareForRemoval();
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The comparison ignores case, so a stored key that differs from this preference's key
        // only in letter case also updates the widget.
        if (key.equalsIgnoreCase(getKey())) {
            boolean checked = sharedPreferences.getBoolean(key, false);
            updateChecked(checked);
        }
    }
}
