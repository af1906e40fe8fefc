/*
 * Holds the callback table for FfiPlatformRadio as a JNA structure of twelve nullable slots: free
 * and clone first, then bindSink, radioSnapshot, startScan, stopScan, startConnect, cancelConnect,
 * startDisconnect, startWrite, startSetNotify and cancelToken. Every slot defaults to null, so a
 * table built with no arguments holds no callable entries until its fields are set, whether
 * through the constructor, by direct assignment, or by uniffiSetValue copying another table.
 */
package com.prirelia.ring.internal

import com.sun.jna.Structure

/**
 * FieldOrder fixes each slot's native offset; inserting, removing or reordering a name here shifts
 * every later slot, so the list must track the native table and name only existing properties.
 */
@Structure.FieldOrder(
    "uniffiFree", "uniffiClone",
    "bindSink", "radioSnapshot", "startScan", "stopScan",
    "startConnect", "cancelConnect", "startDisconnect",
    "startWrite", "startSetNotify", "cancelToken",
)
open class UniffiVTableCallbackInterfaceFfiPlatformRadio(
    @JvmField var uniffiFree: UniffiCallbackInterfaceFree? = null,
    @JvmField var uniffiClone: UniffiCallbackInterfaceClone? = null,
    @JvmField var bindSink: UniffiCallbackInterfaceFfiPlatformRadioMethod0? = null,
    @JvmField var radioSnapshot: UniffiCallbackInterfaceFfiPlatformRadioMethod1? = null,
    @JvmField var startScan: UniffiCallbackInterfaceFfiPlatformRadioMethod2? = null,
    @JvmField var stopScan: UniffiCallbackInterfaceFfiPlatformRadioMethod3? = null,
    @JvmField var startConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod4? = null,
    @JvmField var cancelConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod5? = null,
    @JvmField var startDisconnect: UniffiCallbackInterfaceFfiPlatformRadioMethod6? = null,
    @JvmField var startWrite: UniffiCallbackInterfaceFfiPlatformRadioMethod7? = null,
    @JvmField var startSetNotify: UniffiCallbackInterfaceFfiPlatformRadioMethod8? = null,
    @JvmField var cancelToken: UniffiCallbackInterfaceFfiPlatformRadioMethod9? = null,
) : Structure() {
    /**
     * Copies all twelve slots from other, including nulls, and shares the same callback objects
     * rather than duplicating them.
     */
    fun uniffiSetValue(other: UniffiVTableCallbackInterfaceFfiPlatformRadio) {
        uniffiFree = other.uniffiFree
        uniffiClone = other.uniffiClone
        bindSink = other.bindSink
        radioSnapshot = other.radioSnapshot
        startScan = other.startScan
        stopScan = other.stopScan
        startConnect = other.startConnect
        cancelConnect = other.cancelConnect
        startDisconnect = other.startDisconnect
        startWrite = other.startWrite
        startSetNotify = other.startSetNotify
        cancelToken = other.cancelToken
    }

    /**
     * By-value variant whose constructor forwards the twelve slots by position to the open class,
     * so the argument order here must stay aligned with the parent's parameters.
     */
    class UniffiByValue(
        uniffiFree: UniffiCallbackInterfaceFree? = null,
        uniffiClone: UniffiCallbackInterfaceClone? = null,
        bindSink: UniffiCallbackInterfaceFfiPlatformRadioMethod0? = null,
        radioSnapshot: UniffiCallbackInterfaceFfiPlatformRadioMethod1? = null,
        startScan: UniffiCallbackInterfaceFfiPlatformRadioMethod2? = null,
        stopScan: UniffiCallbackInterfaceFfiPlatformRadioMethod3? = null,
        startConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod4? = null,
        cancelConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod5? = null,
        startDisconnect: UniffiCallbackInterfaceFfiPlatformRadioMethod6? = null,
        startWrite: UniffiCallbackInterfaceFfiPlatformRadioMethod7? = null,
        startSetNotify: UniffiCallbackInterfaceFfiPlatformRadioMethod8? = null,
        cancelToken: UniffiCallbackInterfaceFfiPlatformRadioMethod9? = null,
    ) : UniffiVTableCallbackInterfaceFfiPlatformRadio(
        uniffiFree, uniffiClone, bindSink, radioSnapshot, startScan, stopScan,
        startConnect, cancelConnect, startDisconnect, startWrite, startSetNotify, cancelToken,
    ), Structure.ByValue
}
