/*
 * Holds a foreign future's Long result and its call status as a JNA structure, laid out in native
 * memory with returnValue first, then callStatus.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureResultU64(
    @JvmField var returnValue: Long = 0.toLong(),
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    fun uniffiSetValue(other: UniffiForeignFutureResultU64) {
        returnValue = other.returnValue
        // Takes the other status object by reference, so both structures then share one status
        // instance.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        returnValue: Long = 0.toLong(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultU64(returnValue, callStatus), Structure.ByValue
}
