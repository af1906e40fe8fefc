/*
 * Encodes a three-case decision as a 4-byte tag: 1 is Ready, 2 is WaitForUpdate and 3 is Fail.
 * Fail is followed by its nested readiness value.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioDecision : FfiConverterRustBuffer<FfiRadioDecision> {
    override fun read(buf: ByteBuffer): FfiRadioDecision {
        // Any tag other than 1 to 3 throws. For tag 3, the readiness is read straight after the
        // tag and consumes its own tag and payload.
        return when (buf.getInt()) {
            1 -> FfiRadioDecision.Ready
            2 -> FfiRadioDecision.WaitForUpdate
            3 -> FfiRadioDecision.Fail(
                FfiConverterTypeFfiRadioReadiness.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Example: Fail(Ready) needs 4 bytes for this tag plus 4 for the readiness tag, 8 in total.
     */
    override fun allocationSize(value: FfiRadioDecision): ULong = when (value) {
        is FfiRadioDecision.Ready -> 4UL
        is FfiRadioDecision.WaitForUpdate -> 4UL
        is FfiRadioDecision.Fail -> 4UL + FfiConverterTypeFfiRadioReadiness.allocationSize(value.readiness)
    }

    override fun write(value: FfiRadioDecision, buf: ByteBuffer) {
        when (value) {
            is FfiRadioDecision.Ready -> {
                buf.putInt(1)
            }
            is FfiRadioDecision.WaitForUpdate -> {
                buf.putInt(2)
            }
            is FfiRadioDecision.Fail -> {
                buf.putInt(3)
                FfiConverterTypeFfiRadioReadiness.write(value.readiness, buf)
            }
        }
    }
}
