/*
 * Wraps one MediaCodec output buffer index with its BufferInfo and gives it back to the codec at
 * most once, on close. The outcome of that release settles a completer whose future is built in
 * the constructor.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecOutputBuffer implements blf {
    public final MediaCodec codec;
    public final int index;
    public final MediaCodec.BufferInfo bufferInfo;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final poa.d future;
    public final poa.a<Void> completer;

    @Override
    public final long P() {
        return bufferInfo.presentationTimeUs;
    }

    @Override
    public final boolean V0() {
        // Bit 1 of the flags is MediaCodec.BUFFER_FLAG_KEY_FRAME.
        return (bufferInfo.flags & 1) != 0;
    }

    @Override
    public final void close() {
        poa.a<Void> completer = this.completer;

        // getAndSet makes any second or concurrent close return here, so the index is never
        // released twice.
        if (closed.getAndSet(true)) return;

        try {
            // Passing false gives the buffer back without rendering it to a surface.
            codec.releaseOutputBuffer(index, false);
        } catch (IllegalStateException e) {
            // A failed release is handed to completer.d, and the success call below is skipped.
            completer.d(e);
            return;
        }

        completer.b(null);
    }

    @Override
    public final long size() {
        return bufferInfo.size;
    }

    public CodecOutputBuffer(MediaCodec medCod, int outBufIndex, MediaCodec.BufferInfo outBufInfo) throws MediaCodec.CodecException {
        this.codec = medCod;
        this.index = outBufIndex;
        medCod.getOutputBuffer(outBufIndex);
        this.bufferInfo = outBufInfo;
        // Links the completer and its future to each other and keeps both, so close can later
        // settle the future built here.
        AtomicReference<poa.a> listenerRef = new AtomicReference<>();
        poa.a listener = new poa.a<>();
        poa.d future = new poa.d<>(listener);
        listener.b = future;
        listener.a = opa.class;
        try {
            listenerRef.set(listener);
            listener.a = "Data closed";
        } catch (Exception e) {
            future.a(e);
        }

        this.future = future;
        poa.a lst = listenerRef.get();
        this.completer = lst;
    }

}
