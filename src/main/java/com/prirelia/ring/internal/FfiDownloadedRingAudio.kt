/*
 * Holds the same fields as a download result plus decoded audio: PCM samples as Shorts, channel
 * count and sample rate.
 */
package com.prirelia.ring.internal

data class FfiDownloadedRingAudio (
    var name: kotlin.String, 
    var data: kotlin.ByteArray, 
    var fileType: kotlin.String?, 
    var codecKind: kotlin.String, 
    var suspicious: kotlin.Boolean, 
    var pcm: List<kotlin.Short>, 
    var channels: kotlin.UInt, 
    var sampleRate: kotlin.UInt
) {
    
    companion object
}
