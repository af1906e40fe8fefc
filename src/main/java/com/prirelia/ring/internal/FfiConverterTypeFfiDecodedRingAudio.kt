/*
 * Converts FfiDecodedRingAudio (a Short sequence pcm, then UInts channels and sampleRate) to and
 * from a ByteBuffer, with read, write and allocationSize keeping that field order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiDecodedRingAudio : FfiConverterRustBuffer<FfiDecodedRingAudio> {
    /**
     * pcm comes first and its length varies, so the two UInts can only be found after the whole
     * sequence has been read.
     */
    override fun read(buf: ByteBuffer): FfiDecodedRingAudio {
        return FfiDecodedRingAudio(
            FfiConverterSequenceShort.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: FfiDecodedRingAudio) = (
        FfiConverterSequenceShort.allocationSize(value.pcm) +
        FfiConverterUInt.allocationSize(value.channels) +
        FfiConverterUInt.allocationSize(value.sampleRate)
    )

    override fun write(value: FfiDecodedRingAudio, buf: ByteBuffer) {
        FfiConverterSequenceShort.write(value.pcm, buf)
        FfiConverterUInt.write(value.channels, buf)
        FfiConverterUInt.write(value.sampleRate, buf)
    }
}
