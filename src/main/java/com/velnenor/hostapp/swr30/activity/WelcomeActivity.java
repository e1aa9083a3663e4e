/*
 * Welcome screen whose setup button uses WelcomeSetupClickListener. When request 9566 returns, it
 * passes the result code through to its own caller and finishes.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnenor.hostapp.swr30.R;

/**
 * Started while the setup is not complete.
 */
public class WelcomeActivity extends BaseAppCompatActivity {

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 9566) {
            // MainActivity starts this activity for request 889, so RESULT_OK shows the lifelog
            // dialog there and any other code closes MainActivity.
            setResult(resultCode);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        View setupButton = findViewById(R.id.btn_setup);
        setupButton.setOnClickListener(new WelcomeSetupClickListener(this));
    }
}
