/*
 * Serializes an optional FfiHolidaySetting as a 0/1 tag byte followed, only when present, by the
 * setting's own encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiHolidaySetting : FfiConverterRustBuffer<FfiHolidaySetting?> {
    override fun read(buf: ByteBuffer): FfiHolidaySetting? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFfiHolidaySetting.read(buf)
    }

    override fun allocationSize(value: FfiHolidaySetting?): ULong {
        if (value == null) {
            return 1UL
        }
        // The result must not be smaller than what write emits, or writing runs past the allocated
        // buffer.
        return 1UL + FfiConverterTypeFfiHolidaySetting.allocationSize(value)
    }

    override fun write(value: FfiHolidaySetting?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFfiHolidaySetting.write(value, buf)
        }
    }
}
