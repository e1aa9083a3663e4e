/*
 * A plain Activity, not a BaseAppCompatActivity, that shows a SearchWeatherLocationFragment inside
 * the content container of the empty layout.
 */
package com.velnenor.hostapp.swr30.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.SearchWeatherLocationFragment;

/**
 * The activity holding the fragment for selection of a weather location.
 */
public class SearchWeatherLocationActivity extends Activity {
    private static final Class tag = SearchWeatherLocationActivity.class;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        new StringBuilder("onCreate(). Bundle: ").append(savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.empty_activity);
        // The fragment is added only on first creation. After recreation with saved state, the
        // restored fragment stays instead of being replaced by a new one.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content, new SearchWeatherLocationFragment());
            transaction.commit();
        }
    }
}
