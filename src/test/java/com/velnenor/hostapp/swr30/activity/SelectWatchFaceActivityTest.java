/*
 * Checks the watch face list against a connected StandInBand under native graphics. The test waits
 * until every row has a preview image, since faces without one are rendered first, and checks the
 * eleven titles in order. It then taps the fourth row and waits for the face message the band
 * receives after the tap. The message must carry the face id and the starting element states, and
 * the chosen index must be stored in settings.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.band.FaceLayout;
import standin.band.StandInBand;

/** The watch face list: every face with a preview; a tap sends the face to the band. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectWatchFaceActivityTest {

    /**
     * 6 << 16 is 393216; a face index is OR-ed into the low bits.
     */
    private static final int WATCHFACE = 6 << 16;

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void listsElevenFacesWithPreviewsAndTheTappedOneGoesToTheBand() {
        band = StandInBand.connect(app);
        SelectWatchFaceActivity screen = Robolectric.buildActivity(SelectWatchFaceActivity.class).setup().get();
        // The first child of rv_watch_faces holds the rows; each row has its preview ImageView at
        // child 0 and its title TextView at child 1.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.rv_watch_faces)).getChildAt(0);

        // faces without a preview are rendered and saved; the list then shows each one
        assertTrue("a face without preview", band.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((ImageView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList("Default", "Digital vertical", "Analog", "Digital date", "Weather", "Custom",
                "Classic", "Weekdays", "Long shadow", "Cross", "Image"), titles);

        // The count is taken before the tap so awaitFace looks only at messages received after it.
        int from = band.received().size();
        list.getChildAt(3).performClick();
        Config face = FaceLayout.awaitFace(band, from);
        // Row 3 is "Digital date"; 393216 | 3 gives 393219, the value expected at 36, 1.
        assertEquals((long) (WATCHFACE | 3), StandInBand.value(face, 36, 1));
        // the digital date face as it starts: background, weekday, hours (12 h clock), ":", minutes;
        // date, weather and activity are off
        assertEquals(Arrays.asList(0, 205, 203, 0, 201), FaceLayout.of(face).states());
        // The tapped index, 3, is stored under preference_selected_watch_face_index.
        assertEquals(3, ((SettingsStore) app.getSystemService("PERSISTENT_STORAGE_SERVICE"))
                .getInt("preference_selected_watch_face_index", 0));
    }
}
