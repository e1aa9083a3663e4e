/*
 * Receives the result of the container load started in the TagManagerInstance constructor. When
 * the result is non-null and its b().a() check passes, it stores the container on the owning
 * instance, pushes device info, refreshes dispatch settings and starts a ContainerReadyTask
 * thread.
 */
package com.velnenor.tagmanager;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;

final class ContainerLoadCallback implements q {
    final TagManagerInstance container;

    ContainerLoadCallback(TagManagerInstance tagManager) {
        this.container = tagManager;
    }

    @Override
    public final void a(p result) {
        com.google.android.gms.d.f container = (com.google.android.gms.d.f) result;
        boolean success = false;
        if (DebugLog.isEnabled()) {
        }
        if (container != null) {
            if (container.b().a()) {
                success = true;
                this.container.container = container;
                com.google.android.gms.d.a defaultContainer = container.c();
                if ((defaultContainer != null) && (DebugLog.isEnabled())) {
                    new StringBuilder("container is default = ").append(defaultContainer.a());
                }
                this.container.pushDeviceInfo();
                this.container.refreshDispatchSettings();
                new Thread(new ContainerReadyTask(this)).start();
            } else if (DebugLog.isEnabled()) {
            }
        } else if (DebugLog.isEnabled()) {
        }
        // Reached after both failure paths too, so a null or rejected result reports false to the
        // callback that configure stored.
        if (TagManagerInstance.callback != null) {
            if (DebugLog.isEnabled()) {
            }
            TagManagerInstance.callback.onResult(success);
        }
    }
}
