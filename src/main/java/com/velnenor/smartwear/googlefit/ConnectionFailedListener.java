/*
 * Reacts to a failed client connection for a GoogleFitManager. It switches tracking off through
 * the config, which gates uploads in onDataReceived, then builds a notification whose
 * PendingIntent opens the given activity class and hands it to cj with a fixed id.
 */
package com.velnenor.smartwear.googlefit;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.support.v4.app.bf;
import android.support.v4.app.cj;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedListener implements com.google.android.gms.common.api.j {
    final GoogleFitManager manager;
    final Class<? extends Activity> activityClass;

    ConnectionFailedListener(GoogleFitManager instance, Class<? extends Activity> activity) {
        this.manager = instance;
        this.activityClass = activity;
    }

    @Override
    public final void a(ConnectionResult result) {
        new StringBuilder("Connection failed. Cause: ").append(result.toString());
        manager.config.stopTracking();
        Intent intent = new Intent(manager.context, activityClass);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(manager.context);
        // addParentStack adds the parents declared for the activity in the manifest, so Back from
        // the opened screen leads to them.
        stackBuilder.addParentStack(activityClass);
        stackBuilder.addNextIntent(intent);
        // FLAG_UPDATE_CURRENT lets a later failure reuse a matching PendingIntent while taking
        // this intent's extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(android.os.Process.myUid(), PendingIntent.FLAG_UPDATE_CURRENT);

        bf builder = new bf(manager.context).a(DrawableResources.ic_statusbar_warning).a(manager.context.getString(StringResources.google_fit)).b(manager.context.getString(StringResources.google_fit_fail_reconnect));
        builder.d = pendingIntent;
        Notification notification = builder.a(true).a();

        cj.a(manager.context).a(IdResources.google_fit_failed_notification_id, notification);
    }
}
