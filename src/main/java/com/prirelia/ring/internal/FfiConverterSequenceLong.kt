/*
 * Serializes a List<Long> as a 4-byte element count followed by each element's 8-byte encoding, in
 * list order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceLong : FfiConverterRustBuffer<List<Long>> {
    override fun read(buf: ByteBuffer): List<Long> {
        val len = buf.getInt()
        return List<Long>(len) { FfiConverterLong.read(buf) }
    }

    override fun allocationSize(value: List<Long>): ULong {
        val sizeForLength = 4UL
        // Three Longs take 4 + 3 * 8 = 28 bytes, and an empty list takes just 4.
        val sizeForItems = value.map { FfiConverterLong.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Long>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterLong.write(it, buf)
        }
    }
}
