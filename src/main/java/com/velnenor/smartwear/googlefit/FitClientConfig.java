/*
 * Shared state for one Google Fit client: the APIs and scopes it requests, the toggle behind
 * isActive and stopTracking, the current apiClient and device info, and two pending flags.
 * createClient copies every API and scope into a new builder, and callers then add callbacks
 * before building. ResolutionConnectionFailedListener sets resolutionPending so that later
 * failures are ignored, and resetConnection clears it along with apiClient.
 */
package com.velnenor.smartwear.googlefit;

import android.content.Context;

import com.google.android.gms.common.api.Scope;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.util.List;

public class FitClientConfig {
    private static final Class<FitClientConfig> logClass = FitClientConfig.class;

    private final List<com.google.android.gms.common.api.c<? extends Object>> apis;

    private final List<Scope> scopes;

    public final GoogleFitToggle tracker;

    DeviceInfo deviceInfo;

    public com.google.android.gms.common.api.g apiClient;

    public boolean resolutionPending = false;

    /**
     * Set while a change of the Google Fit setting waits to be applied; cleared when the change
     * arrives.
     */
    public boolean pendingStateChange = false;

    /**
     * GoogleFitManager registers here and rebuilds its data set builder from each value, whereas
     * the deviceInfo field is read only once, in that manager's constructor.
     */
    MainThreadNotifier<DeviceInfo> deviceInfoHolder = new MainThreadNotifier<>();

    public FitClientConfig(GoogleFitToggle tracker, List<com.google.android.gms.common.api.c<? extends Object>> apis, List<Scope> scopes) {
        this.tracker = tracker;
        this.apis = apis;
        this.scopes = scopes;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        int googlePlayServicesAvailable = com.google.android.gms.common.d.a(context);

        // Results 0 to 3 count as available, which is broader than
        // GoogleFitManager.onDataReceived, where only 0 lets data through.
        return googlePlayServicesAvailable == 0 || googlePlayServicesAvailable == 2 || googlePlayServicesAvailable == 3 || googlePlayServicesAvailable == 1;
    }

    public final com.google.android.gms.common.api.h createClient(Context context) {
        com.google.android.gms.common.api.h builder = new com.google.android.gms.common.api.h(context);
        addApisAndScopes(builder);
        return builder;
    }

    /**
     * Each API goes into the builder's b map with a null value and its c scopes into a; the extra
     * scopes are added last, and empty lists add nothing.
     */
    public final void addApisAndScopes(com.google.android.gms.common.api.h clientBuilder) {
        for (com.google.android.gms.common.api.c<? extends Object> api : apis) {
            clientBuilder.b.put(api, null);
            List impliedScopes = api.c;
            int size = impliedScopes.size();
            for (int i = 0; i < size; i++) {
                clientBuilder.a.add(((Scope) impliedScopes.get(i)).b);
            }
        }
        for (Scope scope : scopes) {
            clientBuilder.a.add(scope.b);
        }

    }

    public final boolean isActive() {
        return tracker.isEnabled();
    }

    public final void stopTracking() {
        tracker.disable();
    }

    /**
     * Drops the stored client after a failed connection and lets the next failure start a
     * resolution again.
     */
    public final void resetConnection() {
        apiClient = null;
        resolutionPending = false;
    }
}
