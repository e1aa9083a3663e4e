package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.content.Intent;
import android.view.View;

import com.velnenor.hostapp.swr30.activity.SelectWatchFaceActivity;

/**
 * Listener for clicking on the current selected watchface or its select button.
 */
final class SelectWatchFaceClickListener implements View.OnClickListener {

    /**
     * Source fragment.
     */
    final ManageExtensionFragment fragment;

    /**
     * Click listener constructor.
     *
     * @param fragment source fragment.
     */
    SelectWatchFaceClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SelectWatchFaceActivity.class);
        fragment.startActivity(intent);
    }
}
