/*
 * Serializes an optional FfiRadioReadiness as a 0/1 tag byte, followed only for non-null values by
 * FfiConverterTypeFfiRadioReadiness's encoding.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterOptionalTypeFfiRadioReadiness : FfiConverterRustBuffer<FfiRadioReadiness?> {
    override fun read(buf: ByteBuffer): FfiRadioReadiness? {
        if (buf.get().toInt() == 0) {
            // A null read consumes just the tag byte, leaving the buffer at the next field.
            return null
        }
        return FfiConverterTypeFfiRadioReadiness.read(buf)
    }

    override fun allocationSize(value: FfiRadioReadiness?): ULong {
        if (value == null) {
            return 1UL
        }
        return 1UL + FfiConverterTypeFfiRadioReadiness.allocationSize(value)
    }

    override fun write(value: FfiRadioReadiness?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFfiRadioReadiness.write(value, buf)
        }
    }
}
