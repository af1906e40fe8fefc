/*
 * Serializes recording options in this order: output path, input and output sample rates as
 * doubles, then channel count and bit rate as unsigned ints.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRecordingOptions : FfiConverterRustBuffer<FfiRecordingOptions> {
    /**
     * Both rates are doubles read back to back. Swapping input and output rate would not fail; it
     * would only mislabel them.
     */
    override fun read(buf: ByteBuffer): FfiRecordingOptions {
        return FfiRecordingOptions(
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: FfiRecordingOptions) = (
        FfiConverterString.allocationSize(value.outputPath) +
        FfiConverterDouble.allocationSize(value.inputSampleRate) +
        FfiConverterDouble.allocationSize(value.outputSampleRate) +
        FfiConverterUInt.allocationSize(value.channels) +
        FfiConverterUInt.allocationSize(value.bitRate)
    )

    /**
     * The order must stay path, input rate, output rate, channels, bit rate to match read.
     */
    override fun write(value: FfiRecordingOptions, buf: ByteBuffer) {
        FfiConverterString.write(value.outputPath, buf)
        FfiConverterDouble.write(value.inputSampleRate, buf)
        FfiConverterDouble.write(value.outputSampleRate, buf)
        FfiConverterUInt.write(value.channels, buf)
        FfiConverterUInt.write(value.bitRate, buf)
    }
}
