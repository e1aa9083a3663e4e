/*
 * Click handler for the contact area that opens the system contact picker; the picker's reply
 * returns to the same activity's onActivityResult.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.view.View;

final class PickContactListener implements View.OnClickListener {

    final CallFavoriteConfigurationActivity activity;

    PickContactListener(CallFavoriteConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CallFavoriteConfigurationActivity.startContactPicker(activity);
    }
}
