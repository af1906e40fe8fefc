/*
 * Holds the callback table for FfiRingClientListener as a JNA structure of free, clone and onEvent
 * slots, in that native order.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onEvent")
open class UniffiVTableCallbackInterfaceFfiRingClientListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onEvent: UniffiCallbackInterfaceFfiRingClientListenerMethod0? = null,
) : Structure() {
    /**
     * Replaces all three slots with other's, nulls included.
     */
    fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFfiRingClientListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onEvent = other.onEvent
    }

    /**
     * By-value variant for passing the table as a struct instead of a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onEvent: UniffiCallbackInterfaceFfiRingClientListenerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceFfiRingClientListener(uniffiFree, uniffiClone, onEvent), Structure.ByValue
}
