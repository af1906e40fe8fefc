/*
 * Carries decoded 16-bit PCM samples with their channel count and sample rate.
 */
package com.prirelia.ring.sdk

public data class DecodedRingAudio(
    val pcm: List<Short>,
    val channels: UInt,
    val sampleRate: UInt,
)
