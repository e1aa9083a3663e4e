/*
 * Shows the Lifelog security message in a long toast. ActivityEventStore posts it through
 * ToastNotifier's main-looper handler because a Toast needs a looper thread.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.widget.Toast;

import com.velnenor.smartwear.fitnesstracking.StringResources;

final class SecurityToastTask implements Runnable {
    final ToastNotifier notifier;

    SecurityToastTask(ToastNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void run() {
        Toast.makeText(notifier.context, StringResources.fit_toast_lifelog_security_exception,
                Toast.LENGTH_LONG).show();
    }
}
