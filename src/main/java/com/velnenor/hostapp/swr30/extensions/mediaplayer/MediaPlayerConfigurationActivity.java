/*
 * Shows the activity_mediaplayer_configuration layout, whose okButton closes the screen through
 * FinishClickListener. RESULT_OK is set up front in onCreate, so leaving by the OK button or the
 * home button returns that result. The action bar's home item also finishes the activity, while
 * any other menu item goes to the superclass.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

public class MediaPlayerConfigurationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_mediaplayer_configuration);
        findViewById(ViewIds.okButton).setOnClickListener(new FinishClickListener(this));

        setResult(RESULT_OK);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
}
