package com.prirelia.ring.internal.audio;

/**
 * The sample-writing rule of a codec copy loop, kept free of `android.media` so it can be tested on
 * the host JVM.
 *
 * A sample is written iff the sink is accepting samples, it is non-empty (`size > 0`), and it carries
 * no codec-config flag.
 */
public final class MediaCodecSample {

    private MediaCodecSample() {}

    /**
     * @param flags        the buffer's `MediaCodec.BUFFER_FLAG_*` bits.
     * @param size         the buffer's byte size.
     * @param codecConfig  the `MediaCodec.BUFFER_FLAG_CODEC_CONFIG` bit, passed in by the caller.
     * @param recordable   the sink is accepting samples.
     */
    public boolean shouldWriteSample(int flags, int size, int codecConfig, boolean recordable) {
        if (!recordable) return false;
        // Zero-length buffers are dropped before the flag test, whatever flags they carry.
        if (size <= 0) return false;
        // Any bit of codecConfig present in flags rejects the buffer, since config buffers carry
        // codec setup data rather than samples.
        return (flags & codecConfig) == 0;
    }

    public static final MediaCodecSample INSTANCE = new MediaCodecSample();
}
