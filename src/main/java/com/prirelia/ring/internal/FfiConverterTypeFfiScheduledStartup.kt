/*
 * Serializes an FfiScheduledStartup as model, startTime and endTime in that fixed order; read,
 * write and allocationSize must keep the same order and widths, so each record takes 1 + 4 + 4 = 9
 * bytes.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiScheduledStartup : FfiConverterRustBuffer<FfiScheduledStartup> {
    override fun read(buf: ByteBuffer): FfiScheduledStartup {
        return FfiScheduledStartup(
            FfiConverterUByte.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: FfiScheduledStartup) = (
        FfiConverterUByte.allocationSize(value.model) +
        FfiConverterUInt.allocationSize(value.startTime) +
        FfiConverterUInt.allocationSize(value.endTime)
    )

    override fun write(value: FfiScheduledStartup, buf: ByteBuffer) {
        FfiConverterUByte.write(value.model, buf)
        FfiConverterUInt.write(value.startTime, buf)
        FfiConverterUInt.write(value.endTime, buf)
    }
}
