/*
 * Converts FfiFileListEntry to and from a ByteBuffer: three UInts (index, total and size), then a
 * name string and the raw bytes. read, write and allocationSize keep that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiFileListEntry : FfiConverterRustBuffer<FfiFileListEntry> {
    override fun read(buf: ByteBuffer): FfiFileListEntry {
        return FfiFileListEntry(
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: FfiFileListEntry) = (
        FfiConverterUInt.allocationSize(value.index) +
        FfiConverterUInt.allocationSize(value.total) +
        FfiConverterUInt.allocationSize(value.size) +
        FfiConverterString.allocationSize(value.name) +
        FfiConverterByteArray.allocationSize(value.raw)
    )

    /**
     * The three fixed-width UInts come first, so their offsets do not depend on name or raw. Only
     * the start of raw shifts with the length of name.
     */
    override fun write(value: FfiFileListEntry, buf: ByteBuffer) {
        FfiConverterUInt.write(value.index, buf)
        FfiConverterUInt.write(value.total, buf)
        FfiConverterUInt.write(value.size, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterByteArray.write(value.raw, buf)
    }
}
