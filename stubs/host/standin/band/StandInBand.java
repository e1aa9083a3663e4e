// Stands in for the wrist band (the wearable device) at the other end of the app's Bluetooth
// RFCOMM link. Written from the app's wire format: one proto.Config per message, each prefixed
// by its length as a varint, over the streams of Robolectric's Bluetooth socket shadows. It
// answers what the link needs, prints and keeps what it receives, and sends inputs when asked.
package standin.band;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.proto.Config;

import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import standin.phone.StartedServices;

public final class StandInBand {

    /** The SHA-1 that the bundled firmware image (res/raw/firmware) names in its header. */
    public static final String BUNDLED_FIRMWARE_SHA1 = "7D438753D6038D6F24CD94624DD002A250D765BE";

    public static final String ADDRESS = "00:1C:C4:D6:01:D8";

    public static final String NAME = "SWR30";

    public static final String HARDWARE_REVISION = "1.0";

    /**
     * Waits end when the app has done what is waited for; this bound only ends a broken test,
     * far past what a loaded machine takes.
     */
    public static final long WAIT_LIMIT_MS = 120000;

    private static final int PIPE_SIZE = 1 << 20;

    /** Config field number to the app's message type of that field. */
    private static final String[] FIELD_NAMES = new String[256];

    static {
        String table = "1=DisplayConfig 2=ActivityStatus 3=CallCode 4=ResetMessage 16=SessionInfo"
                + " 17=PressMessage 18=CallRange 19=CallDuration 20=StatusReport 21=Empty2"
                + " 22=PageFlags 23=DeviceInfo 24=Ping3 25=Progress 26=Settings2 27=DndMessage"
                + " 28=SettingsMessage 29=ValueMessage 30=Flag 31=LockMessage 35=CallStateMessage"
                + " 36=PlayerConfig 37=IdList 38=Ping 39=PageList 40=PageIndex 41=PageRef"
                + " 42=PageId 43=SensorSample 44=KeyEventMessage 45=IdListMessage 46=CallStatus"
                + " 47=SampleMessageBuilder 48=CallEvent 49=ToggleStateMessage 50=Ping2"
                + " 51=CountMessage 52=CounterSnapshot 53=AlarmAction 54=Label2 55=CallError"
                + " 56=RingingActionMessage 57=StatusMessage 58=StaminaMessage 59=Payload2"
                + " 60=ItemList 61=EmptyMessage 62=FlagMessage 63=RangeMessage 64=PageState"
                + " 239=ToggleMessage 240=EntryList 241=EmptyMessage3 242=ResultMessage"
                + " 243=PayloadMessage 244=Label 245=Empty 246=EmptyResponse 247=StepCountEvent"
                + " 248=EmptyMessage2 249=SizeMessage 250=Result 251=Labeled 252=Payload 253=Ack"
                + " 254=KeyPressEvent 255=GestureEvent";
        for (String entry : table.split(" ")) {
            String[] pair = entry.split("=");
            FIELD_NAMES[Integer.parseInt(pair[0])] = pair[1];
        }
    }

    private final Context app;

    private final List<Config> received = new CopyOnWriteArrayList<>();

    private volatile int batteryLevel = 80;

    private volatile boolean charging = false;

    private volatile String firmwareSha1 = BUNDLED_FIRMWARE_SHA1;


    private volatile String softwareVersion = "1.0.0";

    /**
     * The app's connect and disconnect events as its last listener hears them: the state changes
     * before the app's listeners run, so a wait on the state alone can end before the app has
     * acted on it.
     */
    private final AtomicInteger connectsHeard = new AtomicInteger();

    private final AtomicInteger disconnectsHeard = new AtomicInteger();

    private volatile boolean answersProbe = true;

    private OutputStream toPhone;

    private Thread reader;

    private ExecutorService writer;

    public StandInBand(Context app) {
        this.app = app.getApplicationContext();
    }

    /** Connects a band with the default settings; see {@link #connect()}. */
    public static StandInBand connect(Context app) {
        return new StandInBand(app).connect();
    }

