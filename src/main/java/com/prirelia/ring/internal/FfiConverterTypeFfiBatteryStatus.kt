/*
 * Serializes an FfiBatteryStatus as an optional percent followed by the charging state, read back
 * in the same order.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiBatteryStatus : FfiConverterRustBuffer<FfiBatteryStatus> {
    override fun read(buf: ByteBuffer): FfiBatteryStatus {
        return FfiBatteryStatus(
            FfiConverterOptionalUByte.read(buf),
            FfiConverterTypeFfiBatteryChargingState.read(buf),
        )
    }

    /**
     * A null percent gives 1 + 4 = 5 bytes, and a known percent adds FfiConverterUByte's size to
     * that.
     */
    override fun allocationSize(value: FfiBatteryStatus) = (
        FfiConverterOptionalUByte.allocationSize(value.percent) +
        FfiConverterTypeFfiBatteryChargingState.allocationSize(value.chargingState)
    )

    override fun write(value: FfiBatteryStatus, buf: ByteBuffer) {
        FfiConverterOptionalUByte.write(value.percent, buf)
        FfiConverterTypeFfiBatteryChargingState.write(value.chargingState, buf)
    }
}
