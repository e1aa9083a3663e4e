/*
 * Background task that streams the selected slot's section to the accessory. Each chunk is wrapped
 * with a sequence index and sent, and the task waits for its acknowledgement before reading the
 * next one. After each chunk, the progress is pushed out through the owner's setState. After the
 * last chunk, the task sets UPLOADED and sends the section length. Any exception ends the task as
 * FAILED, and the image is always closed. The volatile cancelled flag, set from another thread, is
 * checked after each chunk and while waiting for acks. onPostExecute clears owner.uploadTask so
 * that isTaskRunning reports false.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.os.AsyncTask;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultHolder;
import com.velnenor.hostapp.swr30.proto.CallCode;
import com.velnenor.hostapp.swr30.proto.CallDuration;
import com.velnenor.hostapp.swr30.proto.Config;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class UploadTask extends AsyncTask<FirmwareImage, Void, Void> {

    final FirmwareUpdater owner;
    private final Accessory accessory;
    public volatile boolean cancelled;

    public UploadTask(FirmwareUpdater owner, Accessory accessory) {
        cancelled = false;

        this.owner = owner;
        this.accessory = accessory;
    }

    @Override
    protected final Void doInBackground(FirmwareImage... firmware) {
        // When no image is passed, the task returns without changing the state.
        if (firmware.length == 0) {
            return null;
        }

        FirmwareImage firmwareImage = firmware[0];
        try {
            firmwareImage.openStream();
            if (firmwareImage.stream == null) {
                throw new IllegalStateException("Firmware not opened for reading.");
            }
            // Each image can be iterated once; starting a second upload on an image that already
            // has an iterator throws, and the catch below turns that into FAILED.
            if (firmwareImage.chunkIterator != null) {
                throw new IllegalStateException("Multiple calls to getChunkIterator after open() not supported.");
            }
            if (firmwareImage.currentSlot == FirmwareSlot.NONE) {
                throw new IllegalStateException("A firmware slot must be selected before data can be read.");
            }
            FirmwareSection firmwareSection = firmwareImage.getSection(firmwareImage.currentSlot);
            long offset = firmwareSection.offset;
            // skip may move fewer bytes than requested, for example when the stream is shorter
            // than the offset; anything short of the exact offset is a failure.
            if (firmwareImage.stream.skip(offset) != offset) {
                throw new IllegalStateException("getChunkIterator must be called with input stream positioned at the beginning of the stream");
            }
            firmwareImage.chunkIterator = new ChunkIterator(firmwareImage, firmwareSection);
            Iterator<Chunk> chunks = firmwareImage.chunkIterator;
            // Chunks are numbered 0, 1, 2 and so on in send order.
            int chunkIndex = 0;
            while (chunks.hasNext()) {
                Chunk chunk = chunks.next();
                CallCode chunk2 = CallCode.newBuilder()
                        .setCode(chunkIndex++)
                        .setMessage(
                                com.google.c.d.a(
                                        chunk.getData() ))
                        .buildPartial();
                // The built message must be initialized before it is sent
                byte initialized = chunk2.memoizedIsInitialized;
                boolean isInitialized;
                // A memoized value of -1 means the check has not run yet; here it is treated as
                // initialized and cached as 1.
                if (initialized != -1) {
                    isInitialized = initialized == 1;
                } else {
                    chunk2.memoizedIsInitialized = 1;
                    isInitialized = true;
                }
                if (!isInitialized) {
                    throw new com.google.c.q();
                }
                // Blocks until the accessory acknowledges this chunk, or throws.
                sendChunk( Config.newBuilder().setCallCode(chunk2).buildPartial() );
                owner.progress = chunk.getProgress();
                // Setting the same state again dispatches a fresh event that carries the new
                // progress value.
                owner.setState(owner.state);

                // Cancelling between chunks returns without setting UPLOADED or FAILED; the image
                // is still closed by the finally block.
                if (cancelled) {
                    return null;
                }
            }

            // UPLOADED is set before the length message is sent, because FotaMessageListener
            // treats STATUS_FOTA_DONE as success only in this state.
            owner.setState(FotaState.UPLOADED);
            // This uses the section's length field, while ChunkIterator counts bytes by the
            // section's size field.
            long totalByteCount = firmwareImage.getSection(firmwareImage.currentSlot).length;
            CallDuration duration = CallDuration.newBuilder()
                    .setDuration(totalByteCount)
                    .buildPartial();
            Config message = Config.newBuilder()
                    .setCallDuration(duration)
                    .buildPartial();
            owner.accessory.writeMessage(message);
        } catch (Exception e) {
            // Catches ack failures, read errors, interrupts from cancel(true), and the
            // precondition checks above.
            owner.setState(FotaState.FAILED);
        } finally {
            try {
                firmwareImage.close();
            } catch (IOException ex) {
            }
        }

        return null;
    }

    /**
     * Registers a result holder for the request and then waits on its latch in 5-second slices,
     * for as long as the task is not cancelled. Only SUCCEEDED returns normally. A different
     * result, or a cancellation during the wait, throws IOException, so doInBackground then sets
     * FAILED.
     */
    private void sendChunk(Config data) throws IOException, InterruptedException {
        OperationResultHolder resultListener = new OperationResultHolder();
        accessory.sendRequest(data, resultListener);

        // Wait for the ack in steps so that a cancel is noticed.
        while (!cancelled) {
            // await throws InterruptedException when AsyncTask.cancel(true) interrupts this
            // thread.
            if (!resultListener.doneLatch.await(5L, TimeUnit.SECONDS)) {
                continue;
            }

            if (OperationResult.SUCCEEDED == resultListener.result) {
                return;
            }
            break;
        }

        throw new IOException("Failed sending fota chunk.");
    }

    @Override
    protected final void onPostExecute(Void result) {
        // This runs on the main thread only after a normal finish; it makes isTaskRunning false so
        // that the next progress message can start a new task.
        owner.uploadTask = null;
    }
}
