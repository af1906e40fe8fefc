/*
 * Serializes three optional unsigned millisecond settings, in a fixed order: scan stability
 * window, buttonless timeout and GATT operation timeout. Each goes through the optional UInt
 * converter.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiOtaTuning : FfiConverterRustBuffer<FfiOtaTuning> {
    override fun read(buf: ByteBuffer): FfiOtaTuning {
        return FfiOtaTuning(
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalUInt.read(buf),
        )
    }

    override fun allocationSize(value: FfiOtaTuning) = (
        FfiConverterOptionalUInt.allocationSize(value.scanStabilityWindowMs) +
        FfiConverterOptionalUInt.allocationSize(value.buttonlessTimeoutMs) +
        FfiConverterOptionalUInt.allocationSize(value.gattOperationTimeoutMs)
    )

    /**
     * Each field goes through FfiConverterOptionalUInt, so a null setting is passed on as absent.
     * This code does not replace it with a default.
     */
    override fun write(value: FfiOtaTuning, buf: ByteBuffer) {
        FfiConverterOptionalUInt.write(value.scanStabilityWindowMs, buf)
        FfiConverterOptionalUInt.write(value.buttonlessTimeoutMs, buf)
        FfiConverterOptionalUInt.write(value.gattOperationTimeoutMs, buf)
    }
}
