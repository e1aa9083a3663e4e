/*
 * Handles the Done action from the soft keyboard on the watch face text field. It passes the typed
 * text to the activity, hides the keyboard and reports the action as handled; it does this only in
 * that case.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * A listener for the watch face text input field.
 */
final class SearchTextEditorListener implements TextView.OnEditorActionListener {
    final ConfigureWatchFaceActivity activity;

    /**
     * Create a new SearchTextEditorListener.
     * @param activity The {@link ConfigureWatchFaceActivity} to use.
     */
    SearchTextEditorListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
        boolean handled = false;
        // A null event means the action came from the input method and not from a hardware key, so
        // key events are never handled here.
        if (event == null) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handled = true;
                activity.setWatchText(view.getText().toString());
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The window token comes from the activity's text field, not from the view passed
                // in.
                imm.hideSoftInputFromWindow(activity.textEdit.getWindowToken(), 0);
            }
        }
        // Returning false leaves every other action or key event to the system's default handling.
        return handled;
    }
}
