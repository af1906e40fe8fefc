/*
 * Holds the callback table for FfiDownloadProgressHandler as a JNA structure of three nullable
 * slots, free, clone and onProgress, whose FieldOrder fixes their native order.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

@Structure.FieldOrder("uniffiFree", "uniffiClone", "onProgress")
open class UniffiVTableCallbackInterfaceFfiDownloadProgressHandler(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var onProgress: UniffiCallbackInterfaceFfiDownloadProgressHandlerMethod0? = null,
) : Structure() {
    /**
     * Copies every slot from other, so a null slot there clears the matching slot here.
     */
    fun uniffiSetValue(
        other: UniffiVTableCallbackInterfaceFfiDownloadProgressHandler,
    ) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        onProgress = other.onProgress
    }

    /**
     * By-value variant for signatures that take the table as a struct, not a pointer.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        onProgress: UniffiCallbackInterfaceFfiDownloadProgressHandlerMethod0? = null,
    ) : UniffiVTableCallbackInterfaceFfiDownloadProgressHandler(uniffiFree, uniffiClone, onProgress), Structure.ByValue
}
