/*
 * Maps the binding indicator enum to a 4-byte tag equal to its ordinal plus one.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRingBindingIndicator : FfiConverterRustBuffer<FfiRingBindingIndicator> {
    /**
     * Subtracting one turns tag 1 into index 0. A zero or too-large tag raises RuntimeException,
     * with the index error as its cause.
     */
    override fun read(buf: ByteBuffer) = try {
        FfiRingBindingIndicator.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRingBindingIndicator) = 4UL

    override fun write(value: FfiRingBindingIndicator, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
