/*
 * Returned by getScheduledStartup; FfiConverterTypeFfiScheduledStartup encodes it in nine bytes.
 */
package com.prirelia.ring.internal

data class FfiScheduledStartup(
    var model: UByte,
    var startTime: UInt,
    var endTime: UInt,
) {
    companion object
}
