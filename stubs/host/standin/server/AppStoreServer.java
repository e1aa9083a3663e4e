// Stand-in for the app store server that the app's string resource server_uri names: the root
// document, the channel list, a channel with its lists, each list with its apps (title, icon,
// promotional image and download link), and the images, in the JSON shapes the app's Gson models
// (appstore.client.domain.ServerModel) read. Answers are computed from the request path over the
// catalogue in stubs/host/standin/server/appstore.json; images are PNGs drawn in the app's colour.
// It listens on localhost at the port server_uri names. The Api-Key header is not checked.
package standin.server;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnenor.hostapp.swr30.R;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Reads the catalogue's channels once when built, then binds (retrying every 100 ms while the port
 * is taken) and serves every request under the base path from one handler. The handler splits the
 * rest of the path on slashes and picks a branch by segment count and names, answering 404 when
 * none matches. Because split drops trailing empty strings, "channels/" is answered like
 * "channels". Each href is built from the request's Host header plus the base path, so links lead
 * back to the address the client used. Lists are addressed by their index in the channel, and an
 * app is found by package across all channels and lists, first match winning.
 */
public final class AppStoreServer {

    /** The data file, relative to the project root. */
    public static final String DATA_FILE = "stubs/host/standin/server/appstore.json";

    private final HttpServer server;
    private final String basePath;
    private final JsonArray channels;

    private AppStoreServer(int port, String basePath) throws IOException, InterruptedException {
        this.basePath = basePath;
        try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
            channels = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("channels");
        }
        server = bind(port);
        server.createContext(basePath, this::handle);
        server.start();
    }

    /** Starts the server on the port and path of the app's server_uri. */
    public static AppStoreServer start(Context context) throws IOException, InterruptedException {
        URI uri = URI.create(context.getString(R.string.server_uri));
        return new AppStoreServer(uri.getPort(), uri.getPath());
    }

    public void stop() {
        server.stop(0);
    }

    /** Another test run on this machine may still hold the port for a while: wait up to 30 s. */
    private static HttpServer bind(int port) throws IOException, InterruptedException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpServer.create(address, 0);
            } catch (BindException e) {
                if (attempt >= 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /**
     * Routes below the base path: "" root, "channels", "channels/ID", "channels/ID/lists/N",
     * "images/PACKAGE/icon.png" or "promo.png", "download?id=PACKAGE".
     */
    private void handle(HttpExchange exchange) throws IOException {
        URI request = exchange.getRequestURI();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + basePath;
        String[] parts = request.getPath().substring(basePath.length()).split("/");
        JsonObject channel = parts.length >= 2 && parts[0].equals("channels") ? find(channels, "id", parts[1]) : null;
        if (parts.length == 1 && parts[0].isEmpty()) {
            JsonObject root = new JsonObject();
            root.add("links", links(link("channels", null, base + "channels")));
            sendJson(exchange, root);
        } else if (parts.length == 1 && parts[0].equals("channels")) {
            JsonArray links = new JsonArray();
            for (JsonElement each : channels) {
                String id = each.getAsJsonObject().get("id").getAsString();
                links.add(link("channel", id, base + "channels/" + id));
            }
            JsonObject channelList = new JsonObject();
            channelList.add("links", links);
            sendJson(exchange, channelList);
        } else if (parts.length == 2 && channel != null) {
            String channelUrl = base + "channels/" + parts[1];
            JsonArray lists = new JsonArray();
            JsonArray appLists = channel.getAsJsonArray("lists");
            for (int index = 0; index < appLists.size(); index++) {
                JsonObject listLink = new JsonObject();
                listLink.addProperty("title", appLists.get(index).getAsJsonObject().get("title").getAsString());
                listLink.add("links", links(link("list", null, channelUrl + "/lists/" + index)));
                lists.add(listLink);
            }
            JsonObject result = new JsonObject();
            result.add("links", links(link("self", parts[1], channelUrl)));
            result.add("lists", lists);
            sendJson(exchange, result);
        } else if (parts.length == 4 && channel != null && parts[2].equals("lists")
                && parts[3].matches("\\d+") && Integer.parseInt(parts[3]) < channel.getAsJsonArray("lists").size()) {
            int index = Integer.parseInt(parts[3]);
            JsonObject appList = channel.getAsJsonArray("lists").get(index).getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement each : appList.getAsJsonArray("apps")) {
                JsonObject app = each.getAsJsonObject();
                String pkg = app.get("package").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("title", app.get("title").getAsString());
                item.add("links", links(
                        link("icon-medium", null, base + "images/" + pkg + "/icon.png"),
                        link("download", null, base + "download?id=" + pkg),
                        link("promotionalimage-large", null, base + "images/" + pkg + "/promo.png")));
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("order", index + 1);
            result.addProperty("title", appList.get("title").getAsString());
            result.add("items", items);
            sendJson(exchange, result);
        } else if (parts.length == 3 && parts[0].equals("images") && findApp(parts[1]) != null
                && (parts[2].equals("icon.png") || parts[2].equals("promo.png"))) {
            boolean icon = parts[2].equals("icon.png");
            Color color = Color.decode(findApp(parts[1]).get("color").getAsString());
            BufferedImage image = new BufferedImage(icon ? 48 : 160, icon ? 48 : 80, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, color.getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (parts.length == 1 && parts[0].equals("download") && request.getQuery() != null
                && request.getQuery().startsWith("id=") && findApp(request.getQuery().substring(3)) != null) {
            JsonObject app = findApp(request.getQuery().substring(3));
            send(exchange, 200, "text/plain; charset=utf-8",
                    (app.get("title").getAsString() + " (" + app.get("package").getAsString() + ")")
                            .getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject findApp(String pkg) {
        for (JsonElement channel : channels) {
            for (JsonElement list : channel.getAsJsonObject().getAsJsonArray("lists")) {
                JsonObject app = find(list.getAsJsonObject().getAsJsonArray("apps"), "package", pkg);
                if (app != null) {
                    return app;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement each : array) {
            if (each.getAsJsonObject().get(key).getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject link(String rel, String id, String href) {
        JsonObject link = new JsonObject();
        link.addProperty("rel", rel);
        if (id != null) {
            link.addProperty("id", id);
        }
        link.addProperty("href", href);
        return link;
    }

    private static JsonArray links(JsonObject... links) {
        JsonArray array = new JsonArray();
        for (JsonObject link : links) {
            array.add(link);
        }
        return array;
    }

    private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println("app store server: " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
