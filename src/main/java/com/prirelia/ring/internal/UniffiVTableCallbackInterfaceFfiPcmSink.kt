/*
 * Holds the callback table for FfiPcmSink as a JNA structure: free and clone slots followed by
 * openPart, write, finish and abort, each nullable and defaulting to null.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

/**
 * This order sets each slot's offset in native memory, so it must match the native table, and
 * every name must equal a property name.
 */
@Structure.FieldOrder("uniffiFree", "uniffiClone", "openPart", "write", "finish", "abort")
open class UniffiVTableCallbackInterfaceFfiPcmSink(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var openPart: UniffiCallbackInterfaceFfiPcmSinkMethod0? = null,
    @JvmField var write: UniffiCallbackInterfaceFfiPcmSinkMethod1? = null,
    @JvmField var finish: UniffiCallbackInterfaceFfiPcmSinkMethod2? = null,
    @JvmField var abort: UniffiCallbackInterfaceFfiPcmSinkMethod3? = null,
) : Structure() {
    /**
     * Overwrites all six slots from other, including nulls.
     */
    fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFfiPcmSink) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        openPart = other.openPart
        write = other.write
        finish = other.finish
        abort = other.abort
    }

    /**
     * By-value variant, passing the six slots as one struct.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        openPart: UniffiCallbackInterfaceFfiPcmSinkMethod0? = null,
        write: UniffiCallbackInterfaceFfiPcmSinkMethod1? = null,
        finish: UniffiCallbackInterfaceFfiPcmSinkMethod2? = null,
        abort: UniffiCallbackInterfaceFfiPcmSinkMethod3? = null,
    ) : UniffiVTableCallbackInterfaceFfiPcmSink(
        uniffiFree, uniffiClone, openPart, write, finish, abort,
    ), Structure.ByValue
}
