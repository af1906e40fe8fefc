/*
 * Carries UInt as a signed Int natively and as four bytes in the buffer's byte order; bits are
 * kept, so lift of -1 gives 4294967295u.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterUInt : FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
