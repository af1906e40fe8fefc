/*
 * Serializes a scanned device record of eleven fields: id, name, a Short rssi, and optional
 * manufacturer data and customer id. These are followed by three optional ring indicator enums, an
 * optional step accumulation flag and two required booleans.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiScanDevice : FfiConverterRustBuffer<FfiScanDevice> {
    /**
     * Fields are read strictly by position. The two trailing booleans, isRing then isCharger, look
     * alike on the wire, so swapping them would not fail.
     */
    override fun read(buf: ByteBuffer): FfiScanDevice {
        return FfiScanDevice(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterShort.read(buf),
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterOptionalTypeFfiRingBindingIndicator.read(buf),
            FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.read(buf),
            FfiConverterOptionalTypeFfiRingChargingIndicator.read(buf),
            FfiConverterOptionalBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size is the sum of all eleven field sizes, with null optionals sized by their optional
     * converters. The total must equal exactly what write emits.
     */
    override fun allocationSize(value: FfiScanDevice) = (
        FfiConverterString.allocationSize(value.id) +
        FfiConverterString.allocationSize(value.name) +
        FfiConverterShort.allocationSize(value.rssi) +
        FfiConverterOptionalByteArray.allocationSize(value.manufacturerData) +
        FfiConverterOptionalUInt.allocationSize(value.customerId) +
        FfiConverterOptionalTypeFfiRingBindingIndicator.allocationSize(value.bindingIndicatorBit) +
        FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.allocationSize(value.communicationProtocolVersion) +
        FfiConverterOptionalTypeFfiRingChargingIndicator.allocationSize(value.chargingIndicator) +
        FfiConverterOptionalBoolean.allocationSize(value.stepAccumulation) +
        FfiConverterBoolean.allocationSize(value.isRing) +
        FfiConverterBoolean.allocationSize(value.isCharger)
    )

    override fun write(value: FfiScanDevice, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.name, buf)
        // rssi is written as a signed Short, so negative values stay negative.
        FfiConverterShort.write(value.rssi, buf)
        FfiConverterOptionalByteArray.write(value.manufacturerData, buf)
        FfiConverterOptionalUInt.write(value.customerId, buf)
        // The three indicator enums go through optional converters, and each may be null on its
        // own.
        FfiConverterOptionalTypeFfiRingBindingIndicator.write(value.bindingIndicatorBit, buf)
        FfiConverterOptionalTypeFfiRingCommunicationProtocolVersion.write(value.communicationProtocolVersion, buf)
        FfiConverterOptionalTypeFfiRingChargingIndicator.write(value.chargingIndicator, buf)
        FfiConverterOptionalBoolean.write(value.stepAccumulation, buf)
        // isRing must come before isCharger to match read.
        FfiConverterBoolean.write(value.isRing, buf)
        FfiConverterBoolean.write(value.isCharger, buf)
    }
}
