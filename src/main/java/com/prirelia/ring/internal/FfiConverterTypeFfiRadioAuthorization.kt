/*
 * Maps the radio authorization enum to a 4-byte integer tag equal to its ordinal plus one.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioAuthorization : FfiConverterRustBuffer<FfiRadioAuthorization> {
    /**
     * A tag of 0, or one above the entry count, indexes out of range and is rethrown as
     * RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        FfiRadioAuthorization.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRadioAuthorization) = 4UL

    override fun write(value: FfiRadioAuthorization, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
