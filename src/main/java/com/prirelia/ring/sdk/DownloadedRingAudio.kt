/*
 * Combines a download's name, bytes, type, codec kind and suspicious flag with its decoded PCM,
 * channels and sample rate.
 */
package com.prirelia.ring.sdk

public data class DownloadedRingAudio(
    val name: String,
    val data: ByteArray,
    val fileType: String?,
    val codecKind: String,
    val suspicious: Boolean,
    val pcm: List<Short>,
    val channels: UInt,
    val sampleRate: UInt,
)
