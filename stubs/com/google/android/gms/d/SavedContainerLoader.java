// Part of the Play services Tag Manager stand-in: loads the default container from the app's raw
// resource, and a saved container from the ContainerStore.
package com.google.android.gms.d;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.internal.hm;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class SavedContainerLoader {

    private final Context context;
    private final ContainerStore store;
    private final String containerId;
    private ff callback;

    SavedContainerLoader(Context context, ContainerStore store, String containerId) {
        this.context = context;
        this.store = store;
        this.containerId = containerId;
    }

    /** Sets the callback for b(). */
    public final void a(ff loadCallback) {
        this.callback = loadCallback;
    }

    /** Reads the default container from a raw resource (key=value lines); null if it cannot be read. */
    public final hm a(int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            Properties properties = new Properties();
            properties.load(in);
            Map<String, String> values = new HashMap<>();
            for (String key : properties.stringPropertyNames()) {
                values.put(key, properties.getProperty(key));
            }
            return new hm(values, true);
        } catch (Resources.NotFoundException | IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Loads the saved container and tells the callback. */
    public final void b() {
        hm saved = store.get(containerId);
        if (saved != null) {
            callback.loaded(saved);
        } else {
            callback.failed();
        }
    }
}
