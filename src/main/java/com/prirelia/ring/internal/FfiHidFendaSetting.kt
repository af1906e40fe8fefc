/*
 * Bundles four mutable unsigned byte fields into one data value.
 */
package com.prirelia.ring.internal

data class FfiHidFendaSetting(
    var sh: UByte,
    var xh: UByte,
    var dxz: UByte,
    var nyn: UByte,
) {
    companion object
}
