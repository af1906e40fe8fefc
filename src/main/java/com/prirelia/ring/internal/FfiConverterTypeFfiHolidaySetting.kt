/*
 * Converts FfiHolidaySetting, a UShort year followed by two UShort sequences (nonWeekendHolidays
 * and workingDaysOnWeekends), to and from a ByteBuffer.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiHolidaySetting : FfiConverterRustBuffer<FfiHolidaySetting> {
    override fun read(buf: ByteBuffer): FfiHolidaySetting {
        // The two sequences share a type, so only their position tells them apart. The first read
        // fills the constructor's first sequence parameter, and write must emit them in that
        // order.
        return FfiHolidaySetting(
            FfiConverterUShort.read(buf),
            FfiConverterSequenceUShort.read(buf),
            FfiConverterSequenceUShort.read(buf),
        )
    }

    override fun allocationSize(value: FfiHolidaySetting) = (
        FfiConverterUShort.allocationSize(value.year) +
        FfiConverterSequenceUShort.allocationSize(value.nonWeekendHolidays) +
        FfiConverterSequenceUShort.allocationSize(value.workingDaysOnWeekends)
    )

    override fun write(value: FfiHolidaySetting, buf: ByteBuffer) {
        FfiConverterUShort.write(value.year, buf)
        FfiConverterSequenceUShort.write(value.nonWeekendHolidays, buf)
        FfiConverterSequenceUShort.write(value.workingDaysOnWeekends, buf)
    }
}
