/*
 * Handles clicks on the debug screen's read button. It takes the display callback and the user
 * data service from the fragment, and when the service holds no store it sends null, which blanks
 * the fragment's four views.
 */
package com.velnenor.smartwear.fitnesstracking.user.debug;

import android.view.View;

import com.velnenor.smartwear.fitnesstracking.user.UserDataCallback;
import com.velnenor.smartwear.fitnesstracking.user.UserDataService;

final class ReadFromAccessoryListener implements View.OnClickListener {
    final UserDataDebugFragment fragment;

    ReadFromAccessoryListener(UserDataDebugFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onClick(View v) {
        UserDataService service = fragment.userDataService;
        UserDataCallback callback = fragment.callback;
        if (callback != null) {
            if (service.userData == null) {
                callback.onChange(null);
            }

        } else {
            throw new IllegalArgumentException("callback == null");
        }
    }
}
