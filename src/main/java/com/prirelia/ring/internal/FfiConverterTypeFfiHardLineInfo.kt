/*
 * Converts FfiHardLineInfo (UInts total, current and time, then a UByte status) to and from a
 * ByteBuffer in that order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHardLineInfo : FfiConverterRustBuffer<FfiHardLineInfo> {
    override fun read(buf: ByteBuffer): FfiHardLineInfo {
        return FfiHardLineInfo(
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    override fun allocationSize(value: FfiHardLineInfo) = (
        FfiConverterUInt.allocationSize(value.total) +
        FfiConverterUInt.allocationSize(value.current) +
        FfiConverterUInt.allocationSize(value.time) +
        FfiConverterUByte.allocationSize(value.status)
    )

    /**
     * status is the only one-byte field and comes last, so the three UInts stay at fixed offsets
     * from the start of the record.
     */
    override fun write(value: FfiHardLineInfo, buf: ByteBuffer) {
        FfiConverterUInt.write(value.total, buf)
        FfiConverterUInt.write(value.current, buf)
        FfiConverterUInt.write(value.time, buf)
        FfiConverterUByte.write(value.status, buf)
    }
}
