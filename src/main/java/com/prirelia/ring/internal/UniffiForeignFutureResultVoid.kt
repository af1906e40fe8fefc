/*
 * Holds only the call status of a foreign future that yields no value, as a one-field JNA
 * structure.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

@Structure.FieldOrder("callStatus")
open class UniffiForeignFutureResultVoid(
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    fun uniffiSetValue(other: UniffiForeignFutureResultVoid) {
        // Shares other's status instance rather than copying its fields.
        callStatus = other.callStatus
    }

    class UniffiByValue(
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ) : UniffiForeignFutureResultVoid(callStatus), Structure.ByValue
}
