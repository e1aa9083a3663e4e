/*
 * Shows the life bookmark configuration layout and wires its OK button to close the screen.
 */
package com.velnenor.hostapp.swr30.extension.lifebookmark;

import android.app.Activity;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

public class LifeBookmarkConfigurationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_bookmark_configuration);
        findViewById(R.id.okButton).setOnClickListener(new LifeBookmarkCloseListener(this));
        // Set before any click, so RESULT_OK is returned however the screen closes.
        setResult(RESULT_OK);
    }
}
