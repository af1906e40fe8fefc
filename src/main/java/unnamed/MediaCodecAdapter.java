/*
 * Wraps an Android MediaCodec behind the CodecApi interface, mostly forwarding each call straight
 * to the codec. The nested factory creates the codec by name, configures it, starts it, and only
 * then builds the adapter. If any of those steps fails, it releases the partly set-up codec and
 * rethrows. On API 35 and later the adapter also registers the codec with an optional loudness
 * listener and unregisters it on release.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaCodecAdapter implements CodecApi {
    public final MediaCodec codec;
    public final LoudnessListener codecListener;

    public static final class MediaCodecFactory implements CodecApi.Factory {
        @Override
        @SuppressLint("WrongConstant")
        public CodecApi create(CodecApi.Configuration configuration) throws IOException {
            // Declared outside the try so the catch block can release a codec that was created but
            // failed in configure or start.
            MediaCodec codec = null;
            try {
                codec = MediaCodecFactory.createCodec(configuration);
                // Configure and start get separate trace sections, so each shows on its own in a
                // system trace.
                Trace.beginSection("configureCodec");
                Surface surface = configuration.surface;
                // flag 8 configures the codec with a detached surface when no output surface is given
                // and the codec supports detached surfaces
                int flags = surface == null && BuildInfo.SDK_INT >= 35
                        && codec.getCodecInfo()
                                .getCapabilitiesForType(configuration.format.getString(MediaFormat.KEY_MIME))
                                .isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_DetachedSurface)
                        ? 8 : 0;
                codec.configure(configuration.format, surface, configuration.crypto, flags);
                Trace.endSection();
                Trace.beginSection("startCodec");
                codec.start();
                Trace.endSection();
                return new MediaCodecAdapter(codec, configuration.codecListener);
            } catch (IOException | RuntimeException e) {
                if (codec != null) {
                    codec.release();
                }
                throw e;
            }
        }

        /**
         * Creates the codec from the name in the configuration's codec info and traces the call
         * under a section that includes that name.
         */
        public static MediaCodec createCodec(CodecApi.Configuration configuration) throws IOException {
            String str = configuration.codecInfo.name;
            Trace.beginSection("createCodec:" + str);
            MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
            Trace.endSection();
            return createByCodecName;
        }
    }

    public MediaCodecAdapter(MediaCodec codec, LoudnessListener loudnessListener) {
        this.codec = codec;
        this.codecListener = loudnessListener;
        // With a listener on API 35 or later, the codec is added to the listener's controller when
        // one exists. It is recorded in the listener's codecs collection when there is no
        // controller or the controller add succeeds. checkState requires that add to report a
        // change.
        if (BuildInfo.SDK_INT >= 35 && loudnessListener != null) {
            LoudnessCodecController loudnessCodecController = loudnessListener.controller;
            if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(codec)) {
                Assertions2.checkState(loudnessListener.codecs.add(codec));
            }
        }
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    /**
     * Stops the codec first only on API 30 to 32. The finally block unregisters the loudness
     * listener and releases the codec even if stop throws.
     */
    @Override
    public void release() {
        LoudnessListener loudnessListener = this.codecListener;
        MediaCodec mediaCodec = this.codec;
        try {
            if (BuildInfo.SDK_INT >= 30 && BuildInfo.SDK_INT < 33) {
                mediaCodec.stop();
            }
        } finally {
            if (BuildInfo.SDK_INT >= 35 && loudnessListener != null) {
                loudnessListener.unregister(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public void queueSecureInputBuffer(int index, CryptoInfoHolder cryptoInfo, long presentationTimeUs, int i3) {
        // The offset is fixed at 0, so the data must start at the beginning of the buffer.
        this.codec.queueSecureInputBuffer(index, 0, cryptoInfo.cryptoInfo, presentationTimeUs, i3);
    }

    @Override
    public int dequeueInputBufferIndex() {
        // A zero timeout makes this a poll that returns at once, with a negative value when no
        // input buffer is free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public ByteBuffer getInputBuffer(int i) {
        return this.codec.getInputBuffer(i);
    }

    @Override
    public void setParameters(Bundle params) {
        this.codec.setParameters(params);
    }

    @Override
    public void setVideoScalingMode(int scalingMode) {
        this.codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // MediaCodec's -3 (output buffers changed) is swallowed by polling again, so callers only
        // see an index or another status.
        do {
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return this.codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer(int index, long presentationTimeUs, int size, int flags) {
        this.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer(int i) {
        // Passing false hands the buffer back to the codec without rendering it.
        this.codec.releaseOutputBuffer(i, false);
    }

    @Override
    public void releaseOutputBuffer(int index, long renderTimestampNs) {
        // This overload renders the buffer at the given timestamp in nanoseconds.
        this.codec.releaseOutputBuffer(index, renderTimestampNs);
    }

    @Override
    public void setOnFrameRenderedListener(VideoSink.OnFrameRenderedListener onFrameRenderedListener, Handler handler) {
        // The caller's listener is wrapped together with this adapter, and callbacks arrive on the
        // given handler.
        this.codec.setOnFrameRenderedListener(new MediaCodecAdapterKt(this, onFrameRenderedListener), handler);
    }

    @Override
    public void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }
}
