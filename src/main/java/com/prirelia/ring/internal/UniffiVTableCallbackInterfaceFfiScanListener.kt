package com.prirelia.ring.internal

import com.sun.jna.Structure

/**
 * JNA lays out native memory in this order, so it must match the foreign vtable; reordering makes
 * calls hit the wrong function pointer.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "onDevice", "onScanFailed")
internal open class UniffiVTableCallbackInterfaceFfiScanListener(
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField internal var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField internal var onDevice: UniffiCallbackInterfaceFfiScanListenerMethod0? = null,
    @JvmField internal var onScanFailed: UniffiCallbackInterfaceFfiScanListenerMethod1? = null,
) : Structure() {
    /**
     * Overwrites all four slots, including with nulls from other.
     */
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFfiScanListener) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onDevice = other.onDevice
        onScanFailed = other.onScanFailed
    }
    /**
     * Structure.ByValue makes JNA pass this struct by value instead of as a pointer.
     */
    internal class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onDevice: UniffiCallbackInterfaceFfiScanListenerMethod0? = null,
        onScanFailed: UniffiCallbackInterfaceFfiScanListenerMethod1? = null,
    ) : UniffiVTableCallbackInterfaceFfiScanListener(uniffiFree, uniffiClone, onDevice, onScanFailed), Structure.ByValue
}
