/*
 * Holds one history record: a time and measure type, readings that may each be null, and the
 * record's raw bytes.
 */
package com.prirelia.ring.internal

public data class FfiHistoryRecord (
    public var `time`: kotlin.ULong,
    public var `measureType`: kotlin.UByte,
    public var `steps`: kotlin.UInt?,
    public var `heartRate`: kotlin.UByte?,
    public var `temperature`: kotlin.Double?,
    public var `bloodPressureHigh`: kotlin.UByte?,
    public var `bloodPressureLow`: kotlin.UByte?,
    public var `batteryLevel`: kotlin.UByte?,
    public var `raw`: kotlin.ByteArray
) {
    
    companion object
}
