/*
 * Encodes and decodes FfiSystemControlInfo, the record returned by systemControl, appBindDevice,
 * appConnectDevice, appRefreshDevice and initializeGestureRecording. The buffer holds no tags or
 * names, only fields back to back: two strings, fixed-width unsigned numbers, the hidCode byte
 * array, thirteen plain UByte values and thirteen optional ones. read, allocationSize and write
 * each walk the fields in one shared order, and that order is the wire layout, so a field added or
 * moved in one of them but not the others shifts every later field.
 */
package com.prirelia.ring.internal

import java.nio.ByteBuffer

object FfiConverterTypeFfiSystemControlInfo : FfiConverterRustBuffer<FfiSystemControlInfo> {
    /**
     * Constructor arguments are positional, so this read order must match both the parameter order
     * of FfiSystemControlInfo and the write order below; two adjacent UByte fields swapped in
     * either place still decode without error, only into the wrong properties.
     */
    override fun read(buf: ByteBuffer): FfiSystemControlInfo {
        return FfiSystemControlInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUShort.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
            FfiConverterOptionalUByte.read(buf),
        )
    }

    /**
     * Sums each field's encoded size: battery through keySelfTest always take 1 + 1 + 4 + 2 + 2 =
     * 10 bytes and the thirteen plain UByte fields 13 more, so 23 bytes are fixed, while the
     * strings, hidCode and the optional fields add what their own converters compute from the
     * value.
     */
    override fun allocationSize(value: FfiSystemControlInfo) = (
        FfiConverterString.allocationSize(value.firmwareVersion) +
        FfiConverterString.allocationSize(value.hardwareVersion) +
        FfiConverterUByte.allocationSize(value.battery) +
        FfiConverterUByte.allocationSize(value.charging) +
        FfiConverterUInt.allocationSize(value.collectInterval) +
        FfiConverterUShort.allocationSize(value.step) +
        FfiConverterUShort.allocationSize(value.keySelfTest) +
        FfiConverterByteArray.allocationSize(value.hidCode) +
        FfiConverterUByte.allocationSize(value.hidTouch) +
        FfiConverterUByte.allocationSize(value.hidGesture) +
        FfiConverterUByte.allocationSize(value.hidSystem) +
        FfiConverterUByte.allocationSize(value.heartRate) +
        FfiConverterUByte.allocationSize(value.bloodOxygen) +
        FfiConverterUByte.allocationSize(value.hrv) +
        FfiConverterUByte.allocationSize(value.pressure) +
        FfiConverterUByte.allocationSize(value.temperature) +
        FfiConverterUByte.allocationSize(value.femaleHealth) +
        FfiConverterUByte.allocationSize(value.vibration) +
        FfiConverterUByte.allocationSize(value.ecg) +
        FfiConverterUByte.allocationSize(value.microphone) +
        FfiConverterUByte.allocationSize(value.sport) +
        FfiConverterOptionalUByte.allocationSize(value.bloodPressure) +
        FfiConverterOptionalUByte.allocationSize(value.bloodSugar) +
        FfiConverterOptionalUByte.allocationSize(value.fileSystem) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreSleep) +
        FfiConverterOptionalUByte.allocationSize(value.age) +
        FfiConverterOptionalUByte.allocationSize(value.gender) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreHeight) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreWeight) +
        FfiConverterOptionalUShort.allocationSize(value.gomoreMaxHeartRate) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreNormalHeartRate) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreBloodOxygen) +
        FfiConverterOptionalUByte.allocationSize(value.bloodPressureSupport) +
        FfiConverterOptionalUByte.allocationSize(value.gomoreAuthorization)
    )

    /**
     * Writes in exactly the order read consumes; buf needs at least allocationSize(value) bytes
     * remaining, because a relative ByteBuffer put past the limit throws BufferOverflowException
     * and leaves the record partly written.
     */
    override fun write(value: FfiSystemControlInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.firmwareVersion, buf)
        FfiConverterString.write(value.hardwareVersion, buf)
        FfiConverterUByte.write(value.battery, buf)
        FfiConverterUByte.write(value.charging, buf)
        // collectInterval is the only four-byte field, so it must stay paired with
        // FfiConverterUInt.
        FfiConverterUInt.write(value.collectInterval, buf)
        FfiConverterUShort.write(value.step, buf)
        FfiConverterUShort.write(value.keySelfTest, buf)
        // hidCode has no fixed size, so the offset of every field after it depends on this array's
        // length; no later field can be located without decoding this one first.
        FfiConverterByteArray.write(value.hidCode, buf)
        FfiConverterUByte.write(value.hidTouch, buf)
        FfiConverterUByte.write(value.hidGesture, buf)
        FfiConverterUByte.write(value.hidSystem, buf)
        FfiConverterUByte.write(value.heartRate, buf)
        FfiConverterUByte.write(value.bloodOxygen, buf)
        FfiConverterUByte.write(value.hrv, buf)
        FfiConverterUByte.write(value.pressure, buf)
        FfiConverterUByte.write(value.temperature, buf)
        FfiConverterUByte.write(value.femaleHealth, buf)
        FfiConverterUByte.write(value.vibration, buf)
        FfiConverterUByte.write(value.ecg, buf)
        FfiConverterUByte.write(value.microphone, buf)
        FfiConverterUByte.write(value.sport, buf)
        // Every field from here on is nullable and goes through an optional converter, which is
        // what lets null be written; these thirteen must still follow the same order in read and
        // allocationSize.
        FfiConverterOptionalUByte.write(value.bloodPressure, buf)
        FfiConverterOptionalUByte.write(value.bloodSugar, buf)
        FfiConverterOptionalUByte.write(value.fileSystem, buf)
        FfiConverterOptionalUByte.write(value.gomoreSleep, buf)
        FfiConverterOptionalUByte.write(value.age, buf)
        FfiConverterOptionalUByte.write(value.gender, buf)
        FfiConverterOptionalUByte.write(value.gomoreHeight, buf)
        FfiConverterOptionalUByte.write(value.gomoreWeight, buf)
        // The only UShort among the optional fields; the rest are optional UBytes, so using their
        // converter here would misread the four fields after it.
        FfiConverterOptionalUShort.write(value.gomoreMaxHeartRate, buf)
        FfiConverterOptionalUByte.write(value.gomoreNormalHeartRate, buf)
        FfiConverterOptionalUByte.write(value.gomoreBloodOxygen, buf)
        FfiConverterOptionalUByte.write(value.bloodPressureSupport, buf)
        FfiConverterOptionalUByte.write(value.gomoreAuthorization, buf)
    }
}
