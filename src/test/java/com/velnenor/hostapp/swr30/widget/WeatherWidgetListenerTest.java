package com.velnenor.hostapp.swr30.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.widget.Spinner;

import com.google.protobuf.UnknownFieldSet;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.ConfigureWatchFaceActivity;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.WeatherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.band.StandInBand;
import standin.server.WeatherServer;

/** The weather face on the band: conditions of the chosen place sent as the face's states. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetListenerTest {

    /**
     * Watch-face position, used for selectWatchFace, for the configure activity's extra and in the
     * low 16 bits of the page id the band sends.
     */
    private static final int WEATHER_FACE = 4;
    /**
     * Field number of the ItemList message inside a Config, read by states.
     */
    private static final int ITEM_LIST = 60;

    private final Application app = RuntimeEnvironment.getApplication();
    private WeatherServer server;
    private StandInBand band;

    @Before
    public void weatherFaceForLondon() throws Exception {
        server = WeatherServer.start(app);
        WeatherProvider provider = (WeatherProvider) app.getSystemService("WEATHER_PROVIDER_SERVICE");
        List<GenericLocation> chosen = Arrays.asList(new GenericLocation("London", "United Kingdom (England)", "1001"));
        // Source and storage get the same one-element list, so both hold London as the chosen
        // place.
        provider.locationHolder.source.setLocations(chosen);
        provider.locationHolder.storage.setLocations(chosen);
        ((ScreenManager) app.getSystemService("SCREEN_CONTROLLER_SERVICE")).selectWatchFace(WEATHER_FACE);
        band = StandInBand.connect(app);
    }

    @After
    public void stop() {
        // The link is shut down before the server, the reverse of the order in setup.
        band.shutdown();
        server.stop();
    }

    @Test
    public void theFaceShownOnTheBandGetsIconAndTemperatureAndAnHourlyPoll() {
        // Page id (6 << 16) | 4 = 393216 + 4 = 393220, with the face number in the low 16 bits.
        band.send(64, 1, (6 << 16) | WEATHER_FACE, 2, 1); // the band starts the weather face's page

        // icon 7 (cloudy) is the band's icon 9; 11.6 °C shows as 11
        band.await(config -> states(config).equals(Arrays.asList(900L, 901L, 9L, 11L)));
        // If several alarms carry the poll action, the last one found wins; poll stays null if
        // none does, which assertNotNull reports.
        ScheduledAlarm poll = null;
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if ("com.velnenor.hostapp.swr30.intent.POLL_WEATHER".equals(intent.getAction())) {
                poll = alarm;
            }
        }
        assertNotNull("no weather poll alarm", poll);
        // 3600000 ms is 60 × 60 × 1000, one hour.
        assertEquals(3600000L, poll.getIntervalMs());
    }

    @Test
    public void fahrenheitChosenOnTheFaceScreenReachesTheBand() {
        // The position extra tells the configure activity which face the spinner settings apply
        // to.
        Intent weatherFace = new Intent(app, ConfigureWatchFaceActivity.class).putExtra("WATCH_FACE_POSITION", WEATHER_FACE);
        ConfigureWatchFaceActivity configure = Robolectric.buildActivity(ConfigureWatchFaceActivity.class, weatherFace)
                .setup().get();
        ((Spinner) configure.findViewById(R.id.spinner_watch_temperature_options)).setSelection(1);

        // 11.6 °C is 52.9 °F, shown as 52
        band.await(config -> states(config).equals(Arrays.asList(900L, 901L, 9L, 52L)));
    }

    /** The face states an ItemList message carries: state ids, then values; empty for others. */
    private static List<Long> states(Config config) {
        try {
            // The Config is parsed again from its bytes as an UnknownFieldSet so that field 60 can
            // be read by its number.
            UnknownFieldSet message = UnknownFieldSet.parseFrom(config.toByteString().toByteArray());
            if (!message.hasField(ITEM_LIST)) {
                // A Config without field 60 gives an empty list, which never equals the expected
                // states, so await keeps waiting.
                return Arrays.asList();
            }
            // Only the first length-delimited occurrence of field 60 is decoded.
            UnknownFieldSet items = UnknownFieldSet.parseFrom(message.getField(ITEM_LIST).getLengthDelimitedList().get(0));
            // Sub-field 1 holds the state ids and sub-field 2 their values; ids come first, so two
            // states give a list like [900, 901, 9, 11].
            List<Long> states = new ArrayList<>(items.getField(1).getVarintList());
            states.addAll(items.getField(2).getVarintList());
            return states;
        } catch (IOException e) {
            // Parse failures become an AssertionError, an unchecked throwable, so they can leave
            // the await predicate and fail the test.
            throw new AssertionError(e);
        }
    }
}
