/*
 * Copies a UserData value into the debug fragment's four text views, picking one of two string
 * resources for gender and writing height, weight and age as decimal text.
 */
package com.velnenor.smartwear.fitnesstracking.user.debug;

import com.velnenor.smartwear.fitnesstracking.StringResources;
import com.velnenor.smartwear.fitnesstracking.user.UserData;
import com.velnenor.smartwear.fitnesstracking.user.UserDataCallback;

final class UserDataDisplayCallback implements UserDataCallback {
    final UserDataDebugFragment fragment;

    UserDataDisplayCallback(UserDataDebugFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onChange(UserData value) {
        // Null, which the read button sends when the service has no store, blanks every view.
        if(value != null) {
            fragment.genderView.setText(value.isMale() ? StringResources.fit_user_data_debug_gender_male: StringResources.fit_user_data_debug_gender_female);
            // String.valueOf stops setText from taking the int as a resource id.
            fragment.heightView.setText(String.valueOf(value.getHeight()));
            fragment.weightView.setText(String.valueOf(value.getWeight()));
            fragment.ageView.setText(String.valueOf(value.getAge()));
        } else {
            fragment.genderView.setText("");
            fragment.heightView.setText("");
            fragment.weightView.setText("");
            fragment.ageView.setText("");
        }
    }
}
