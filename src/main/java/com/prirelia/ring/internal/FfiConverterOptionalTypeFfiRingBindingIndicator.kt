/*
 * Serializes an optional FfiRingBindingIndicator as a presence tag byte, followed when non-null by
 * the indicator's own encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiRingBindingIndicator : FfiConverterRustBuffer<FfiRingBindingIndicator?> {
    override fun read(buf: ByteBuffer): FfiRingBindingIndicator? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFfiRingBindingIndicator.read(buf)
    }

    override fun allocationSize(value: FfiRingBindingIndicator?): ULong {
        if (value == null) {
            return 1UL
        }
        return 1UL + FfiConverterTypeFfiRingBindingIndicator.allocationSize(value)
    }

    override fun write(value: FfiRingBindingIndicator?, buf: ByteBuffer) {
        // Null must still write the 0 tag, because read always consumes one byte before deciding.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFfiRingBindingIndicator.write(value, buf)
        }
    }
}
