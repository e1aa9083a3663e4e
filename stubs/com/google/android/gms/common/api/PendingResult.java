// Stands in for Play services' PendingResult, the answer of an API call still to come: the caller
// waits for it or gets it in a ResultCallback, which runs on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PendingResult {

    private final CountDownLatch done = new CountDownLatch(1);
    private p result;
    private q callback;

    public PendingResult() {
    }

    /** A pending result that is already answered. */
    public PendingResult(p result) {
        setResult(result);
    }

    /** Answers this pending result; only the first answer counts. */
    public final void setResult(p value) {
        q target;
        synchronized (this) {
            if (result != null) {
                return;
            }
            result = value;
            target = callback;
        }
        done.countDown();
        if (target != null) {
            deliver(target, value);
        }
    }

    /** Whether the answer is there. */
    public final synchronized boolean isReady() {
        return result != null;
    }

    /** await: waits at most one of the given unit; null if there is no answer by then. */
    public final p a(TimeUnit unit) {
        try {
            done.await(1, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            return result;
        }
    }

    /** setResultCallback */
    public final void a(q resultCallback) {
        p value;
        synchronized (this) {
            callback = resultCallback;
            value = result;
        }
        if (value != null) {
            deliver(resultCallback, value);
        }
    }

    private static void deliver(final q target, final p value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a(value);
            }
        });
    }
}
