/*
 * Converts FfiLaohuaModelInfo to and from a ByteBuffer as six fixed-width fields. These are a
 * UShort totalMinutes, UInts startTime and endTime, a UByte status, a UShort temperature and a
 * UInt temperatureTime.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiLaohuaModelInfo : FfiConverterRustBuffer<FfiLaohuaModelInfo> {
    override fun read(buf: ByteBuffer): FfiLaohuaModelInfo {
        // The widths go 2, 4, 4, 1, 2 and 4 bytes across the fields. Reading any field as the
        // wrong type shifts every later one, so this order must match write exactly.
        return FfiLaohuaModelInfo(
            FfiConverterUShort.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: FfiLaohuaModelInfo) = (
        FfiConverterUShort.allocationSize(value.totalMinutes) +
        FfiConverterUInt.allocationSize(value.startTime) +
        FfiConverterUInt.allocationSize(value.endTime) +
        FfiConverterUByte.allocationSize(value.status) +
        FfiConverterUShort.allocationSize(value.temperature) +
        FfiConverterUInt.allocationSize(value.temperatureTime)
    )

    /**
     * temperature and temperatureTime come last, after status, in the same order that read expects
     * them.
     */
    override fun write(value: FfiLaohuaModelInfo, buf: ByteBuffer) {
        FfiConverterUShort.write(value.totalMinutes, buf)
        FfiConverterUInt.write(value.startTime, buf)
        FfiConverterUInt.write(value.endTime, buf)
        FfiConverterUByte.write(value.status, buf)
        FfiConverterUShort.write(value.temperature, buf)
        FfiConverterUInt.write(value.temperatureTime, buf)
    }
}
