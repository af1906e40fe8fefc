/*
 * Maps the radio operation enum to a 4-byte tag of ordinal plus one, so reordering the enum
 * entries changes the wire values.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiRadioOperation : FfiConverterRustBuffer<FfiRadioOperation> {
    /**
     * Out-of-range tags surface as RuntimeException.
     */
    override fun read(buf: ByteBuffer) = try {
        FfiRadioOperation.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiRadioOperation) = 4UL

    override fun write(value: FfiRadioOperation, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
