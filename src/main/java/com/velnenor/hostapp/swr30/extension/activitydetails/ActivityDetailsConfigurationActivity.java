/*
 * Shows the activity details configuration layout and wires its OK button to close the screen.
 */
package com.velnenor.hostapp.swr30.extension.activitydetails;

import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;

public class ActivityDetailsConfigurationActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details_configuration);
        findViewById(R.id.okButton).setOnClickListener(new ActivityDetailsCloseListener(this));
        // The result is set before any click, so the caller gets RESULT_OK however the screen is
        // closed.
        setResult(RESULT_OK);
    }
}
