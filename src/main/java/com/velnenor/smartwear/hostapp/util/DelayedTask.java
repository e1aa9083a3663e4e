/*
 * Wraps a runnable with an absolute trigger time on the System.nanoTime clock, so that a
 * DelayQueue can order tasks and release each one once it is due. The trigger time is fixed at
 * construction, and getDelay counts down from it.
 */
package com.velnenor.smartwear.hostapp.util;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * Defines a delayed runnable task.
 */
final class DelayedTask implements Delayed {

    final Runnable runnable;
    private final long triggerTimeNanos;

    DelayedTask(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable may not be null");
        }
        this.runnable = runnable;
        // A delay of 0 makes the task due at once; the time is absolute, so it does not shift with
        // the time spent waiting in the queue.
        this.triggerTimeNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(delayMillis);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // The result goes negative once the trigger time has passed; DelayQueue hands out only
        // tasks whose delay is zero or less.
        return unit.convert(triggerTimeNanos - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    @Override
    public final int compareTo(Delayed another) {

        Delayed delayed = another;

        // Equal tasks compare as 0; otherwise the sign of the difference in remaining delay
        // decides. For example, 300 ms left against 100 ms left gives a positive diff, so the
        // result is 1 and the first task sorts later.
        if(!this.equals(delayed)) {
            long diff = this.getDelay(TimeUnit.NANOSECONDS) - delayed.getDelay(TimeUnit.NANOSECONDS);

            if (diff < 0) {
                return -1;
            } else if (diff > 0) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;

        // Folds the 64-bit trigger time into an int and combines it with the runnable's hash,
        // using the same two fields that equals compares.
        return prime * runnable.hashCode() + (int) (triggerTimeNanos ^ (triggerTimeNanos >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;

        if(obj instanceof DelayedTask) {
            DelayedTask that = (DelayedTask) obj;

            // The same runnable scheduled at two different times gives two unequal tasks.
            result = that.runnable.equals(this.runnable) &&
                    that.triggerTimeNanos == this.triggerTimeNanos;
        }

        return result;
    }
}
