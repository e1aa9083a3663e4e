/*
 * Holds the context, notifier and receiver that FirmwareStatusReceiver reads through its owner
 * field. The receiver is built with this tracker as owner, so it shares this notifier.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

public class FirmwareStatusTracker {

    private static final Class TAG = FirmwareStatusTracker.class;
    public MainThreadNotifier<FirmwareStatus> listeners = new MainThreadNotifier<FirmwareStatus>();
    public final BroadcastReceiver receiver = new FirmwareStatusReceiver(this);
    public final Context context;

    public FirmwareStatusTracker(Context paramContext) {
        this.context = paramContext;
    }
}
