/*
 * Maps FfiConnectionState to a 4-byte integer and back, sending the entry's ordinal plus one.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiConnectionState : FfiConverterRustBuffer<FfiConnectionState> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 selects entries[0]. A value of 0, or one past the last entry, indexes
        // out of range and is rethrown as a RuntimeException.
        FfiConnectionState.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiConnectionState) = 4UL

    override fun write(value: FfiConnectionState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
