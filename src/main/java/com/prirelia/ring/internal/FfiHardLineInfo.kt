/*
 * Returned by getHardLine as three UInt fields and a UByte status.
 */
package com.prirelia.ring.internal

data class FfiHardLineInfo(
    var total: UInt,
    var current: UInt,
    var time: UInt,
    var status: UByte,
) {
    companion object
}
