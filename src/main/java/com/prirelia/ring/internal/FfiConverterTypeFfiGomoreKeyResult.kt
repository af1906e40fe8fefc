/*
 * Converts FfiGomoreKeyResult, a Boolean ok followed by an authCode string, to and from a
 * ByteBuffer.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGomoreKeyResult : FfiConverterRustBuffer<FfiGomoreKeyResult> {
    /**
     * Both fields are always present, so authCode is read even when ok is false.
     */
    override fun read(buf: ByteBuffer): FfiGomoreKeyResult {
        return FfiGomoreKeyResult(
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FfiGomoreKeyResult) = (
        FfiConverterBoolean.allocationSize(value.ok) +
        FfiConverterString.allocationSize(value.authCode)
    )

    override fun write(value: FfiGomoreKeyResult, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.ok, buf)
        FfiConverterString.write(value.authCode, buf)
    }
}
