/*
 * Groups system control values in one mutable data class: two version strings, unsigned numeric
 * fields of several widths, a raw hidCode byte array, and a trailing run of nullable fields.
 */
package com.prirelia.ring.internal

/**
 * No parameter has a default, so every construction must pass all fields, including explicit
 * nulls. The generated equals and hashCode treat hidCode by array identity, not contents, so two
 * instances holding equal bytes in separate arrays compare unequal.
 */
public data class FfiSystemControlInfo(
    public var firmwareVersion: kotlin.String,
    public var hardwareVersion: kotlin.String,
    public var battery: kotlin.UByte,
    public var charging: kotlin.UByte,
    public var collectInterval: kotlin.UInt,
    public var step: kotlin.UShort,
    public var keySelfTest: kotlin.UShort,
    public var hidCode: kotlin.ByteArray,
    public var hidTouch: kotlin.UByte,
    public var hidGesture: kotlin.UByte,
    public var hidSystem: kotlin.UByte,
    public var heartRate: kotlin.UByte,
    public var bloodOxygen: kotlin.UByte,
    public var hrv: kotlin.UByte,
    public var pressure: kotlin.UByte,
    public var temperature: kotlin.UByte,
    public var femaleHealth: kotlin.UByte,
    public var vibration: kotlin.UByte,
    public var ecg: kotlin.UByte,
    public var microphone: kotlin.UByte,
    public var sport: kotlin.UByte,
    public var bloodPressure: kotlin.UByte?,
    public var bloodSugar: kotlin.UByte?,
    public var fileSystem: kotlin.UByte?,
    public var gomoreSleep: kotlin.UByte?,
    public var age: kotlin.UByte?,
    public var gender: kotlin.UByte?,
    public var gomoreHeight: kotlin.UByte?,
    public var gomoreWeight: kotlin.UByte?,
    public var gomoreMaxHeartRate: kotlin.UShort?,
    public var gomoreNormalHeartRate: kotlin.UByte?,
    public var gomoreBloodOxygen: kotlin.UByte?,
    public var bloodPressureSupport: kotlin.UByte?,
    public var gomoreAuthorization: kotlin.UByte?
) {
    /**
     * Empty, but gives the class a companion that extension functions can target.
     */
    public companion object
}
