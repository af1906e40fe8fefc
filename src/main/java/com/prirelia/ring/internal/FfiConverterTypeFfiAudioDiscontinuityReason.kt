/*
 * Serializes an FfiAudioDiscontinuityReason as a 4-byte number equal to its ordinal plus one.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiAudioDiscontinuityReason : FfiConverterRustBuffer<FfiAudioDiscontinuityReason> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 maps to the first entry, and 0, negatives or values past the last entry
        // throw RuntimeException.
        FfiAudioDiscontinuityReason.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiAudioDiscontinuityReason) = 4UL

    override fun write(value: FfiAudioDiscontinuityReason, buf: ByteBuffer) {
        // The declaration order of the entries is part of the format, so reordering them changes
        // the numbers written.
        buf.putInt(value.ordinal + 1)
    }
}
