/*
 * Serializes a List<FfiLogEntry> as a 4-byte count followed by each entry's encoding, in list
 * order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceTypeFfiLogEntry : FfiConverterRustBuffer<List<FfiLogEntry>> {
    override fun read(buf: ByteBuffer): List<FfiLogEntry> {
        val len = buf.getInt()
        return List<FfiLogEntry>(len) { FfiConverterTypeFfiLogEntry.read(buf) }
    }

    override fun allocationSize(value: List<FfiLogEntry>): ULong {
        val sizeForLength = 4UL
        // The total is 4 plus each entry's own size, and an empty list needs 4 bytes.
        val sizeForItems = value.map { FfiConverterTypeFfiLogEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FfiLogEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeFfiLogEntry.write(it, buf)
        }
    }
}
