package com.velnenor.smartwear.hostapp.locator;

import android.content.Context;

/**
 * Handles Android system services. Normally, you would use {@link Context#getSystemService(String)}
 * to get access to services but that is a general solution that forces you to cast what system service
 * you are requesting.
 */
public final class SystemServices {

    /**
     * Returns the Android system service with the specified parameters.
     * @param serviceConstant Service constant, e.g. {@link Context#ALARM_SERVICE}, etc.
     * @param context A context; its application context is used for the lookup.
     * @param <T> The type to be returned.
     * @return The service instance found.
     */
    public static <T> T getSystemService(String serviceConstant, Context context) {
        // The cast is unchecked. If the requested type does not match the service constant, the
        // ClassCastException occurs at the caller's assignment, not here.
        return (T) context.getApplicationContext().getSystemService(serviceConstant);
    }

    /**
     * Other names some callers use for {@link #getSystemService(String, Context)}.
     */
    public static <T> T getSystemService2(String serviceConstant, Context context) {
        return getSystemService(serviceConstant, context);
    }

    public static <T> T getService(String serviceConstant, Context context) {
        return getSystemService(serviceConstant, context);
    }
}
