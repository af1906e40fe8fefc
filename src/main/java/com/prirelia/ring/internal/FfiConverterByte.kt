/*
 * Passes a Byte across the FFI unchanged, and it takes exactly one byte inside a serialized
 * buffer.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterByte : FfiConverter<Byte, Byte> {
    override fun lift(value: Byte): Byte = value

    override fun read(buf: ByteBuffer): Byte = lift(buf.get())

    override fun lower(value: Byte): Byte = value

    override fun allocationSize(value: Byte) = 1UL

    override fun write(value: Byte, buf: ByteBuffer) {
        buf.put(value)
    }
}
