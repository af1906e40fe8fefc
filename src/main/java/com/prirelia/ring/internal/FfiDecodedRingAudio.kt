package com.prirelia.ring.internal

/** Ring audio decoded into 16-bit signed PCM samples. */
data class FfiDecodedRingAudio(
    var pcm: List<Short>,
    var channels: UInt,
    var sampleRate: UInt,
) {
    /**
     * Empty companion lets extension functions be called as FfiDecodedRingAudio.name().
     */
    companion object
}
