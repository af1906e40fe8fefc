/*
 * Holds three unsigned byte values: one for touch, one for gesture and one for system.
 */
package com.prirelia.ring.internal

data class FfiHidMode(
    var touch: UByte,
    var gesture: UByte,
    var system: UByte,
) {
    companion object
}
