/*
 * Maps FfiGestureKeyDisposition to a 4-byte integer equal to its ordinal plus one, and back.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiGestureKeyDisposition : FfiConverterRustBuffer<FfiGestureKeyDisposition> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 2 yields entries[1]. A value of 0, a negative value or one past the last
        // entry ends in a RuntimeException that wraps the index error.
        FfiGestureKeyDisposition.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiGestureKeyDisposition) = 4UL

    override fun write(value: FfiGestureKeyDisposition, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
