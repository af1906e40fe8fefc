/*
 * Carries ULong as a signed Long natively and as eight buffer bytes; values above Long.MAX_VALUE
 * lower to negative Longs and lift back unchanged.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterULong : FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
