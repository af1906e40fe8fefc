/*
 * Serializes a List<Short> as a 4-byte element count followed by each Short's 2-byte encoding, in
 * list order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceShort : FfiConverterRustBuffer<List<Short>> {
    override fun read(buf: ByteBuffer): List<Short> {
        val len = buf.getInt()
        return List<Short>(len) { FfiConverterShort.read(buf) }
    }

    override fun allocationSize(value: List<Short>): ULong {
        val sizeForLength = 4UL
        // Five Shorts take 4 + 5 * 2 = 14 bytes, and an empty list takes 4.
        val sizeForItems = value.map { FfiConverterShort.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Short>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterShort.write(it, buf)
        }
    }
}
