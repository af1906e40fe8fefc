/*
 * Serializes an FfiAlarmClockRecord as time followed by the UByte fields repetitiveType,
 * vibrationEffect, onOrOff and weekBitmask, always in this order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiAlarmClockRecord : FfiConverterRustBuffer<FfiAlarmClockRecord> {
    override fun read(buf: ByteBuffer): FfiAlarmClockRecord {
        // The arguments are positional, so the four UByte reads land on the fields in constructor
        // order. Swapping two of them would silently exchange values.
        return FfiAlarmClockRecord(
            FfiConverterUInt.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
        )
    }

    /**
     * The size is the UInt's size plus four UByte sizes, and it is the same for every record.
     */
    override fun allocationSize(value: FfiAlarmClockRecord) = (
        FfiConverterUInt.allocationSize(value.time) +
        FfiConverterUByte.allocationSize(value.repetitiveType) +
        FfiConverterUByte.allocationSize(value.vibrationEffect) +
        FfiConverterUByte.allocationSize(value.onOrOff) +
        FfiConverterUByte.allocationSize(value.weekBitmask)
    )

    override fun write(value: FfiAlarmClockRecord, buf: ByteBuffer) {
        // The write order must match read's order exactly, because the encoding carries no field
        // tags.
        FfiConverterUInt.write(value.time, buf)
        FfiConverterUByte.write(value.repetitiveType, buf)
        FfiConverterUByte.write(value.vibrationEffect, buf)
        FfiConverterUByte.write(value.onOrOff, buf)
        FfiConverterUByte.write(value.weekBitmask, buf)
    }
}
