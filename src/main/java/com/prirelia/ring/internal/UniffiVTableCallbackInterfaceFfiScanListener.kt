/*
 * A JNA structure laid out as a native table of four callback slots, for freeing or cloning a
 * listener handle and for a found device or a failed scan; a by-value subclass carries the same
 * slots.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

/**
 * JNA lays the fields out in this order, so it must match the native layout.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onDevice", "onScanFailed")
open class UniffiVTableCallbackInterfaceFfiScanListener(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onDevice: UniffiCallbackInterfaceFfiScanListenerMethod0? = null,
    @JvmField var onScanFailed: UniffiCallbackInterfaceFfiScanListenerMethod1? = null,
) : Structure() {
    /**
     * Overwrites all four slots with the other table's callbacks.
     */
    fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFfiScanListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onDevice = other.onDevice
        onScanFailed = other.onScanFailed
    }
    /**
     * Marking it Structure.ByValue makes JNA pass a copy of the struct rather than a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onDevice: UniffiCallbackInterfaceFfiScanListenerMethod0? = null,
        onScanFailed: UniffiCallbackInterfaceFfiScanListenerMethod1? = null,
    ) : UniffiVTableCallbackInterfaceFfiScanListener(uniffiFree, uniffiClone, onDevice, onScanFailed), Structure.ByValue
}
