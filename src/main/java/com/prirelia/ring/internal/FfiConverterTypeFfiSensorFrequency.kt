/*
 * Serializes an FfiSensorFrequency as two UShorts, acc then gyro, in 2 + 2 = 4 bytes; read and
 * write must keep the same field order or the two values swap silently.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiSensorFrequency : FfiConverterRustBuffer<FfiSensorFrequency> {
    override fun read(buf: ByteBuffer): FfiSensorFrequency {
        return FfiSensorFrequency(
            FfiConverterUShort.read(buf),
            FfiConverterUShort.read(buf),
        )
    }

    override fun allocationSize(value: FfiSensorFrequency) = (
        FfiConverterUShort.allocationSize(value.acc) +
        FfiConverterUShort.allocationSize(value.gyro)
    )

    override fun write(value: FfiSensorFrequency, buf: ByteBuffer) {
        FfiConverterUShort.write(value.acc, buf)
        FfiConverterUShort.write(value.gyro, buf)
    }
}
