/*
 * Manages a lazily created singleton whose constructor immediately starts loading a container with
 * the id and default resource stored by configure, so configure must run before the first
 * getInstance. Until the instance is marked initialized, pushEvent queues up to 50 events, which
 * flushPendingEvents later drains into the data layer in order. After the load callback stores the
 * container, pushDeviceInfo sends build, SIM and network details as one event, and
 * refreshDispatchSettings copies the dispatch period and exception tracker settings out of the
 * container. LOCK guards the static configuration and the pending queue and is also taken by
 * ExceptionReporter.
 */
package com.velnenor.tagmanager;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.gms.d.ez;
import com.google.android.gms.d.fc;
import com.google.android.gms.d.fd;
import com.google.android.gms.d.ff;
import com.google.android.gms.d.fg;
import com.google.android.gms.d.o;
import com.google.android.gms.internal.hm;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The main entry point for the tag manager. To instantiate the
 * {@link TagManagerInstance} class use the method
 * {@link TagManagerInstance#getInstance(Context)}. The container is set with
 * {@link TagManagerInstance#configure(String, int, ResultCallback)}.
 */
public class TagManagerInstance {
    /**
     * Taken by configure, pushEvent, flushPendingEvents, getContainer and ExceptionReporter's
     * buffering.
     */
    static final Object LOCK = new Object();
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile TagManagerInstance instance = null;
    private static String containerId = null;
    private static int defaultContainerResourceId = -1;
    /**
     * Load timeout in seconds; its initializer and configure both set 2.
     */
    private static int loadingTimeout = 2;
    /**
     * Told by ContainerLoadCallback whether the load succeeded; when it is null, no result is
     * reported.
     */
    static ResultCallback callback;
    private static volatile Thread.UncaughtExceptionHandler exceptionHandler = null;
    /**
     * Null until ContainerLoadCallback stores a successfully loaded container.
     */
    com.google.android.gms.d.f container;
    /**
     * Chooses in pushEvent between sending directly and queueing; markInitialized is the shown
     * code that sets it true.
     */
    volatile boolean initialized;
    final Context context;
    private boolean constructionStarted;
    /**
     * Events pushed before initialization, capped at 50, and serialized to a file by
     * ExceptionReporter on a crash.
     */
    LinkedList<Map<String, Object>> pendingEvents;
    final o dataLayer;

    static {
        callback = null;
    }

    /**
     * Constructor
     *
     * @param context the context to use
     */
    private TagManagerInstance(Context context) {
        this.initialized = false;
        this.constructionStarted = false;
        this.pendingEvents = new LinkedList<>();
        if (DebugLog.isEnabled()) {
        }
        this.initialized = false;
        this.constructionStarted = false;
        this.dataLayer = o.a(context);
        this.context = context;


        if (DebugLog.isEnabled()) {
        }
        synchronized (LOCK) {
            if (this.constructionStarted) {
                return;
            }
            this.constructionStarted = true;
        }
        // Start loading the container and register the load callback
        o manager = this.dataLayer;
        // The configured values are read once here, so a configure call made after construction
        // does not change this load.
        String id = containerId;
        int resourceId = defaultContainerResourceId;
        fc pendingResult = manager.a.a(manager.b, manager, id, resourceId, manager.f);
        pendingResult.j.a(new ff(pendingResult, (byte) 0));
        pendingResult.o.a(new fg(pendingResult, (byte) 0));
        hm resource = pendingResult.j.a(pendingResult.f);
        // The resource-based object is built only when pendingResult.j.a returns non-null;
        // otherwise k keeps its prior value.
        if (resource != null) {
            pendingResult.k = new ez(pendingResult.h, pendingResult.d,
                    new com.google.android.gms.d.a(pendingResult.g, pendingResult.h.c, pendingResult.i, resource),
                    pendingResult.c);
        }
        pendingResult.p = new fd(pendingResult);
        if (pendingResult.e()) {
            pendingResult.o.a(0L, "");
        } else {
            pendingResult.j.b();
        }
        // The callback is registered with loadingTimeout seconds, which is 2 on every path.
        pendingResult.a(new ContainerLoadCallback(this),
                loadingTimeout, TimeUnit.SECONDS);
    }

    /**
     * Returns the TagManagerInstance. This method will reuse the existing instance if
     * called multiple times.
     *
     * @param context
     *            : the context to use
     * @return
     *          a new instance or the existing one
     */
    public static TagManagerInstance getInstance(Context context) {
        // The unsynchronized read skips the lock once an instance exists, and the second check
        // stops two racing threads from both constructing; the context passed on later calls is
        // ignored.
        if (instance == null) {
            synchronized (TagManagerInstance.class) {
                if (instance == null) {
                    instance = new TagManagerInstance(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets the container id, the default container resource and the callback
     * for the container.
     *
     * @param id
     *          Specify the container id
     * @param resourceId
     *          Specify the resource id to be used.
     * @param resultCallback
     *          A callback that is told whether the container was loaded.
     */
    public static void configure(String id,
                                 int resourceId, ResultCallback resultCallback) {
        // The logged timeout is the literal 2, matching what is stored below.
        if (DebugLog.isEnabled()) {
            new StringBuilder("setContainerId=").append(id).append(" defaultContainerResourceId=").append(resourceId).append(" containerLoadingTimeout=").append(2);
            new StringBuilder("callback").append(resultCallback.toString());
        }
        // These values only reach an instance constructed afterwards, because the constructor
        // reads them once.
        synchronized (LOCK) {
            containerId = id;
            defaultContainerResourceId = resourceId;
            loadingTimeout = 2;
            callback = resultCallback;
            return;
        }
    }

    /**
     * Sets the flag without taking LOCK and always returns true.
     */
    static boolean markInitialized(TagManagerInstance tagManager) {
        tagManager.initialized = true;
        return true;
    }

    /**
     * Pushes all events queued before initialization to the data layer.
     */
    static void flushPendingEvents(TagManagerInstance tagManager) {
        if (DebugLog.isEnabled()) {
        }
        // Polling until the queue yields null pushes events in insertion order, and holding LOCK
        // keeps pushEvent from enqueueing during the drain.
        com.google.android.gms.d.h layer = tagManager.dataLayer.c;
        synchronized (LOCK) {
            while (true) {
                Map<String, Object> event = tagManager.pendingEvents.poll();
                if (event == null) {
                    return;
                }
                if (DebugLog.isEnabled()) {
                    new StringBuilder("item=").append(event.toString());
                }
                layer.a(event);
            }
        }
    }

    /**
     * Reads under LOCK and returns null until a successful load has stored a container.
     */
    public final com.google.android.gms.d.f getContainer() {
        synchronized (LOCK) {
            return this.container;
        }
    }

    public final void pushEvent(Map<String, Object> event) {
        synchronized (LOCK) {
            if (this.initialized) {
                this.dataLayer.c.a(event);
            } else {
                if (DebugLog.isEnabled()) {
                }
                // Once 50 events are queued, further events are dropped without notice; for
                // example, the 51st event before initialization is discarded.
                if (this.pendingEvents.size() < 50) {
                    this.pendingEvents.add(event);
                }
            }
            return;
        }
    }

    /**
     * Synchronized on this instance, a separate monitor from LOCK, which pushEvent then takes
     * inside it.
     */
    public final synchronized void pushDeviceInfo() {
        String hwCust = "";
        String hwCustVer = "";
        String customer = "";
        String simMcc = "";
        String simMnc = "";
        String nwMcc = "";
        String nwMnc = "";

        if (DebugLog.isEnabled()) {
        }
        // One try covers all three properties, so if the first read throws, the later two keep
        // their initial values.
        try {
            hwCust = SystemPropertyReader.getSystemProperty(this.context, "ro.semc.version.cust");
            hwCustVer = SystemPropertyReader.getSystemProperty(this.context, "ro.semc.version.cust_revision");
            customer = SystemPropertyReader.getSystemProperty(this.context, "ro.somc.customerid");
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                new StringBuilder("SystemProperty exception:").append(e.getMessage());
            }
        }

        TelephonyManager manager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // 5 is TelephonyManager.SIM_STATE_READY, so the SIM operator is read only when the SIM
            // is ready.
            if (manager.getSimState() == 5) {

                String simOp = manager.getSimOperator();
                // A five or six character operator code splits into a three-character MCC and the
                // rest as MNC, e.g. "24001" gives "240" and "01"; any other length leaves both
                // unchanged.
                if ((simOp.length() == 5) || (simOp.length() == 6)) {
                    simMcc = simOp.substring(0, 3);
                    simMnc = simOp.substring(3);
                }
            } else if (DebugLog.isEnabled()) {
            }
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                new StringBuilder("Unexpected exception reading SIM info:").append(e.getMessage());
            }
        }

        // The network operator is read whatever the SIM state and split by the same length rule.
        try {
            String nwOp = manager.getNetworkOperator();
            if ((nwOp.length() == 5) || (nwOp.length() == 6)) {
                nwMcc = nwOp.substring(0, 3);
                nwMnc = nwOp.substring(3);
            }
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                new StringBuilder("Unexpected exception reading network info:").append(e.getMessage());
            }
        }
        if (DebugLog.isEnabled()) {
            new StringBuilder("Pushing to data layer deviceBuildModel:").append(Build.MODEL).append(", deviceBuildId: ").append(Build.ID).append(", deviceBuildType:").append(Build.TYPE).append(", deviceCustomization:").append(hwCust).append(", deviceCustomizationRevision:").append(hwCustVer).append(", deviceCustomerId: ").append(customer).append(", deviceSimMcc: ").append(simMcc).append(", deviceSimMnc: ").append(simMnc).append(", deviceNetworkMcc: ").append(nwMcc).append(", deviceNetworkMnc: ").append(nwMnc);
        }
        // The values are passed as one array of alternating key and value entries; before
        // initialization this event is queued like any other.
        pushEvent(com.google.android.gms.d.h.a(new Object[]{"gagtm-deviceBuildModel", Build.MODEL, "gagtm-deviceBuildId", Build.ID, "gagtm-deviceBuildType", Build.TYPE, "gagtm-deviceCustomization", hwCust, "gagtm-deviceCustomizationRevision", hwCustVer, "gagtm-deviceCustomerId", customer, "gagtm-deviceSimMcc", simMcc, "gagtm-deviceSimMnc", simMnc, "gagtm-deviceNetworkMcc", nwMcc, "gagtm-deviceNetworkMnc", nwMnc}));
    }

    /**
     * Reads the container without LOCK, and does nothing when the container or its c() result is
     * null.
     */
    public final void refreshDispatchSettings() {
        if (DebugLog.isEnabled()) {
        }
        if (this.container == null) {
            if (DebugLog.isEnabled()) {
            }
        } else {
            com.google.android.gms.d.a settings = this.container.c();
            if (settings == null) {
                if (DebugLog.isEnabled()) {
                }
            } else {
                // The long setting is truncated to int, and any value of zero or less falls back
                // to 1800; for example, 0 and -5 both give 1800.
                int dispatchPeriod = (int) settings.a("gagtm-dispatchPeriod");
                if (dispatchPeriod <= 0) {
                    dispatchPeriod = 1800;
                }
                com.google.android.gms.b.c dispatcher = com.google.android.gms.b.c.a(this.context);
                if (DebugLog.isEnabled()) {
                }
                dispatcher.d.a(dispatchPeriod);

                // Only a value of exactly 1 sets the flag; any other value, including 2, gives 0.
                int forceLocalDispatch = settings.a("gagtm-forceLocalDispatch") == 1L ? 1 : 0;
                if (DebugLog.isEnabled()) {
                }
                if (forceLocalDispatch != 0) {
                    if (DebugLog.isEnabled()) {
                    }
                }
                // The exception tracker's row limits are cast from long to int and, like the name
                // lists below, are reapplied from the current settings on every call.
                ExceptionTracker.setMaxReportedRows((int) settings.a("gagtm-exceptionMaxReportedRows"));
                ExceptionTracker.setMaxTraversedRows((int) settings.a("gagtm-exceptionMaxTraversedRows"));
                ExceptionTracker.setPackageNames(settings.b("gagtm-exceptionPackageNames"));
                ExceptionTracker.setHashList(settings.b("gagtm-exceptionHashList"));
                ExceptionTracker.setDeepMode(settings.b("gagtm-exceptionDeepMode"));
            }
        }
    }
}
