/*
 * Serializes a List<FfiFileListEntry> as a 4-byte count followed by each entry's encoding, in list
 * order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterSequenceTypeFfiFileListEntry : FfiConverterRustBuffer<List<FfiFileListEntry>> {
    override fun read(buf: ByteBuffer): List<FfiFileListEntry> {
        val len = buf.getInt()
        // A count of 0 yields an empty list without reading further.
        return List<FfiFileListEntry>(len) { FfiConverterTypeFfiFileListEntry.read(buf) }
    }

    override fun allocationSize(value: List<FfiFileListEntry>): ULong {
        val sizeForLength = 4UL
        // The total is 4 plus each entry's own size, so it grows with the entries' contents.
        val sizeForItems = value.map { FfiConverterTypeFfiFileListEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FfiFileListEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeFfiFileListEntry.write(it, buf)
        }
    }
}
