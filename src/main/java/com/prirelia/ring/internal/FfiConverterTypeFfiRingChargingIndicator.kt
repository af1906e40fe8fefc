/*
 * Maps the charging indicator enum to and from a 4-byte integer tag.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingChargingIndicator : FfiConverterRustBuffer<FfiRingChargingIndicator> {
    override fun read(buf: ByteBuffer) = try {
        FfiRingChargingIndicator.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRingChargingIndicator) = 4UL

    /**
     * Writes ordinal plus one, so the first entry becomes 1. This matches the minus one in read.
     */
    override fun write(value: FfiRingChargingIndicator, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
