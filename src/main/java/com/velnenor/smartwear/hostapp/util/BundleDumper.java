package com.velnenor.smartwear.hostapp.util;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Set;

/**
 * This is a utility class, which walks all the keys and values of a Bundle,
 * descending into nested bundles.
 */
public final class BundleDumper {

    /**
     * A null bundle is ignored. Nested Bundle values are visited depth-first by recursion, so the
     * nesting depth bounds the stack use.
     */
    public static void dumpBundle(Class<?> callersClass, Bundle bundle) {
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            String key;
            Object value = null;
            while (it.hasNext()) {
                key = it.next();
                value = bundle.get(key);
                Object value_classname = value != null ? value.getClass().getSimpleName() : null;
                if(value instanceof Bundle) {
                    dumpBundle(callersClass, (Bundle) value);
                }
            }
        }
    }

}
