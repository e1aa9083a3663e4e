/*
 * Click handler that clears the search field of SearchWeatherLocationFragment by replacing the
 * text in its searchText view with an empty string.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final SearchWeatherLocationFragment fragment;

    ClearTextClickListener(final SearchWeatherLocationFragment searchWeatherLocationFragment) {
        this.fragment = searchWeatherLocationFragment;
    }


    @Override
    public final void onClick(final View view) {
        this.fragment.searchText.setText("");
    }
}
