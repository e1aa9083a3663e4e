/*
 * Attaches the debug fragment to a bare activity and checks that it has its user data service once
 * queued main-thread work has run. It then checks that pressing the read-from-accessory button
 * empties an age field the test had filled.
 */
package com.velnenor.smartwear.fitnesstracking.user.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velnenor.smartwear.fitnesstracking.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataDebugFragmentTest {

    @Test
    public void theScreenGetsTheUserDataServiceAndAReadWithoutAStoreClearsTheFields() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserDataDebugFragment fragment = new UserDataDebugFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The service field is checked only after queued main-thread work has run, so anything the
        // attach posts is done first.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.userDataService);

        // A non-empty value is set first, so the empty text after the click shows that the read
        // replaced it.
        fragment.ageView.setText("31");
        fragment.getView().findViewById(ViewIds.fit_user_data_debug_read_from_accessory).performClick();
        assertEquals("", fragment.ageView.getText().toString());
    }
}
