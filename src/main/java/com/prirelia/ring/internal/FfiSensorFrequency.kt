/*
 * Returned by getSensorFrequency, holding acc and gyro as UShorts in four encoded bytes.
 */
package com.prirelia.ring.internal

data class FfiSensorFrequency(
    var acc: UShort,
    var gyro: UShort,
) {
    companion object
}
