// Stand-in for the support library's LocalBroadcastManager under its obfuscated name
// android.support.v4.a.k. It holds the in-process receivers; the one instance per process is the
// LocalBroadcastManager (the plain name), so both names share one bus.
package android.support.v4.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class k {

    protected final Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Map<BroadcastReceiver, List<IntentFilter>> receivers =
            new LinkedHashMap<BroadcastReceiver, List<IntentFilter>>();

    protected k(Context context) {
        appContext = context.getApplicationContext();
    }

    /** getInstance */
    public static k a(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    /** registerReceiver */
    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            List<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<IntentFilter>();
                receivers.put(receiver, filters);
            }
            filters.add(filter);
        }
    }

    /** unregisterReceiver */
    public void a(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /**
     * sendBroadcast: the receivers whose filters match now get the intent later on the main
     * thread, unless they are unregistered by then.
     */
    public void a(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<BroadcastReceiver>();
        synchronized (receivers) {
            for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
                for (IntentFilter filter : entry.getValue()) {
                    if (filter.match(appContext.getContentResolver(), intent, false, "LocalBroadcast") >= 0) {
                        targets.add(entry.getKey());
                        break;
                    }
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets) {
                    boolean registered;
                    synchronized (receivers) {
                        registered = receivers.containsKey(receiver);
                    }
                    if (registered) {
                        receiver.onReceive(appContext, intent);
                    }
                }
            }
        });
    }
}
