/*
 * Serializes a result made of a one-byte length and a byte array, with the length written first
 * and the array after it.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiLoopbackRateResult : FfiConverterRustBuffer<FfiLoopbackRateResult> {
    override fun read(buf: ByteBuffer): FfiLoopbackRateResult {
        return FfiLoopbackRateResult(
            FfiConverterUByte.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: FfiLoopbackRateResult) = (
        FfiConverterUByte.allocationSize(value.length) +
        FfiConverterByteArray.allocationSize(value.data)
    )

    /**
     * Field order must mirror read: the UByte length first, then the byte array.
     */
    override fun write(value: FfiLoopbackRateResult, buf: ByteBuffer) {
        FfiConverterUByte.write(value.length, buf)
        FfiConverterByteArray.write(value.data, buf)
    }
}
