/*
 * Debug screen that shows a user's gender, height, weight and age. onAttach fetches the
 * UserDataService from the application context by a fixed name, and onCreateView keeps the four
 * text views and wires the read button to a ReadFromAccessoryListener. That listener and the
 * UserDataDisplayCallback read this fragment's package-private fields directly, so the views and
 * the service must be set before a click arrives.
 */
package com.velnenor.smartwear.fitnesstracking.user.debug;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnenor.smartwear.fitnesstracking.LayoutResources;
import com.velnenor.smartwear.fitnesstracking.ViewIds;
import com.velnenor.smartwear.fitnesstracking.user.UserDataCallback;
import com.velnenor.smartwear.fitnesstracking.user.UserDataService;

/**
 * Debugging fragment for user data.
 */
public class UserDataDebugFragment extends Fragment {

    final UserDataCallback callback = new UserDataDisplayCallback(this);

    TextView ageView;

    TextView heightView;

    TextView weightView;

    TextView genderView;

    UserDataService userDataService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A non-null object of another type makes this cast throw ClassCastException, while a null
        // return is stored as is.
        userDataService = (UserDataService) activity.getApplicationContext().getSystemService("swap_feature_user_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.fit_fragment_debug_user_data, container, false);

        genderView = (TextView) view.findViewById(ViewIds.fit_user_data_debug_accessory_gender);
        heightView = (TextView) view.findViewById(ViewIds.fit_user_data_debug_accessory_height);
        weightView = (TextView) view.findViewById(ViewIds.fit_user_data_debug_accessory_weight);
        ageView = (TextView) view.findViewById(ViewIds.fit_user_data_debug_accessory_age);

        view.findViewById(ViewIds.fit_user_data_debug_read_from_accessory).setOnClickListener(new ReadFromAccessoryListener(this));

        return view;
    }
}
