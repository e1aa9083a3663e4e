// Stand-in for the weather service that the app's URL templates (string resources
// template_uri_{geoposition,exact,predict,weather}_release) point at: location search by name
// (exact and autocomplete), nearest place to a position, and current conditions per location key,
// in the JSON shapes the app's Gson models read. Answers are computed from the places in
// stubs/host/standin/server/weather.json; it listens on localhost at the port the templates name.
package standin.server;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnenor.hostapp.swr30.R;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads the places once, then registers one context per endpoint and answers each with JSON built
 * from the matching place. The current-conditions context takes any path under its prefix and
 * strips ".json" to get the key. Every answer, including 400 and 404, goes through send, which
 * tallies requests per exact path, so requestCount sums the tallies of paths that start with a
 * prefix. Geoposition ranks places by haversine central angle in radians, which orders them as
 * distance would. A q that does not give two parseable numbers gets 400, and search with an empty
 * q returns an empty array.
 */
public final class WeatherServer {

    /** The data file, relative to the project root. */
    public static final String DATA_FILE = "stubs/host/standin/server/weather.json";

    private final HttpServer server;
    private final List<JsonObject> places = new ArrayList<>();
    private final Map<String, AtomicInteger> requestCounts = new ConcurrentHashMap<>();

    private WeatherServer(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            for (JsonElement place : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("places")) {
                places.add(place.getAsJsonObject());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/locations/v1/cities/geoposition/search.json", this::geoposition);
        server.createContext("/locations/v1/cities/search.json", exchange -> search(exchange, false));
        server.createContext("/locations/v1/cities/autocomplete.json", exchange -> search(exchange, true));
        server.createContext("/currentconditions/v1/", this::currentConditions);
        server.start();
    }

    /** Starts the server on the port of the app's weather URL template. */
    public static WeatherServer start(Context context) throws IOException {
        String template = context.getString(R.string.template_uri_weather_release);
        return new WeatherServer(new URL(String.format(template, "key", "en")).getPort());
    }

    public void stop() {
        server.stop(0);
    }

    /** Number of requests answered so far whose path starts with the prefix. */
    public int requestCount(String pathPrefix) {
        int count = 0;
        for (Map.Entry<String, AtomicInteger> entry : requestCounts.entrySet()) {
            if (entry.getKey().startsWith(pathPrefix)) {
                count += entry.getValue().get();
            }
        }
        return count;
    }

    /** q=LAT,LON: the place nearest to that position (great-circle distance). */
    private void geoposition(HttpExchange exchange) throws IOException {
        String[] latLon = query(exchange).split(",");
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(latLon[0].trim());
            lon = Double.parseDouble(latLon[1].trim());
        } catch (RuntimeException e) {
            send(exchange, 400, "{\"Message\":\"q must be LAT,LON\"}");
            return;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : places) {
            double distance = distance(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        send(exchange, 200, toLocation(nearest).toString());
    }

    /** q=TEXT: places whose name equals the text, or (autocomplete) starts with it; no case. */
    private void search(HttpExchange exchange, boolean prefix) throws IOException {
        String text = query(exchange).trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonObject place : places) {
            String name = place.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (!text.isEmpty() && (prefix ? name.startsWith(text) : name.equals(text))) {
                result.add(toLocation(place));
            }
        }
        send(exchange, 200, result.toString());
    }

    /** /currentconditions/v1/KEY.json: a one-element array for the place with that key. */
    private void currentConditions(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring("/currentconditions/v1/".length()).replace(".json", "");
        for (JsonObject place : places) {
            if (place.get("key").getAsString().equals(key)) {
                double celsius = place.get("celsius").getAsDouble();
                JsonObject temperature = new JsonObject();
                temperature.add("Metric", measurement(celsius, "C"));
                temperature.add("Imperial", measurement(Math.round((celsius * 9 / 5 + 32) * 10) / 10.0, "F"));
                JsonObject condition = new JsonObject();
                condition.addProperty("WeatherText", place.get("text").getAsString());
                condition.addProperty("WeatherIcon", place.get("icon").getAsInt());
                condition.add("Temperature", temperature);
                JsonArray result = new JsonArray();
                result.add(condition);
                send(exchange, 200, result.toString());
                return;
            }
        }
        send(exchange, 404, "{\"Message\":\"unknown location key\"}");
    }

    private static JsonObject measurement(double value, String unit) {
        JsonObject measurement = new JsonObject();
        measurement.addProperty("Value", value);
        measurement.addProperty("Unit", unit);
        return measurement;
    }

    private static JsonObject toLocation(JsonObject place) {
        JsonObject location = new JsonObject();
        location.addProperty("Key", place.get("key").getAsString());
        location.addProperty("LocalizedName", place.get("name").getAsString());
        location.addProperty("EnglishName", place.get("name").getAsString());
        location.add("Country", named(place.get("country").getAsString()));
        location.add("AdministrativeArea", named(place.get("area").getAsString()));
        JsonObject position = new JsonObject();
        position.addProperty("Latitude", place.get("lat").getAsDouble());
        position.addProperty("Longitude", place.get("lon").getAsDouble());
        location.add("GeoPosition", position);
        return location;
    }

    private static JsonObject named(String name) {
        JsonObject object = new JsonObject();
        object.addProperty("LocalizedName", name);
        return object;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    /** The q parameter of the request, decoded; "" when absent. */
    private String query(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.startsWith("q=")) {
                    return URLDecoder.decode(pair.substring(2), "UTF-8");
                }
            }
        }
        return "";
    }

    private void send(HttpExchange exchange, int status, String body) throws IOException {
        requestCounts.computeIfAbsent(exchange.getRequestURI().getPath(), path -> new AtomicInteger())
                .incrementAndGet();
        System.out.println("weather server: " + exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
