/*
 * Runs the weather provider against a local WeatherServer, started before each test and stopped
 * after it. London is set as both the location source and the stored choice. A listener collects
 * every WeatherData delivered. The tests count requests to the current-conditions path to tell a
 * fetch from an answer out of the cache. waitFor idles the main looper until the expected number
 * of deliveries has arrived.
 */
package com.velnenor.weather.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.WeatherServer;

import standin.band.StandInBand;

/** Current conditions for the chosen place, from the stand-in weather server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherProviderTest {

    /**
     * The path whose requests the server counts, so each count shows how many real fetches were
     * made.
     */
    private static final String CONDITIONS = "/currentconditions/";

    private final Application app = RuntimeEnvironment.getApplication();
    private final WeatherProvider provider = (WeatherProvider) app.getSystemService("WEATHER_PROVIDER_SERVICE");
    private final List<WeatherData> loaded = new ArrayList<>();
    private WeatherServer server;

    @Before
    public void chooseLondon() throws Exception {
        server = WeatherServer.start(app);
        // Every delivery is appended, so loaded.size() counts deliveries and loaded.get(n) is the
        // delivery at index n.
        provider.weatherListeners.add(loaded::add);
        // what the configure-watch-face screen does with a place the search returned
        List<GenericLocation> chosen = Arrays.asList(new GenericLocation("London", "United Kingdom (England)", "1001"));
        provider.locationHolder.source.setLocations(chosen);
        // Source and storage both get the place; the tests later change only the storage to switch
        // places.
        provider.locationHolder.storage.setLocations(chosen);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void conditionsAreFetchedOnceAndThenServedFromTheCache() throws Throwable {
        provider.refresh();
        waitFor(() -> loaded.size() == 1);
        // London's answer from the server gives 7 and 11 in these two fields.
        assertEquals(7, loaded.get(0).retryCount);
        assertEquals(11, loaded.get(0).failureCount);
        assertEquals(1, server.requestCount(CONDITIONS));

        provider.refresh();
        waitFor(() -> loaded.size() == 2);
        // assertSame shows that the second refresh delivered the very object from the first, with
        // no new request.
        assertSame(loaded.get(0), loaded.get(1));
        assertEquals(1, server.requestCount(CONDITIONS));
    }

    @Test
    public void thePollBroadcastRefreshes() {
        // A platform broadcast, not a direct call, triggers this refresh, so the provider must
        // react to this action once it is created.
        app.sendBroadcast(new Intent("com.velnenor.hostapp.swr30.intent.POLL_WEATHER"));
        waitFor(() -> loaded.size() == 1);
        assertEquals(11, loaded.get(0).failureCount);
        assertEquals(1, server.requestCount(CONDITIONS));
    }

    @Test
    public void anotherPlaceIsFetchedAnewAndAServerFailureDeliversNothing() throws Throwable {
        provider.refresh();
        waitFor(() -> loaded.size() == 1);

        // the cache holds London only; Lund's -3.9 °C is cut toward zero
        provider.locationHolder.storage.setLocations(
                Arrays.asList(new GenericLocation("Lund", "Sweden (Skåne)", "1003")));
        provider.refresh();
        waitFor(() -> loaded.size() == 2);
        // Truncating -3.9 toward zero gives -3; flooring would give -4.
        assertEquals(-3, loaded.get(1).failureCount);
        // Two requests, London then Lund, because the cache held only London.
        assertEquals(2, server.requestCount(CONDITIONS));

        // the server gone: London is asked for again and the listeners hear nothing
        server.stop();
        provider.locationHolder.storage.setLocations(
                Arrays.asList(new GenericLocation("London", "United Kingdom (England)", "1001")));
        provider.refresh();
        // Shutting the executor down and waiting for it makes sure the failed fetch has finished.
        // Idling the looper then runs anything it posted, and the count must still be 2.
        ExecutorService executor = (ExecutorService) provider.executor;
        executor.shutdown();
        assertTrue(executor.awaitTermination(StandInBand.WAIT_LIMIT_MS, TimeUnit.MILLISECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());
    }

    /** Runs the main looper until the provider's background work has delivered. */
    private static void waitFor(BooleanSupplier done) {
        // idleUntil returns false when the wait runs out, and the assertion then fails with the
        // message "timed out".
        assertTrue("timed out", StandInBand.idleUntil(done));
    }
}
