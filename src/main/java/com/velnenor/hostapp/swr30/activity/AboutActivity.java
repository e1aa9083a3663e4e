/*
 * Shows the about screen as a list backed by AboutListAdapter, whose rows open the welcome flow,
 * the release notes, the open source attribution or the terms and conditions link. The adapter is
 * refreshed on every resume. The activity listens to the accessory only between onResume and
 * onPause, and posts an AboutRunnable to the UI thread when the accessory connects.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.activity.fragment.ReleaseNotesDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.OpenSourceAttributionDialog;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * The about screen
 */
public class AboutActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener,
        AccessoryListener {

    AboutListAdapter adapter;

    SettingsStore persistentStorage;

    private Accessory accessory;

    /**
     * Returns the installed package's versionName, or the about_not_available string when the
     * package lookup throws NameNotFoundException.
     */
    public final String getAppVersion() {
        String version = getString(R.string.about_not_available);

        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return version;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_simple_list);

        persistentStorage = (SettingsStore) SystemServices.getSystemService(
                "PERSISTENT_STORAGE_SERVICE", this);
        // Both services are fetched once here; accessory must be set before onResume registers the
        // listener on it.
        accessory = SystemServices.getSystemService("ACCESSORY_SERVICE", this);

        super.c().b().a(true);

        ListView list = (ListView) findViewById(android.R.id.list);
        adapter = new AboutListAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Dispatch uses the clicked row view's id, not its position, so each row view must carry
        // one of these ids; any other id is ignored.
        switch (view.getId()) {
        case R.id.about_item_setup:
            showWelcomeActivity();
            return;

        case R.id.about_item_new_features:
            showReleaseNotes();
            return;

        case R.id.about_item_open_source:
            showOpenSourceAttribution();
            return;

        case R.id.about_item_terms_and_conditions:
            showTermsAndConditions();
            return;

        default:
        }
    }

    public void onResume() {
        super.onResume();

        adapter.refresh();
        // Registration here is paired with removal in onPause, so callbacks arrive only while the
        // screen is in the foreground.
        accessory.addAccessoryListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        accessory.removeAccessoryListener(this);
    }

    @Override
    public final void onAccessoryConnected(final Accessory accessoryService) {
        // runOnUiThread runs the runnable at once when called on the UI thread, and otherwise
        // posts it there.
        runOnUiThread(new AboutRunnable(this));
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessoryService) {
        /// No UI updates needed
    }

    /**
     * Shows the release notes dialog
     */
    private void showReleaseNotes() {
        new ReleaseNotesDialog().show(getFragmentManager(), ReleaseNotesDialog.TAG);
    }

    private void showWelcomeActivity() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
    }

    private void showOpenSourceAttribution() {
        new OpenSourceAttributionDialog().show(getFragmentManager(), OpenSourceAttributionDialog.TAG);
    }

    private void showTermsAndConditions() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link comes from a string resource and is opened by whichever activity handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(getString(R.string.terms_and_conditions_url)));
        startActivity(intent);
    }

}
