/*
 * Sends screen views and events to the tag manager instance as key/value pushes, and also counts
 * each screen view in the batch EventStore on the given executor. The constructor configures
 * analytics and the tag manager and pushes the build type once. ContainerLoadCallback and
 * ContainerRefreshCallback then work through the package-private tagManager and refreshCallback
 * fields. No screen view or event is pushed or stored while the device reports a monkey test run.
 */
package com.velnenor.swap.googleanalytics;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.b.bq;
import com.google.android.gms.d.o;
import com.velnenor.smartwear.hostapp.analytics.EventLogger;
import com.velnenor.swap.googleanalytics.batch.BatchDispatcher;
import com.velnenor.swap.googleanalytics.batch.EventStore;
import com.velnenor.tagmanager.DebugLog;
import com.velnenor.tagmanager.TagManager;
import com.velnenor.tagmanager.TagManagerInstance;

import java.util.concurrent.Executor;

public class GoogleAnalyticsTracker implements EventLogger {

    private static final Class<?> tagClass = GoogleAnalyticsTracker.class;

    private final Executor executor;
    /**
     * Package-private so the two container callbacks can reach it.
     */
    final TagManagerInstance tagManager;
    private final EventStore eventStore;
    public BatchDispatcher batchDispatcher;

    /**
     * Configure and start the Google Analytics App Tracker.
     */
    public GoogleAnalyticsTracker(Context applicationContext, String appGtmId, String appBuildType,
                                  EventStore eventStore, Executor flusher) {
    	this.eventStore = eventStore;
        executor = flusher;

        DebugLog.disable();

        o.a(applicationContext);
        o.a();

        // Opt in to Google Analytics tracking
        com.google.android.gms.b.c analytics = com.google.android.gms.b.c.a(applicationContext);
        analytics.b.a(bq.SET_APP_OPT_OUT);
        analytics.i = false;
        if (analytics.i) {
            analytics.c.b();
        }
        TagManager.injectAnalyticsTracker(applicationContext);

        //Enable Google TagManager tracking
        TagManagerInstance.configure(appGtmId, GtmIds.gtm_empty_container, new ContainerLoadCallback(this));
        // refreshCallback is already assigned here because field initializers run before the
        // constructor body, even though configure has already received a load callback holding
        // this.
        tagManager = TagManagerInstance.getInstance(applicationContext);
        tagManager.pushEvent(com.google.android.gms.d.h.a(
                "gagtm-swap-appBuildType", appBuildType));

    }

    /**
     * True unless ActivityManager reports that a monkey test tool is driving the UI.
     */
    private static boolean isEnabled() {
        return !ActivityManager.isUserAMonkey();
    }

    public final void trackScreen(Object screenView) {
        if (screenView == null) {
            return;
        }
        // The simple class name becomes the screen name, so an anonymous class gives an empty
        // name, and two classes of the same name in different packages share one.
        final String screenName = screenView.getClass().getSimpleName();
        if (!isEnabled()) {
            return;
        }
        DebugLog.isEnabled();
        tagManager.pushEvent(com.google.android.gms.d.h.a(
                "event", "appView",
                "gagtm-screenName", screenName));
        // The view is also counted in the batch store, which BatchDispatcher sends on through
        // logEvent; logEvent itself stores nothing, or each flushed event would be stored again.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The screen name is stored as the action under category appView with an empty
                // label, since the label column rejects null.
                eventStore.addEvent("appView", screenName, "");
            }
        });
    }

    @Override
    public final void logEvent(final String category, String action, String label, long value) {
        if (!isEnabled()) {
            return;
        }
        if (DebugLog.isEnabled()) {
            new StringBuilder("pushEvent category=").append(category).append(" action=").append(action)
                    .append(" label=").append(label).append(" value=").append(value);
        }
        // The numeric value goes out as text; for example, 3 becomes "3".
        tagManager.pushEvent(com.google.android.gms.d.h.a(
                "event", "event",
                "gagtm-eventCategory", category,
                "gagtm-eventAction", action,
                "gagtm-eventLabel", label,
                "gagtm-eventValue", String.valueOf(value)));
    }

    /**
     * Our container callback for the container refresh events.
     */
    com.google.android.gms.d.g refreshCallback = new ContainerRefreshCallback(this);
}
