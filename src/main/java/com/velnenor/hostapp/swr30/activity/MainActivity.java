/*
 * Main screen built around a ViewPager backed by MainPagerAdapter, with this activity registered
 * as the pager's page-change listener. A change of page fades the background image, reports the
 * page's cached fragment to analytics when analytics is available, and records the new position.
 * Back presses and extension permission results go to the fragment cached for the current page.
 * Setup state is read from SettingsStore: onResume starts WelcomeActivity for request 889 while
 * setup_complete is false, and the result either shows the lifelog promotion or closes this
 * screen. onCreate may also show release notes, and it adds a firmware upgrade fragment with no
 * view.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ct;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.LifelogPromotionDialog;
import com.velnenor.hostapp.swr30.activity.fragment.ReleaseNotesDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.ExtensionPermissionDialogListener;
import com.velnenor.hostapp.swr30.activity.fragment.manageextensions.ItemFilter;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.ExtensionInfo;
import com.velnenor.hostapp.swr30.firmware.dialog.FirmwareUpgradeFragment;
import com.velnenor.hostapp.swr30.utils.views.FadeImageView;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;

public class MainActivity extends BaseAppCompatActivity implements ct, android.support.v7.app.d, ExtensionPermissionDialogListener {

    private ViewPager pager;
    private MainPagerAdapter pagerAdapter;
    /**
     * Last position handled by a(int). It starts at 0, which matches the start background that
     * onCreate sets.
     */
    private int currentPage;
    private SettingsStore persistentStorage;
    /**
     * May be null when the service lookup gives nothing, so a(int) checks it before each use.
     */
    private GoogleAnalyticsTracker analytics;

    @Override
    public final void a(final int position) {
        super.c().b().a(position);
        FadeImageView backgroundImageView = (FadeImageView) findViewById(R.id.background);

        // Position 0 always gets the start background, and leaving page 0 switches to the manage
        // extensions background. A move between two non-zero pages, for example 1 to 2, keeps the
        // current image.
        if (position == 0) {
            backgroundImageView.setImageResourceWithFade(R.drawable.background_start);
        } else if (currentPage == 0) {
            backgroundImageView.setImageResourceWithFade(R.drawable.background_manage_extensions);
        }

        Fragment page = pagerAdapter.getCachedFragment(position);

        if (analytics != null) {
            analytics.trackScreen(page);
        }

        // Updated last because the background choice above compares against the previous page.
        currentPage = position;
    }

    @Override
    public final void a(final int position, final float positionOffset) {

    }

    @Override
    public final void a(final android.support.v7.app.c tab) {
        pager.setCurrentItem(tab.a());
    }

    @Override
    public final void onPermissionAllowed(final ExtensionInfo extension) {
        // The permission result is forwarded only when the fragment cached for the current page
        // implements the listener; otherwise it is dropped.
        Fragment page = pagerAdapter.getCachedFragment(pager.getCurrentItem());

        if (page instanceof ExtensionPermissionDialogListener) {
            ((ExtensionPermissionDialogListener) page).onPermissionAllowed(extension);
        }
    }

    @Override
    public final void b(final int position) {

    }

    @Override
    public final void onPermissionDenied() {
        Fragment page = pagerAdapter.getCachedFragment(pager.getCurrentItem());

        if (page instanceof ExtensionPermissionDialogListener) {
            ((ExtensionPermissionDialogListener) page).onPermissionDenied();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 889 is the WelcomeActivity start in onResume. RESULT_OK shows the lifelog
        // promotion, and any other result closes this screen.
        if (requestCode == 889) {
            if (resultCode == Activity.RESULT_OK) {
                LifelogPromotionDialog dialog = new LifelogPromotionDialog();
                dialog.show(getFragmentManager(), LifelogPromotionDialog.class.getSimpleName());
            } else {
                finish();
            }
        } else if (requestCode == 878 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment page = pagerAdapter.getCachedFragment(pager.getCurrentItem());

        // A current page that is an ItemFilter reporting isAvailable() consumes Back with no
        // action. Otherwise Back takes the default path on page 0 and returns to page 0 from any
        // other page.
        if (page instanceof ItemFilter && ((ItemFilter) page).isAvailable()) {
            // do nothing.
        } else if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(0);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The window background is cleared, so the background ImageView, which starts on the page
        // 0 image, is the backdrop.
        getWindow().getDecorView().setBackground(null);
        ((ImageView) findViewById(R.id.background)).setImageResource(R.drawable.background_start);

        // create adapter for view pager
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(getFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so they are not destroyed
        // while the user swipes.
        pager.setOffscreenPageLimit(3);
        pager.setOnPageChangeListener(this);

        // Both services are looked up by name. persistentStorage is used later without a null
        // check, including in isSetupComplete.
        persistentStorage = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", this);
        analytics = (GoogleAnalyticsTracker) SystemServices.getSystemService("swap_feature_analytics", this);

        android.support.v7.app.a actionBar = super.c().b();
        if (actionBar != null) {
            actionBar.a(getResources().getString(R.string.app_name));
            actionBar.a();
            actionBar.b();
            actionBar.c();
            actionBar.d();

            actionBar.a(actionBar.f().a(R.string.title_start).a(this));
            actionBar.a(actionBar.f().a(R.string.title_settings).a(this));
            actionBar.a(actionBar.f().a(R.string.title_manage_extensions).a(this));
            actionBar.a(getResources().getDrawable(R.drawable.tab_bar_background));
        }

        // Show the lifelog dialog only if the setup is completed.
        if (isSetupComplete()) {
            boolean lifelogShown = persistentStorage.getBoolean("lifelog_promotion_shown", false);
            if (!lifelogShown && getFragmentManager()
                    .findFragmentByTag(LifelogPromotionDialog.class.getSimpleName()) == null) {
                LifelogPromotionDialog dialog = new LifelogPromotionDialog();
                dialog.show(getFragmentManager(), LifelogPromotionDialog.class.getSimpleName());
            }
        }

        // The stored value defaults to 0. For example, if latest_news_version is 3, a stored 0 or
        // 2 shows the dialog and only a stored 3 hides it; this class never writes that key.
        int lastVersion = persistentStorage.getInt("last_shown_release_notes", 0);
        boolean isShown = lastVersion == getResources().getInteger(R.integer.latest_news_version);
        if (!isShown) {
            ReleaseNotesDialog dialog = new ReleaseNotesDialog();
            dialog.show(getFragmentManager(), ReleaseNotesDialog.class.getSimpleName());
        }

        FragmentManager fragMan = getFragmentManager();
        // The fragment is added without a container, so it has no view here. The tag check keeps a
        // single instance across recreation.
        if (fragMan.findFragmentByTag(FirmwareUpgradeFragment.class.getSimpleName()) == null) {
            FragmentTransaction fragTransaction = fragMan.beginTransaction();
            FirmwareUpgradeFragment firmwareFragment = new FirmwareUpgradeFragment();
            fragTransaction.add(firmwareFragment, firmwareFragment.getClass().getSimpleName());
            fragTransaction.commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean isMenuHandled = false;
        int itemID = item.getItemId();

        // The user guide URL is opened with a generic ACTION_VIEW intent, and the about entry
        // opens AboutActivity; unknown items go to the base class.
        if (itemID == R.id.menu_user_guide) {
            String userGuideUrl = getString(R.string.user_guide_url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(userGuideUrl));
            startActivity(browserIntent);
            isMenuHandled = true;
        } else if (itemID == R.id.menu_about) {
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
            isMenuHandled = true;
        } else {
            isMenuHandled = super.onOptionsItemSelected(item);
        }

        return isMenuHandled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the welcome flow starts again each time the screen returns
        // while setup_complete is still false.
        if (!isSetupComplete()) {
            Intent setupIntent = new Intent(this, WelcomeActivity.class);
            startActivityForResult(setupIntent, 889);
        }
    }

    /**
     * Is user setup complete.
     *
     * @return True if setup complete, false otherwise.
     */
    private boolean isSetupComplete() {
        // A missing key counts as incomplete. SetupIntroductionActivity.completeSetup sets this
        // key to true.
        return persistentStorage.getBoolean("setup_complete", false);
    }
}
