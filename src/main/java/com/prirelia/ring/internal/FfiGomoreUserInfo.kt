/*
 * Returned by getGomoreUserinfo; one-byte unsigned fields except the signed Short and Byte at the
 * end.
 */
package com.prirelia.ring.internal

data class FfiGomoreUserInfo(
    var age: UByte,
    var sex: UByte,
    var height: UByte,
    var weight: UByte,
    var maximumHeartRate: Short,
    var normalHeartRate: Byte,
    var maximalOxygenUptake: Byte,
) {
    companion object
}
