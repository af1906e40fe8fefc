/*
 * Wraps one MediaCodec input buffer, chosen by index, as a ControllableSource. Callers fill
 * inputBuffer, set the presentation time with setPosition and mark end of stream with release,
 * then call isReady, which queues the buffer to the codec. Success, or an IllegalStateException,
 * completes the completer, and flush returns a future built on terminationFuture, which is linked
 * to that same listener. Once submitted, setPosition and release only log.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.common.util.concurrent.ListenableFuture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class MediaCodecInputBuffer implements ControllableSource {
    public final MediaCodec codec;
    public final FutureListeners.Listener<Void> completer;
    public final ByteBuffer inputBuffer;
    public final int index;
    public final FutureListeners.FutureHolder<Void> terminationFuture;
    /**
     * Set by the first isReady call and never cleared.
     */
    public final AtomicBoolean submitted = new AtomicBoolean(false);
    public long presentationTimeUs = 0;
    public boolean endOfStream = false;

    public MediaCodecInputBuffer(MediaCodec mediaCodec, int bufferIndex) throws MediaCodec.CodecException {
        mediaCodec.getClass();
        this.codec = mediaCodec;
        // Negative indexes are rejected before getInputBuffer is reached.
        if (bufferIndex < 0) {
            Errors.fail();
            throw null;
        }
        this.index = bufferIndex;
        this.inputBuffer = mediaCodec.getInputBuffer(bufferIndex);
        // The AtomicReference carries the listener out of the try block to become the completer,
        // and the listener and future holder point at each other.
        AtomicReference atomicReference = new AtomicReference();
        FutureListeners.Listener<Void> listener2 = new FutureListeners.Listener<>();
        FutureListeners.FutureHolder<Void> futureHolder = new FutureListeners.FutureHolder<>(listener2);
        listener2.future = futureHolder;
        listener2.tag = TerminationCallback.class;
        try {
            atomicReference.set(listener2);
            listener2.tag = "Terminate InputBuffer";
        } catch (Exception e) {
            futureHolder.setException(e);
        }
        this.terminationFuture = futureHolder;
        FutureListeners.Listener<Void> listener = (FutureListeners.Listener) atomicReference.get();
        listener.getClass();
        this.completer = listener;
    }

    @Override // unnamed.ControllableSource
    public final boolean isReady() {
        FutureListeners.Listener<Void> listener = this.completer;
        Buffer buffer = this.inputBuffer;
        // getAndSet checks and flips the flag in one atomic step, so only one call queues the
        // buffer, even across threads; every later call returns false.
        if (this.submitted.getAndSet(true)) {
            return false;
        }
        try {
            // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM and is sent only after release has
            // set endOfStream.
            this.codec.queueInputBuffer(this.index, buffer.position(), buffer.limit(), this.presentationTimeUs, this.endOfStream ? 4 : 0);
            listener.set(null);
            return true;
        } catch (IllegalStateException e) {
            listener.setException(e);
            return false;
        }
    }

    @Override // unnamed.ControllableSource
    public final void setPosition(long j) {
        if (this.submitted.get()) {
            CoroutineErrors.log("The buffer is submitted or canceled.");
        } else {
            // Presentation times below zero fail checkArgument.
            Checks.checkArgument(j >= 0);
            this.presentationTimeUs = j;
        }
    }

    @Override // unnamed.ControllableSource
    public final void release() {
        if (this.submitted.get()) {
            CoroutineErrors.log("The buffer is submitted or canceled.");
        } else {
            this.endOfStream = true;
        }
    }

    @Override // unnamed.ControllableSource
    public final ListenableFuture<Void> flush() {
        return FutureUtils.wrap(this.terminationFuture);
    }
}
