/*
 * Carries UByte as a signed Byte natively and as one buffer byte; only the bits are reinterpreted,
 * so lift of -1 gives 255u.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterUByte : FfiConverter<UByte, Byte> {
    override fun lift(value: Byte): UByte = value.toUByte()

    override fun read(buf: ByteBuffer): UByte = lift(buf.get())

    override fun lower(value: UByte): Byte = value.toByte()

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
