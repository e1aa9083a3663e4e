/*
 * Checks that WatchFaceProvider keeps face settings in SettingsStore: a face saved from one
 * createWatchFaces list comes back in a second list built with true, and a stored alignment of 7
 * is replaced by 1 both on the face and in the store.
 */
package com.velnenor.hostapp.a3watchfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.widget.model.WidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A face's settings are kept across starts of the app. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceProviderTest {

    @Test
    public void savedSettingsComeBackAndAnAlignmentOutOfRangeIsResetToCentre() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore store = (SettingsStore) app.getSystemService("PERSISTENT_STORAGE_SERVICE");
        // Eleven titles give eleven faces, so the indexes 5 and 6 used below exist.
        ArrayList<String> titles = new ArrayList<>(Collections.nCopies(11, "face"));
        WidgetInfo custom = WatchFaceProvider.createWatchFaces(app, titles, store, false).get(5);
        custom.subtitle = "Run 5k";
        custom.textSizePx = 48;
        custom.textAlignment = 2;
        custom.imageUri = Uri.parse("file:///data/5_back.jpg");
        WatchFaceProvider.saveWatchFace(store, custom);
        // Face 6's keys are written directly, with an empty text and the alignment 7, to reach the
        // out-of-range path without going through saveWatchFace.
        store.putString("6TEXT", "");
        store.putInt("6TEXT_ALIGNMENT", 7);

        List<WidgetInfo> faces = WatchFaceProvider.createWatchFaces(app, titles, store, true);

        WidgetInfo back = faces.get(5);
        assertEquals("Run 5k", back.subtitle);
        assertEquals(48, back.textSizePx);
        assertEquals(2, back.textAlignment);
        assertEquals(custom.imageUri, back.imageUri);
        assertTrue(back.transparent);
        assertEquals(1, faces.get(6).textAlignment);
        // With 7 passed as the default, a 1 can only come from the reset having been written back
        // to the store.
        assertEquals(1, store.getInt("6TEXT_ALIGNMENT", 7));
    }
}
