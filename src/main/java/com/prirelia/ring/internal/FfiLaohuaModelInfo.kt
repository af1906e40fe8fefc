/*
 * Groups total minutes, start and end times, a status byte, and a temperature with its own time.
 */
package com.prirelia.ring.internal

public data class FfiLaohuaModelInfo (
    public var `totalMinutes`: kotlin.UShort,
    public var `startTime`: kotlin.UInt,
    public var `endTime`: kotlin.UInt,
    public var `status`: kotlin.UByte,
    public var `temperature`: kotlin.UShort,
    public var `temperatureTime`: kotlin.UInt
) {
    
    companion object
}
