/*
 * Serializes a List<UShort> as a 4-byte element count followed by each element in
 * FfiConverterUShort's format, in list order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceUShort : FfiConverterRustBuffer<List<UShort>> {
    override fun read(buf: ByteBuffer): List<UShort> {
        val len = buf.getInt()
        return List<UShort>(len) { FfiConverterUShort.read(buf) }
    }

    override fun allocationSize(value: List<UShort>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes, and each element adds FfiConverterUShort's size.
        val sizeForItems = value.map { FfiConverterUShort.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<UShort>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterUShort.write(it, buf)
        }
    }
}
