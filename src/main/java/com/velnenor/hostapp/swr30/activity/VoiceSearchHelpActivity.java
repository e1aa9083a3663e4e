/*
 * Help screen for voice control. Its two buttons are wired to click listeners that take this
 * activity, and Home in the action bar finishes it. getVoiceInputSettingsIntent picks the first
 * settings screen that some installed activity can handle.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import com.velnenor.hostapp.swr30.R;

public class VoiceSearchHelpActivity extends BaseAppCompatActivity {

    /**
     * Returns an intent for the voice input settings, falling back to the language settings
     * and then to the main settings screen when no activity handles it.
     */
    static Intent getVoiceInputSettingsIntent(VoiceSearchHelpActivity activity) {
        Intent settingsIntent = new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
        PackageManager packageManager = activity.getPackageManager();
        // There are three fallbacks: voice input settings, then the LanguageSettings activity by
        // explicit class name, then the main settings screen, which is returned without checking.
        // An empty result from queryIntentActivities means that step cannot be used.
        if (packageManager.queryIntentActivities(settingsIntent, 0).size() <= 0) {
            settingsIntent = new Intent(Intent.ACTION_MAIN);
            settingsIntent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
            if (packageManager.queryIntentActivities(settingsIntent, 0).size() <= 0) {
                settingsIntent = new Intent(Settings.ACTION_SETTINGS);
            }
        }
        return settingsIntent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_control_configuration);
        findViewById(R.id.btn_open_settings).setOnClickListener(new VoiceSearchHelpClickListener(this));
        findViewById(R.id.btn_open_help).setOnClickListener(new OpenHelpClickListener(this));

        android.support.v7.app.a actionBar = super.c().b();
        if (actionBar != null) {
            // Only runs when the activity has an action bar.
            actionBar.a(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isMenuHandled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes directly instead of navigating up. Other items go to the base
                // class.
                finish();
                break;
            default:
                isMenuHandled = super.onOptionsItemSelected(item);
        }
        return isMenuHandled;
    }

}
