/*
 * Bundles the settings for one recording: the output path, the input and output sample rates, the
 * channel count and the bit rate, all mutable after construction.
 */
package com.prirelia.ring.internal

data class FfiRecordingOptions (
    var outputPath: String, 
    var inputSampleRate: Double, 
    var outputSampleRate: Double, 
    var channels: UInt, 
    var bitRate: UInt
) {
    override fun toString(): String {
        return """FfiRecordingOptions(outputPath=$outputPath, inputSampleRate=${inputSampleRate}, outputSampleRate=${outputSampleRate}, channels=${channels}, bitRate=${bitRate})"""
    }

    companion object
}
