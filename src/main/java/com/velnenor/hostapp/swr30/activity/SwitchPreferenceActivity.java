/*
 * Keeps one boolean preference, a switch in the action bar and the enabled state of the content
 * views in step. The switch writes the preference on every change. While the screen is resumed, a
 * preference listener reads the value back and updates both the switch and the content, so changes
 * made elsewhere show up as well. Subclasses supply the key and the title, and they may override
 * setViewEnabled to leave a view's children alone.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.velnenor.hostapp.swr30.R;

/**
 * A screen whose content is switched on or off by a switch in the action bar. The switch stores
 * its state in the default shared preferences under the subclass's key, and the content views are
 * enabled to match.
 */
public abstract class SwitchPreferenceActivity extends BaseAppCompatActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener, CompoundButton.OnCheckedChangeListener {

    private CompoundButton switchView;

    protected abstract int getTitleResId();

    protected abstract String getPreferenceKey();

    protected boolean isSwitchOn() {
        // A missing preference reads as off.
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getPreferenceKey(), false);
    }

    /**
     * Enables or disables one view of the content. Returns whether its children are to be
     * walked as well.
     */
    protected boolean setViewEnabled(View v, boolean on) {
        v.setEnabled(on);
        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);

        // Inflated with no parent, so its layout params come from the ones passed to the action
        // bar below.
        switchView = (CompoundButton) getLayoutInflater().inflate(R.layout.toolbar_switch, null);
        switchView.setChecked(isSwitchOn());
        switchView.setOnCheckedChangeListener(this);

        android.support.v7.app.a actionBar = super.c().b();
        if (actionBar != null) {
            actionBar.a(16, 16);
            actionBar.a(switchView, new android.support.v7.app.b(-2));
            actionBar.b(getTitleResId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // Read again on resume because a change made while paused reaches no listener.
        switchView.setChecked(isSwitchOn());
        enableContent(isSwitchOn());
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // setChecked fires this only when the state actually changes, and it then writes back the
        // value the switch was just set from, so the two settle and do not loop.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getPreferenceKey(), isChecked).apply();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The listener receives changes to every key in the default preferences, so all other keys
        // are ignored here.
        if (TextUtils.equals(key, getPreferenceKey())) {
            boolean on = isSwitchOn();
            switchView.setChecked(on);
            enableContent(on);
        }
    }

    private void enableContent(final boolean on) {
        enableViews(findViewById(R.id.content), on);
    }

    private void enableViews(final View view, final boolean on) {
        // A null view is skipped, as when no view has the id content; a false from setViewEnabled
        // leaves that view's descendants as they are.
        if (view != null && setViewEnabled(view, on) && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableViews(group.getChildAt(i), on);
            }
        }
    }
}
