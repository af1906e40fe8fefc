/*
 * Serializes a List<ByteArray> as a 4-byte count followed by each array, and each array carries
 * its own 4-byte length prefix.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceByteArray : FfiConverterRustBuffer<List<ByteArray>> {
    override fun read(buf: ByteBuffer): List<ByteArray> {
        val len = buf.getInt()
        return List<ByteArray>(len) { FfiConverterByteArray.read(buf) }
    }

    override fun allocationSize(value: List<ByteArray>): ULong {
        val sizeForLength = 4UL
        // Each array counts 4 + its size, so arrays of 2 and 0 bytes give 4 + 6 + 4 = 14 bytes.
        val sizeForItems = value.map { FfiConverterByteArray.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ByteArray>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterByteArray.write(it, buf)
        }
    }
}
