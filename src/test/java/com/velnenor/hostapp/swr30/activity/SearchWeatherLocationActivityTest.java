/*
 * Tests the weather location search screen against a WeatherServer started before and stopped
 * after each test. Typed text fills the search field's adapter with matching places, and a stored
 * GPS fix resolves to the nearest one. A chosen place returns city name, state and id to
 * ConfigureWatchFaceActivity and is saved in the WeatherProvider. It is then listed again as
 * history on the next search. Work the screens start in the background is waited on with waitFor,
 * which idles the main looper until a condition holds.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.WeatherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.WeatherServer;

import standin.band.StandInBand;

/** The weather location search screen against the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
public class SearchWeatherLocationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WeatherServer server;

    @Before
    public void startServer() throws Exception {
        server = WeatherServer.start(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void typingOffersThePlacesStartingWithTheText() {
        SearchWeatherLocationActivity screen = Robolectric.buildActivity(SearchWeatherLocationActivity.class)
                .setup().get();
        // type() waits for the first results; "Lon" matches two places, in the order the adapter
        // lists them.
        ListAdapter results = type(screen, "Lon");
        assertEquals(Arrays.asList("London", "Londonderry"), cities(results));
    }

    @Test
    public void currentPositionFindsTheNearestPlace() {
        // Latitude 51.5 and longitude -0.12; the provider is enabled and this fix is stored as its
        // last known location before the screen starts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        SearchWeatherLocationActivity screen = Robolectric.buildActivity(SearchWeatherLocationActivity.class)
                .setup().get();
        // The gpsLocation view only appears once the fix has been resolved, so its presence is the
        // wait condition.
        waitFor(() -> screen.findViewById(R.id.gpsLocation) != null);
        // taken the other way round (lat -0.12, lon 51.5) the nearest place would be Nairobi
        assertEquals("London", text(screen.findViewById(R.id.gpsLocation), R.id.text1));
        // the next fix is the last one the screen listens for
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // After the simulated fix, no location listener is left registered.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aChosenPlaceGoesBackToTheWatchFaceScreenAndIntoTheHistory() {
        // Position 4 is "Weather" in the face order SelectWatchFaceActivityTest checks.
        Intent weatherFace = new Intent(app, ConfigureWatchFaceActivity.class).putExtra("WATCH_FACE_POSITION", 4);
        ConfigureWatchFaceActivity configure = Robolectric.buildActivity(ConfigureWatchFaceActivity.class, weatherFace)
                .setup().get();
        configure.findViewById(R.id.weather_location).performClick();
        ShadowActivity.IntentForResult search = shadowOf(configure).getNextStartedActivityForResult();
        // 6574 is the request code the test expects; search.intent is reused so the result is
        // matched to this request.
        assertEquals(6574, search.requestCode);

        SearchWeatherLocationActivity screen = Robolectric.buildActivity(SearchWeatherLocationActivity.class,
                search.intent).setup().get();
        type(screen, "Londonderry");
        AutoCompleteTextView searchText = screen.findViewById(R.id.autoCompleteTextView);
        // Calls the item listener directly for position 0, the first offered place, without a
        // view.
        searchText.getOnItemClickListener().onItemClick(null, null, 0, 0L);

        assertTrue(screen.isFinishing());
        // The screen finishes with the result code 987654, which is then passed unchanged to the
        // configure screen.
        assertEquals(987654, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Londonderry", result.getStringExtra("cityName"));
        assertEquals("United Kingdom (Northern Ireland)", result.getStringExtra("state"));
        assertEquals("1002", result.getStringExtra("cityId"));

        shadowOf(configure).receiveResult(search.intent, 987654, result);
        assertEquals("Londonderry", text(configure.getWindow().getDecorView(), R.id.weather_selected_city));
        WeatherProvider provider = (WeatherProvider) app.getSystemService("WEATHER_PROVIDER_SERVICE");
        // Only the city id is kept in the saved location; its first two fields are null.
        assertEquals(Arrays.asList(new GenericLocation(null, null, "1002")), provider.locationHolder.source.getLocations());

        // the next search lists it among the places chosen before
        SearchWeatherLocationActivity again = Robolectric.buildActivity(SearchWeatherLocationActivity.class)
                .setup().get();
        View history = again.findViewById(R.id.historyLocations);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("Londonderry", text(history, R.id.text1));
    }

    /** Types the text into the search field and waits for the offered places. */
    private static ListAdapter type(SearchWeatherLocationActivity screen, String text) {
        AutoCompleteTextView searchText = screen.findViewById(R.id.autoCompleteTextView);
        assertNotNull(searchText);
        searchText.setText(text);
        // The adapter is taken before waiting because its count grows as the server's answers
        // arrive.
        ListAdapter results = searchText.getAdapter();
        waitFor(() -> results.getCount() > 0);
        return results;
    }

    private static List<String> cities(ListAdapter results) {
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < results.getCount(); i++) {
            // Each offered item is a GenericLocation; only its city field is compared.
            cities.add(((GenericLocation) results.getItem(i)).city);
        }
        return cities;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the background work the app started has delivered. */
    static void waitFor(BooleanSupplier done) {
        // idleUntil returns false when it gives up, which fails the test with "timed out".
        assertTrue("timed out", StandInBand.idleUntil(done));
    }
}
