/*
 * Runs tasks, optionally delayed, on one dedicated thread while holding a partial wake lock.
 * schedule wraps each runnable in a DelayedTask, offers it to a DelayQueue and wakes the
 * QueueWorker, which drains due tasks in trigger-time order. Instances come from create, and the
 * worker thread starts as soon as the instance is built.
 */
package com.velnenor.smartwear.hostapp.util;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.Executor;

/**
 * Wake lock executor service.
 */
public final class WakeLockExecutor implements Executor {

    private final Thread.UncaughtExceptionHandler exceptionHandler;
    final PowerManager.WakeLock wakeLock;
    public final Thread thread;
    public final DelayQueue<DelayedTask> queue;
    /**
     * Volatile so that the worker thread sees a change made by another thread.
     */
    public volatile boolean quit;

    /**
     * The thread is started inside the constructor, so the worker may run before create returns.
     */
    private WakeLockExecutor(String name, PowerManager.WakeLock wakeLock) {
        this.exceptionHandler = (new ChainedExceptionHandler(this));
        this.wakeLock = wakeLock;
        this.queue = new DelayQueue<>();

        Thread thread = new Thread(new QueueWorker(this));
        thread.setName(name);
        thread.setUncaughtExceptionHandler(this.exceptionHandler);
        this.thread = thread;
        this.thread.start();
    }

    public static WakeLockExecutor create(Context context, String name) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; the executor name doubles
        // as the lock tag.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, name);

        return new WakeLockExecutor(name, wakeLock);
    }

    public final void schedule(Runnable runnable, int delayMillis) {
        // Once quit is set, scheduled runnables are dropped silently, and a null runnable is not
        // rejected.
        if (!quit) {
            if (runnable == null) {
                throw new IllegalArgumentException("Runnable is not allowed to be null");
            }

            // The task is offered before notify and under the monitor the worker waits on, so a
            // waiting worker always sees the new task.
            this.queue.offer(new DelayedTask(runnable, delayMillis));

            // Notify waiting worker
            synchronized (queue) {
                queue.notify();
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        // execute is the same as scheduling with zero delay.
        this.schedule(command, 0);
    }
}
