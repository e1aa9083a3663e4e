// Stands in for Play services' Status: the status code of an API call, with an optional
// resolution intent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements p {

    private final int code;

    private final String message;

    /** Resolution intent of a failure, or null. */
    public final PendingIntent i;

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.i = resolution;
    }

    public Status(int code) {
        this(code, null, null);
    }

    /** isSuccess */
    public final boolean a() {
        return code == 0;
    }

    @Override
    public final String toString() {
        return "Status{statusCode=" + code + (message != null ? ", message=" + message : "")
                + ", resolution=" + i + "}";
    }
}
