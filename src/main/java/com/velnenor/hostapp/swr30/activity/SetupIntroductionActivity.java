/*
 * Runs the setup introduction as seven SelectableFragment pages in a ViewPager. onCreate fills the
 * fragment list, wraps it in a SelectableFragmentPagerAdapter, sizes the page indicator from that
 * adapter and wires the back, next and done buttons to listener classes that take this activity.
 * Because this activity is the pager's page-change listener, a(int) keeps the buttons and
 * indicator in step and calls onSelected on the new page. Page moves go through runnables posted
 * with runOnUiThread. completeSetup stores the setup_complete flag that MainActivity checks and
 * finishes with RESULT_OK.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ct;
import android.view.View;
import android.widget.Button;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.setup.AnimatedLayoutFragment;
import com.velnenor.hostapp.swr30.activity.fragment.setup.PairAndConnectFragment;
import com.velnenor.hostapp.swr30.activity.fragment.setup.SelectableFragment;
import com.velnenor.hostapp.swr30.activity.fragment.setup.SimpleLayoutFragment;
import com.velnenor.hostapp.swr30.activity.fragment.setup.SmartBandNotificationsFragment;
import com.velnenor.hostapp.swr30.activity.fragment.setup.WearingOptionFragment;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.utils.views.ViewPagerIndicator;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pages of the setup introduction.
 */
public class SetupIntroductionActivity extends BaseAppCompatActivity implements ct {
    private static final Class tag = SetupIntroductionActivity.class;

    public ViewPager viewPager;

    private ViewPagerIndicator pageIndicator;
    private Button backButton;
    private Button nextButton;
    private Button doneButton;
    public SelectableFragmentPagerAdapter pagerAdapter;

    /**
     * Marks the setup as complete and finishes the activity with a positive result.
     */
    static void completeSetup(SetupIntroductionActivity activity) {
        ((SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity))
                .putBoolean("setup_complete", true);
        // The caller receives RESULT_OK once the flag has been stored.
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    /**
     * Copies a typed array resource into an int array. An entry that is not a resource reference
     * becomes 0, the default given to getResourceId. An array of three drawables, for example,
     * gives an int[3]. The TypedArray is recycled after copying and must not be used afterwards.
     */
    private static int[] getResourceIds(Context context, int arrayRes) {
        TypedArray resourceIdArray = context.getResources().obtainTypedArray(arrayRes);
        int[] resourceIds = new int[resourceIdArray.length()];
        for (int i = 0; i < resourceIdArray.length(); i++) {
            resourceIds[i] = resourceIdArray.getResourceId(i, 0);
        }
        resourceIdArray.recycle();
        return resourceIds;
    }

    /**
     * List order is page order. It is filled in onCreate before the adapter is built, and
     * updateButtons uses its size to find the last page.
     */
    List<SelectableFragment> fragments = new ArrayList<SelectableFragment>();


    @Override
    public final void a(final int position) {
        // get(position) expects position to fall within the seven pages added in onCreate.
        updateButtons(position);
        pageIndicator.setSelectedPage(position);
        fragments.get(position).onSelected();
    }

    @Override
    public final void a(int position, float positionOffset) {
    }

    /**
     * Show Previous/Next/Done buttons accordingly to the currently selected position
     */
    private void updateButtons(int position) {
        // With seven pages, position 0 shows only Next, position 6 shows Back and Done, and
        // positions 1 to 5 show Back and Next. Position 0 is checked first, so a one-page list
        // would show Next rather than Done.
        if (position == 0) {
            backButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        } else if (position == (fragments.size() - 1)) {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void b(final int position) {

    }

    public final void goToNextPage() {
        // runOnUiThread runs the runnable at once on the UI thread and posts it from any other
        // thread, so callers on any thread can use this method, as with goToPreviousPage.
        runOnUiThread(new AutoAdvanceRunnable(this));

    }

    public final void goToPreviousPage() {
        runOnUiThread(new PreviousPageRunnable(this));
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back until the first page is reached. There the default behaviour
        // applies.
        if (viewPager.getCurrentItem() > 0) {
            goToPreviousPage();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_introduction);
        getWindow().getDecorView().setBackground(null);

        // Seven pages in display order: pairing first and the wearing option last.
        fragments.add(new PairAndConnectFragment());
        fragments.add(SimpleLayoutFragment.newInstance(R.layout.fragment_intro_navigate));
        // The animated page gets three arrays read from resources: frame resource ids, durations
        // and subtitle resource ids.
        fragments.add(AnimatedLayoutFragment.newInstance(
                getResourceIds(this, R.array.animation_interact_resources),
                getResources().getIntArray(R.array.animation_interact_durations),
                        getResourceIds(this, R.array.animation_interact_subtitles))
        );
        fragments.add(SimpleLayoutFragment.newInstance(R.layout.fragment_intro_answer_end_call));
        fragments.add(SimpleLayoutFragment.newInstance(R.layout.fragment_intro_read_notification));
        fragments.add(new SmartBandNotificationsFragment());
        fragments.add(new WearingOptionFragment());

        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new SelectableFragmentPagerAdapter(getFragmentManager(), fragments);
        pageIndicator = (ViewPagerIndicator) findViewById(R.id.pager_indicator);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Taking the page count from the adapter keeps the indicator equal to the number of
        // fragments.
        pageIndicator.setNumberOfPages(pagerAdapter.b());

        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new SetupPrevClickListener(this));

        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new SetupNextClickListener(this));

        doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new SetupDoneClickListener(this));

        // Sets the buttons for page 0 directly, since the pager starts on the first page.
        updateButtons(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new StringBuilder("onResume(): ").append(this);
    }
}
