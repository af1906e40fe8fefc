/*
 * Serializes an optional FfiRingChargingIndicator as a presence tag byte, followed when non-null
 * by the indicator's own encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiRingChargingIndicator : FfiConverterRustBuffer<FfiRingChargingIndicator?> {
    override fun read(buf: ByteBuffer): FfiRingChargingIndicator? {
        // A tag of 0 means null, and any other value, including ones write never emits, is read as
        // present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFfiRingChargingIndicator.read(buf)
    }

    override fun allocationSize(value: FfiRingChargingIndicator?): ULong {
        if (value == null) {
            return 1UL
        }
        return 1UL + FfiConverterTypeFfiRingChargingIndicator.allocationSize(value)
    }

    override fun write(value: FfiRingChargingIndicator?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFfiRingChargingIndicator.write(value, buf)
        }
    }
}
