/*
 * Runs the loop of the WakeLockExecutor thread. While the queue is empty it waits on the queue
 * monitor until schedule notifies it. It then holds the wake lock while it drains the queue, and
 * take blocks until the earliest task is due. The loop ends when quit is set or the thread is
 * interrupted.
 */
package com.velnenor.smartwear.hostapp.util;

/**
 * Queue worker class.
 */
final class QueueWorker implements Runnable {
    final WakeLockExecutor executor;

    QueueWorker(WakeLockExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void run() {
        while (!executor.quit) {

            synchronized (executor.queue) {
                // The empty check and the wait happen under the same monitor that schedule
                // notifies on, so an offer made just before the wait is not missed.
                if (executor.queue.isEmpty()) {
                    try {
                        executor.queue.wait();
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }

            try {
                // Acquiring the lock here and releasing it in finally pairs every acquire with a
                // release, even if a task throws.
                executor.wakeLock.acquire();

                // take blocks until the head task is due, so the wake lock is also held while the
                // worker waits for a delayed task.
                while (!executor.queue.isEmpty() && !executor.thread.isInterrupted()) {
                    try {
                        DelayedTask next = executor.queue.take();
                        if (next != null) {
                            next.runnable.run();
                        }
                    } catch (InterruptedException interrupted) {
                        // Restores the interrupt flag before leaving.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            } finally {
                executor.wakeLock.release();
            }
        }
    }
}
