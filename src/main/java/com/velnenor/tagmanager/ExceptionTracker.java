package com.velnenor.tagmanager;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns an uncaught exception into an "exception" event for the data layer. The limits come from
 * the container through TagManagerInstance.refreshDispatchSettings. Before the container has
 * loaded the event is queued like any other, so ExceptionReporter saves it with the pending ones.
 */
final class ExceptionTracker {
    /**
     * Set by TagManager.injectAnalyticsTracker.
     */
    static Context context;
    /**
     * Guards the settings below and defaultHandler.
     */
    static final Object lock = new Object();
    /**
     * The handler that was the default before ExceptionReporter was installed; may be null.
     */
    static Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * At most this many matching stack frames go into the description.
     */
    private static int maxReportedRows = 5;
    /**
     * At most this many stack frames are looked at, causes included.
     */
    private static int maxTraversedRows = 50;
    /**
     * Comma-separated class name prefixes of the frames to report; empty reports any frame.
     */
    private static String packageNames = "";
    /**
     * Comma-separated hashes (hex) of descriptions that are already known and not reported again.
     */
    private static String hashList = "";
    /**
     * "true" also walks the causes of the exception.
     */
    private static String deepMode = "";

    private ExceptionTracker() {
    }

    static void setMaxReportedRows(int rows) {
        synchronized (lock) {
            maxReportedRows = rows;
        }
    }

    static void setMaxTraversedRows(int rows) {
        synchronized (lock) {
            maxTraversedRows = rows;
        }
    }

    static void setPackageNames(String names) {
        synchronized (lock) {
            packageNames = names == null ? "" : names;
        }
    }

    static void setHashList(String hashes) {
        synchronized (lock) {
            hashList = hashes == null ? "" : hashes;
        }
    }

    static void setDeepMode(String mode) {
        synchronized (lock) {
            deepMode = mode == null ? "" : mode;
        }
    }

    /**
     * Pushes {event: exception, gagtm-exceptionDescription, gagtm-exceptionHash,
     * gagtm-exceptionThread}. The description is the exception's toString followed by the
     * matching frames, e.g. "java.lang.IllegalStateException: x at com.a.B.c(B.java:12)".
     */
    static void reportException(Thread thread, Throwable throwable) {
        String description;
        synchronized (lock) {
            List<String> prefixes = packageNames.isEmpty()
                    ? null : Arrays.asList(packageNames.split(","));
            StringBuilder builder = new StringBuilder(String.valueOf(throwable));
            int traversed = 0;
            int reported = 0;
            for (Throwable t = throwable; t != null && traversed < maxTraversedRows;
                    t = "true".equals(deepMode) ? t.getCause() : null) {
                for (StackTraceElement frame : t.getStackTrace()) {
                    if (traversed++ >= maxTraversedRows || reported >= maxReportedRows) {
                        break;
                    }
                    if (matches(prefixes, frame.getClassName())) {
                        builder.append(" at ").append(frame);
                        reported++;
                    }
                }
            }
            description = builder.toString();
        }
        String hash = Integer.toHexString(description.hashCode());
        synchronized (lock) {
            if (Arrays.asList(hashList.split(",")).contains(hash)) {
                return;
            }
        }
        Map<String, Object> event = new HashMap<>();
        event.put("event", "exception");
        event.put("gagtm-exceptionDescription", description);
        event.put("gagtm-exceptionHash", hash);
        event.put("gagtm-exceptionThread", thread == null ? "" : thread.getName());
        TagManagerInstance.getInstance(context).pushEvent(event);
    }

    private static boolean matches(List<String> prefixes, String className) {
        if (prefixes == null) {
            return true;
        }
        for (String prefix : prefixes) {
            if (!prefix.trim().isEmpty() && className.startsWith(prefix.trim())) {
                return true;
            }
        }
        return false;
    }
}
