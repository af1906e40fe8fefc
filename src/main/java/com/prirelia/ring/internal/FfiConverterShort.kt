/*
 * Passes a Short across the FFI unchanged, and it occupies 2 bytes inside a serialized buffer.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterShort : FfiConverter<Short, Short> {
    override fun lift(value: Short): Short = value

    override fun read(buf: ByteBuffer): Short = lift(buf.getShort())

    override fun lower(value: Short): Short = value

    override fun allocationSize(value: Short) = 2UL

    override fun write(value: Short, buf: ByteBuffer) {
        buf.putShort(value)
    }
}
