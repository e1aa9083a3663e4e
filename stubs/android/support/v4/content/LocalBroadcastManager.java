// Stand-in for the support library's LocalBroadcastManager under its plain name. The same bus as
// android.support.v4.a.k (its obfuscated name), which does the work; one instance per process.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.a.k;

public class LocalBroadcastManager extends k {

    private static LocalBroadcastManager instance;

    private LocalBroadcastManager(Context context) {
        super(context);
    }

    /** One bus per process, that is per application object. */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new LocalBroadcastManager(context);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        a(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        a(receiver);
    }

    public void sendBroadcast(Intent intent) {
        a(intent);
    }
}
