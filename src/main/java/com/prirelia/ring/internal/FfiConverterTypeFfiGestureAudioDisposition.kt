/*
 * Maps FfiGestureAudioDisposition to a 4-byte integer equal to its ordinal plus one, and back.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureAudioDisposition : FfiConverterRustBuffer<FfiGestureAudioDisposition> {
    override fun read(buf: ByteBuffer) = try {
        // Subtracting 1 turns the wire value into an index, so 1 gives the first entry. Any value
        // outside 1 to the entry count is rethrown as a RuntimeException.
        FfiGestureAudioDisposition.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiGestureAudioDisposition) = 4UL

    override fun write(value: FfiGestureAudioDisposition, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
