/*
 * Converts FfiHistoryRecord to and from a ByteBuffer. A ULong time and a UByte measureType are
 * always present. They are followed by six optional readings (steps, heartRate, temperature,
 * bloodPressureHigh, bloodPressureLow, batteryLevel) and then the raw bytes. read, write and
 * allocationSize keep this nine-field order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHistoryRecord : FfiConverterRustBuffer<FfiHistoryRecord> {
    override fun read(buf: ByteBuffer): FfiHistoryRecord {
        // Each optional field is read in its slot whether or not it was set. A record holding only
        // heartRate still passes through all six optional converters before raw.
        return FfiHistoryRecord(
            FfiConverterULong.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    override fun allocationSize(value: FfiHistoryRecord) = (
        FfiConverterULong.allocationSize(value.time) +
        FfiConverterUByte.allocationSize(value.measureType) +
        FfiConverterOptionalUInt.allocationSize(value.steps) +
        FfiConverterOptionalUByte.allocationSize(value.heartRate) +
        FfiConverterOptionalDouble.allocationSize(value.temperature) +
        FfiConverterOptionalUByte.allocationSize(value.bloodPressureHigh) +
        FfiConverterOptionalUByte.allocationSize(value.bloodPressureLow) +
        FfiConverterOptionalUByte.allocationSize(value.batteryLevel) +
        FfiConverterByteArray.allocationSize(value.raw)
    )

    /**
     * bloodPressureHigh is written before bloodPressureLow, and read takes the two consecutive
     * optional UBytes in that same order. Swapping them would compile and exchange the values.
     */
    override fun write(value: FfiHistoryRecord, buf: ByteBuffer) {
        FfiConverterULong.write(value.time, buf)
        FfiConverterUByte.write(value.measureType, buf)
        FfiConverterOptionalUInt.write(value.steps, buf)
        FfiConverterOptionalUByte.write(value.heartRate, buf)
        FfiConverterOptionalDouble.write(value.temperature, buf)
        FfiConverterOptionalUByte.write(value.bloodPressureHigh, buf)
        FfiConverterOptionalUByte.write(value.bloodPressureLow, buf)
        FfiConverterOptionalUByte.write(value.batteryLevel, buf)
        FfiConverterByteArray.write(value.raw, buf)
    }
}
