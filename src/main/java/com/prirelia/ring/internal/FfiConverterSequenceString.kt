/*
 * Serializes a List<String> as a 4-byte count followed by each string's 4-byte length and UTF-8
 * bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> {
        val len = buf.getInt()
        return List<String>(len) { FfiConverterString.read(buf) }
    }

    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        // This is an upper bound at 4 + 3 per UTF-16 unit for each string, so ["ab", ""] gives 4 +
        // 10 + 4 = 18.
        val sizeForItems = value.map { FfiConverterString.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
