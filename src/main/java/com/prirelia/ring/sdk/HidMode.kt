/*
 * Holds the touch, gesture and system HID mode bytes returned by getHid.
 */
package com.prirelia.ring.sdk

data class HidMode(
    val touch: UByte,
    val gesture: UByte,
    val system: UByte,
)