    public StandInBand setBattery(int level, boolean charging) {
        this.batteryLevel = level;
        this.charging = charging;
        return this;
    }

    public StandInBand setFirmwareSha1(String sha1) {
        this.firmwareSha1 = sha1;
        return this;
    }

    public StandInBand setSoftwareVersion(String version) {
        this.softwareVersion = version;
        return this;
    }

    /** Whether the band answers the bad-state probe (245) with 244, as a sound band does. */
    public StandInBand setAnswersProbe(boolean answers) {
        this.answersProbe = answers;
        return this;
    }

    /**
     * Turns Bluetooth on, connects to the app, sends the device info and waits until the app
     * reports CONNECTED: {@link #open()}, {@link #sendDeviceInfo()}, {@link #awaitConnected()}.
     */
    public StandInBand connect() {
        long start = System.currentTimeMillis();
        open().sendDeviceInfo().awaitConnected();
        System.out.println("band: the app is CONNECTED after "
                + (System.currentTimeMillis() - start) + " ms");
        return this;
    }

    /**
     * Turns Bluetooth on the way the app notices it (the adapter-state broadcast), bonds the band,
     * connects to the app's listening RFCOMM server socket and waits until the app reports
     * CONNECTING. Sends nothing yet.
     */
    public StandInBand open() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        if (!adapter.isEnabled()) {
            shadowOf(adapter).setEnabled(true);
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        }
        final BluetoothServerSocket[] server = new BluetoothServerSocket[1];
        if (!waitUntil(() -> (server[0] = find(BluetoothServerSocket.class)) != null)) {
            throw new AssertionError("band: the app opened no RFCOMM server socket");
        }
        // A real socket hands each write to the radio at once; the shadow's pipe wakes its reader
        // only on flush (or after a second) and holds 1 KB. So the app's socket writes into a
        // large pipe that wakes the band on every write, set before the app can accept it.
        PipedInputStream fromPhone = new PipedInputStream(PIPE_SIZE);
        BluetoothSocket socket = createSocket(device);
        try {
            shadowOf(socket).setOutputStream(new PipedOutputStream(fromPhone) {
                @Override
                public void write(int b) throws IOException {
                    super.write(b);
                    flush();
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    super.write(b, off, len);
                    flush();
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        toPhone = shadowOf(socket).getInputStreamFeeder();
        offer(server[0], socket);
        return startTraffic(fromPhone);
    }

    /**
     * The band takes the app's outgoing connection (the app connects to the saved, bonded band's
     * service ...0803...; Bluetooth must be on): bonds the band, waits until the app has a socket
     * to it and reports CONNECTING. The app writes into the shadow socket's own 1 KB pipe, which
     * wakes the band within a second. Sends nothing yet.
     */
    public StandInBand accept() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(NAME);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        final BluetoothSocket[] socket = new BluetoothSocket[1];
        if (!waitUntil(() -> (socket[0] = find(BluetoothSocket.class)) != null)) {
            throw new AssertionError("band: the app connected no socket to the band");
        }
        toPhone = shadowOf(socket[0]).getInputStreamFeeder();
        return startTraffic(shadowOf(socket[0]).getOutputStreamSink());
    }

    /** Starts the band's writer and reader on the link and waits until the app takes it. */
    private StandInBand startTraffic(InputStream fromPhone) {
        accessory().addAccessoryListener(new AccessoryListener() {
            @Override
            public void onAccessoryConnected(Accessory accessory) {
                connectsHeard.incrementAndGet();
            }

            @Override
            public void onAccessoryDisconnected(Accessory accessory) {
                disconnectsHeard.incrementAndGet();
            }
        });
        writer = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "StandInBand-writer");
            thread.setDaemon(true);
            return thread;
        });
        reader = new Thread(() -> readLoop(fromPhone), "StandInBand-reader");
        reader.setDaemon(true);
        reader.start();
        if (!waitUntil(() -> connectionState() != AccessoryConnectionState.DISCONNECTED)) {
            throw new AssertionError("band: the app did not take the connection");
        }
        return this;
    }

    /** Sends the device info (23): firmware SHA-1, hardware revision, software version. */
    public StandInBand sendDeviceInfo() {
        send(23, 1, firmwareSha1, 2, HARDWARE_REVISION, 3, softwareVersion);
        return this;
    }

    /** Waits, idling the main looper and running started services, until the app is CONNECTED. */
    public StandInBand awaitConnected() {
        if (!waitUntil(() -> connectionState() == AccessoryConnectionState.CONNECTED
                && connectsHeard.get() > 0)) {
            throw new AssertionError("band: the app did not reach CONNECTED (state "
                    + connectionState() + "); received " + describeAll());
        }
        idle();
        return this;
    }

    /** Waits until the app is DISCONNECTED from this band and has acted on a connect it had. */
    public boolean awaitDisconnected() {
        return waitUntil(() -> connectionState() == AccessoryConnectionState.DISCONNECTED
                && disconnectsHeard.get() >= connectsHeard.get());
    }

    /** The app's connection state (AccessoryConnectionState). */
    public int connectionState() {
        return accessory().getConnectionState();
    }

    /** What the band received so far, in order. */
    public List<Config> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }

    /**
     * Waits, idling the main looper and running started services, until a received message
     * (also one received before this call) matches; returns the first match.
     */
    public Config await(Predicate<Config> match) {
        final Config[] found = new Config[1];
        boolean ok = waitUntil(() -> {
            for (Config config : received) {
                if (match.test(config)) {
                    found[0] = config;
                    return true;
                }
            }
            return false;
        });
        if (!ok) {
            throw new AssertionError("band: no matching message; received " + describeAll());
        }
        return found[0];
    }

    /** Waits for a received message carrying the given Config field. */
    public Config await(int field) {
        return await(config -> fields(config).contains(field));
    }

    /** Sends a Config from the band to the app. */
    public void send(Config config) {
        write(config.toByteString().toByteArray());
    }

    /**
     * Sends a Config with one field set, its message given as (field number, value) pairs: int,
     * long, boolean, String, or byte[] (bytes or a nested {@link #message}).
     */
    public void send(int field, Object... fieldValues) {
        write(message(field, message(fieldValues)));
    }

    /**
     * Encodes a message from (field number, value) pairs: Integer as int32, Long as int64,
     * Boolean as bool, String, byte[] as bytes or a nested message; a List repeats its values.
     */
    public static byte[] message(Object... fieldValues) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int i = 0; i < fieldValues.length; i += 2) {
                int number = (Integer) fieldValues[i];
                Object value = fieldValues[i + 1];
                for (Object one : value instanceof List ? (List<?>) value
                        : Collections.singletonList(value)) {
                    if (one instanceof Integer) {
                        out.writeInt32(number, (Integer) one);
                    } else if (one instanceof Long) {
                        out.writeInt64(number, (Long) one);
                    } else if (one instanceof Boolean) {
                        out.writeBool(number, (Boolean) one);
                    } else if (one instanceof String) {
                        out.writeString(number, (String) one);
                    } else if (one instanceof byte[]) {
                        out.writeByteArray(number, (byte[]) one);
                    } else {
                        throw new IllegalArgumentException("band: cannot encode " + one);
                    }
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Config as the app reads it from its wire form (one field holding the given message). */
    public static Config config(int field, Object... fieldValues) {
        return parse(message(field, message(fieldValues)));
    }

    /** The band goes away: the app reads the end of the stream. The band's threads end. */
    public void close() {
        if (writer == null) {
            return;
        }
        writer.shutdown();
        try {
            if (!writer.awaitTermination(2, TimeUnit.SECONDS)) {
                writer.shutdownNow();
            }
            toPhone.close();
        } catch (InterruptedException | IOException e) {
            Thread.currentThread().interrupt();
        }
        reader.interrupt();
        try {
            reader.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        writer = null;
        idle();
    }

    /**
     * For a test's @After: closes the app's link first (Accessory.close(), so nothing of this
     * test's app reacts to the band leaving), waits until the app reports DISCONNECTED, then
     * closes the band.
     */
    public void shutdown() {
        accessory().close();
        awaitDisconnected();
        close();
    }

    /** One line per message: field number and message type, then its fields and values. */
    public static String describe(Config config) {
        StringBuilder text = new StringBuilder();
        try {
            UnknownFieldSet set = UnknownFieldSet.parseFrom(config.toByteString().toByteArray());
            for (Map.Entry<Integer, UnknownFieldSet.Field> entry : set.asMap().entrySet()) {
                int number = entry.getKey();
                if (text.length() > 0) {
                    text.append("; ");
                }
                text.append(number).append(' ')
                        .append(number < FIELD_NAMES.length && FIELD_NAMES[number] != null
                                ? FIELD_NAMES[number] : "?");
                for (ByteString body : entry.getValue().getLengthDelimitedList()) {
                    text.append(' ').append(describeMessage(body));
                }
            }
        } catch (IOException e) {
            text.append("unreadable: ").append(e.getMessage());
        }
        return text.toString();
    }

    private static String describeMessage(ByteString body) throws IOException {
        UnknownFieldSet set = UnknownFieldSet.parseFrom(body);
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<Integer, UnknownFieldSet.Field> entry : set.asMap().entrySet()) {
            UnknownFieldSet.Field field = entry.getValue();
            List<String> values = new ArrayList<>();
            for (Long value : field.getVarintList()) {
                values.add(Long.toString(value));
            }
            for (Integer value : field.getFixed32List()) {
                values.add(Integer.toString(value));
            }
            for (Long value : field.getFixed64List()) {
                values.add(Long.toString(value));
            }
            for (ByteString value : field.getLengthDelimitedList()) {
                values.add(describeValue(value));
            }
            if (text.length() > 1) {
                text.append(", ");
            }
            text.append(entry.getKey()).append('=')
                    .append(values.size() == 1 ? values.get(0) : values.toString());
        }
        return text.append('}').toString();
    }

    private static String describeValue(ByteString value) {
        if (value.isEmpty()) {
            return "\"\"";
        }
        if (value.isValidUtf8()) {
            String text = value.toStringUtf8();
            boolean printable = true;
            for (int i = 0; i < text.length() && printable; i++) {
                printable = text.charAt(i) >= 0x20;
            }
            if (printable) {
                return "\"" + (text.length() > 60 ? text.substring(0, 60) + "..." : text) + "\"";
            }
        }
        if (value.size() <= 256) {
            try {
                return describeMessage(value);
            } catch (IOException e) {
                // not a message: plain bytes
            }
        }
        return "<" + value.size() + " bytes>";
    }

    /** The Config field numbers a message carries. */
    public static Set<Integer> fields(Config config) {
        try {
            return UnknownFieldSet.parseFrom(config.toByteString().toByteArray()).asMap().keySet();
        } catch (IOException e) {
            return Collections.emptySet();
        }
    }

    /**
     * One field of the message in the Config's given field: a number as Long, a string, bytes or
     * a nested message as ByteString (the first value if repeated); null when either is absent.
     */
    public static Object value(Config config, int field, int inner) {
        try {
            UnknownFieldSet.Field outer = UnknownFieldSet.parseFrom(
                    config.toByteString().toByteArray()).getField(field);
            if (outer.getLengthDelimitedList().isEmpty()) {
                return null;
            }
            UnknownFieldSet.Field value = UnknownFieldSet.parseFrom(
                    outer.getLengthDelimitedList().get(0)).getField(inner);
            return !value.getVarintList().isEmpty() ? value.getVarintList().get(0)
                    : value.getLengthDelimitedList().isEmpty() ? null
                    : value.getLengthDelimitedList().get(0);
        } catch (IOException e) {
            return null;
        }
    }

    private void readLoop(InputStream fromPhone) {
        try {
            Config config;
            while ((config = Config.parseDelimitedFrom(fromPhone)) != null) {
                received.add(config);
                System.out.println("band <- " + describe(config));
                answer(config);
            }
        } catch (InterruptedIOException e) {
            // the band is closed
        } catch (IOException e) {
            System.out.println("band: reading stopped: " + e);
        }
    }

    /** The band's own answers: battery state for the battery request, the bad-state probe. */
    private void answer(Config config) {
        ExecutorService out = writer;
        if (out == null || out.isShutdown()) {
            return;
        }
        Set<Integer> fields = fields(config);
        if (fields.contains(21)) {
            send(22, 1, batteryLevel, 2, charging);
        }
        if (fields.contains(245) && answersProbe) {
            send(244);
        }
    }

    private void write(final byte[] config) {
        final ExecutorService out = writer;
        if (out == null || out.isShutdown()) {
            throw new IllegalStateException("band: not connected");
        }
        System.out.println("band -> " + describe(parse(config)));
        out.execute(() -> {
            try {
                CodedOutputStream framed = CodedOutputStream.newInstance(toPhone, 4096);
                framed.writeUInt32NoTag(config.length);
                framed.writeRawBytes(config);
                framed.flush();
                toPhone.flush();
            } catch (IOException e) {
                System.out.println("band: write failed: " + e.getMessage());
            }
        });
    }

    private static Config parse(byte[] config) {
        try {
            ByteArrayOutputStream framed = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(framed);
            out.writeUInt32NoTag(config.length);
            out.writeRawBytes(config);
            out.flush();
            return Config.parseDelimitedFrom(new ByteArrayInputStream(framed.toByteArray()));
        } catch (IOException e) {
            throw new IllegalArgumentException("band: not a Config", e);
        }
    }

    private String describeAll() {
        StringBuilder text = new StringBuilder("[");
        for (Config config : received) {
            text.append("\n  ").append(describe(config));
        }
        return text.append(" ]").toString();
    }

    private Accessory accessory() {
        return (Accessory) app.getSystemService("ACCESSORY_SERVICE");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        StartedServices.of(app).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the condition holds, idling the main looper and running the app's started
     * services between tries; false only past {@link #WAIT_LIMIT_MS}. Call on the main thread.
     */
    public boolean waitUntil(BooleanSupplier condition) {
        return until(this::idle, condition);
    }

    /**
     * Waits until the condition holds, idling the main looper between tries; false only past
     * {@link #WAIT_LIMIT_MS}. For work the app does on its own threads. Call on the main thread.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        return until(() -> shadowOf(Looper.getMainLooper()).idle(), condition);
    }

    private static boolean until(Runnable step, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_LIMIT_MS;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** A socket from the band's device, as ShadowBluetoothServerSocket.deviceConnected makes it. */
    private static BluetoothSocket createSocket(BluetoothDevice device) {
        try {
            Method create = ShadowBluetoothSocket.class.getDeclaredMethod(
                    "create", BluetoothDevice.class);
            create.setAccessible(true);
            return (BluetoothSocket) create.invoke(null, device);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Queues the socket for the server socket's accept(), as deviceConnected does. */
    @SuppressWarnings("unchecked")
    private static void offer(BluetoothServerSocket server, BluetoothSocket socket) {
        try {
            Field sockets = ShadowBluetoothServerSocket.class.getDeclaredField("sockets");
            sockets.setAccessible(true);
            ((BlockingQueue<BluetoothSocket>) sockets.get(shadowOf(server))).offer(socket);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The listening server socket (or the outgoing socket) of the app's accessory, as the radio
     * would find it by its service record: searched in the accessory's objects (its connectors).
     */
    private <T> T find(Class<T> wanted) {
        Map<Object, Boolean> seen = new IdentityHashMap<>();
        ArrayDeque<Object[]> queue = new ArrayDeque<>();
        queue.add(new Object[] {accessory(), 0});
        while (!queue.isEmpty()) {
            Object[] next = queue.poll();
            Object object = next[0];
            int depth = (Integer) next[1];
            if (wanted.isInstance(object)) {
                return wanted.cast(object);
            }
            if (object == null || seen.put(object, true) != null || depth > 4
                    || !object.getClass().getName().startsWith(
                            "com.velnenor.hostapp.swr30.accessory")) {
                continue;
            }
            for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        queue.add(new Object[] {field.get(object), depth + 1});
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        // not readable: skip
                    }
                }
            }
        }
        return null;
    }
}
