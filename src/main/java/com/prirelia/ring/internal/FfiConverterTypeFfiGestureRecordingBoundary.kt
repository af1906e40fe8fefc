/*
 * Maps FfiGestureRecordingBoundary to a 4-byte integer equal to its ordinal plus one, and back.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureRecordingBoundary : FfiConverterRustBuffer<FfiGestureRecordingBoundary> {
    override fun read(buf: ByteBuffer) = try {
        // The value is shifted down by one before indexing, so the valid range is 1 to the entry
        // count. Anything else raises a RuntimeException.
        FfiGestureRecordingBoundary.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiGestureRecordingBoundary) = 4UL

    override fun write(value: FfiGestureRecordingBoundary, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
