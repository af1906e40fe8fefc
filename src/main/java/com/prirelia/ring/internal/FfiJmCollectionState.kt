package com.prirelia.ring.internal

/**
 * Per-period JM collection state, one byte per period.
 */
public data class FfiJmCollectionState (
    public var `night`: kotlin.UByte,
    public var `morning`: kotlin.UByte,
    public var `afternoon`: kotlin.UByte
) {
    
    /**
     * The empty companion lets extension members be called on FfiJmCollectionState itself.
     */
    companion object
}
