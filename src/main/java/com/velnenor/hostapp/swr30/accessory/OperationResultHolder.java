package com.velnenor.hostapp.swr30.accessory;

import java.util.concurrent.CountDownLatch;

/**
 * {@link OperationResultListener} implementation which stores the result and clients may wait
 * on the result once it becomes available.
 */
public final class OperationResultHolder implements OperationResultListener {

    /**
     * The result
     */
    public OperationResult result = OperationResult.FAILED;

    /**
     * The {@link java.util.concurrent.CountDownLatch} used to wait for the result
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);

    /**
     * A latch of 1 lets waiters read result after await returns. A second call overwrites result,
     * but the latch stays released.
     */
    @Override
    public final void onChange(OperationResult result) {
        this.result = result;
        doneLatch.countDown();
    }


}
