/*
 * Serializes a List<UInt> as a 4-byte element count followed by each element in FfiConverterUInt's
 * format, in list order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceUInt : FfiConverterRustBuffer<List<UInt>> {
    override fun read(buf: ByteBuffer): List<UInt> {
        val len = buf.getInt()
        return List<UInt>(len) { FfiConverterUInt.read(buf) }
    }

    override fun allocationSize(value: List<UInt>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes, and each element adds FfiConverterUInt's size.
        val sizeForItems = value.map { FfiConverterUInt.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UInt>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterUInt.write(it, buf)
        }
    }
}
