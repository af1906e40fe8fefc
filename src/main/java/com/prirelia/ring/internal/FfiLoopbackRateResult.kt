/*
 * Holds a length byte alongside a byte array, both mutable.
 */
package com.prirelia.ring.internal

public data class FfiLoopbackRateResult(
    public var `length`: kotlin.UByte,
    public var `data`: kotlin.ByteArray,
) {

    public companion object
}
