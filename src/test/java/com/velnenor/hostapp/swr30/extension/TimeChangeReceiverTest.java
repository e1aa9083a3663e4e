package com.velnenor.hostapp.swr30.extension;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.band.FaceLayout;
import standin.band.StandInBand;

/** The phone's 12/24 hour setting shows on the band's face. */
@RunWith(RobolectricTestRunner.class)
public class TimeChangeReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void switchingTo24HoursSendsTheFaceWith24HourDigitsAndNoAmPm() {
        band = StandInBand.connect(app);
        // the default face as the band gets it on connecting: 12 h digits (203), ":", minutes, AM/PM
        // (204), then the date on one line from the weekday (205)
        assertEquals(Arrays.asList(203, 0, 201, 204, 205),
                FaceLayout.of(FaceLayout.awaitFace(band, 0)).states().subList(0, 5));

        int from = band.received().size();
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));

        // 24 h digits (202) and no AM/PM: the date goes on two lines
        assertEquals(Arrays.asList(202, 0, 201, 205, 209, 0, 206),
                FaceLayout.of(FaceLayout.awaitFace(band, from)).states());
    }
}
