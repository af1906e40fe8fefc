/*
 * Maps the radio power enum to a 4-byte tag that starts at 1 for the first entry.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioPower : FfiConverterRustBuffer<FfiRadioPower> {
    /**
     * A tag of 0, or n+1 for an enum with n entries, throws RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        FfiRadioPower.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRadioPower) = 4UL

    override fun write(value: FfiRadioPower, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
