package com.prirelia.ring.internal

import java.nio.ByteBuffer

/**
 * Passes a Long across the FFI unchanged, and it takes 8 bytes inside a serialized buffer.
 */
object FfiConverterLong : FfiConverter<Long, Long> {
    override fun lift(value: Long): Long = value

    override fun read(buf: ByteBuffer): Long = lift(buf.getLong())

    override fun lower(value: Long): Long = value

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
