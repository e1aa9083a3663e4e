package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * A listener for the watch face text field: the text is applied when the field loses focus.
 */
final class TitleFocusChangeListener implements View.OnFocusChangeListener {
    final ConfigureWatchFaceActivity activity;

    TitleFocusChangeListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (!hasFocus) {
            activity.setWatchText(activity.textEdit.getText().toString());
        }
    }
}
