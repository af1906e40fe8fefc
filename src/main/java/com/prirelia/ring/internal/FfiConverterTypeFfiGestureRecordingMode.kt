/*
 * Maps FfiGestureRecordingMode to a 4-byte integer equal to its ordinal plus one, and back.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureRecordingMode : FfiConverterRustBuffer<FfiGestureRecordingMode> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 selects the first entry. A value of 0 or one above the entry count
        // throws a RuntimeException.
        FfiGestureRecordingMode.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiGestureRecordingMode) = 4UL

    override fun write(value: FfiGestureRecordingMode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
