/*
 * Converts FfiDownloadedRingAudio to and from a ByteBuffer. It uses the same five leading fields
 * as FfiDownloadResult (name, data, fileType, codecKind, suspicious), followed by the pcm Shorts,
 * channels and sampleRate as in FfiDecodedRingAudio. read, write and allocationSize walk all eight
 * fields in that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiDownloadedRingAudio : FfiConverterRustBuffer<FfiDownloadedRingAudio> {
    override fun read(buf: ByteBuffer): FfiDownloadedRingAudio {
        return FfiDownloadedRingAudio(
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterSequenceShort.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * Several fields vary in length (name, data, fileType, codecKind and pcm), so the total
     * depends on the payload rather than being a constant.
     */
    override fun allocationSize(value: FfiDownloadedRingAudio) = (
        FfiConverterString.allocationSize(value.name) +
        FfiConverterByteArray.allocationSize(value.data) +
        FfiConverterOptionalString.allocationSize(value.fileType) +
        FfiConverterString.allocationSize(value.codecKind) +
        FfiConverterBoolean.allocationSize(value.suspicious) +
        FfiConverterSequenceShort.allocationSize(value.pcm) +
        FfiConverterUInt.allocationSize(value.channels) +
        FfiConverterUInt.allocationSize(value.sampleRate)
    )

    /**
     * Writes the five download fields before the three audio fields; read expects exactly this
     * order.
     */
    override fun write(value: FfiDownloadedRingAudio, buf: ByteBuffer) {
        FfiConverterString.write(value.name, buf)
        FfiConverterByteArray.write(value.data, buf)
        FfiConverterOptionalString.write(value.fileType, buf)
        FfiConverterString.write(value.codecKind, buf)
        FfiConverterBoolean.write(value.suspicious, buf)
        FfiConverterSequenceShort.write(value.pcm, buf)
        FfiConverterUInt.write(value.channels, buf)
        FfiConverterUInt.write(value.sampleRate, buf)
    }
}
