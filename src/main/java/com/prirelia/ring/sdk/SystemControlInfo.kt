/*
 * Holds a device's firmware and hardware version strings and battery reading.
 */
package com.prirelia.ring.sdk

data class SystemControlInfo (
    val firmwareVersion: String,
    val hardwareVersion: String,
    val battery: UByte
)
