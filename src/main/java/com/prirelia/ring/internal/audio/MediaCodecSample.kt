package com.prirelia.ring.internal.audio

object MediaCodecSample {
    /** Only recordable, non-empty buffers that are not codec configuration are written. */
    fun shouldWriteSample(flags: Int, size: Int, codecConfig: Int, recordable: Boolean): Boolean =
        recordable && size > 0 && (flags and codecConfig) == 0
}
