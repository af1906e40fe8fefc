/*
 * Lets native code call a Kotlin FfiScanListener through a table of four callbacks keyed by a Long
 * handle in FfiConverterTypeFfiScanListener.handleMap. The free and clone entries remove or copy
 * handles. onDevice and onScanFailed each find the listener, lift their buffer arguments and call
 * it inside uniffiTraitInterfaceCall. register passes the table to the library's init function.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer

// The table through which the native side calls a Kotlin FfiScanListener.
internal object uniffiCallbackInterfaceFfiScanListener {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeFfiScanListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(uniffiHandle: Long): Long = FfiConverterTypeFfiScanListener.handleMap.clone(uniffiHandle)
    }

    internal object onDevice : UniffiCallbackInterfaceFfiScanListenerMethod0 {
        override fun callback(uniffiHandle: Long, device: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) =
            uniffiTraitInterfaceCall(uniffiCallStatus) {
                FfiConverterTypeFfiScanListener.handleMap.get(uniffiHandle).onDevice(FfiConverterTypeFfiScanDevice.lift(device))
            }
    }

    internal object onScanFailed : UniffiCallbackInterfaceFfiScanListenerMethod1 {
        override fun callback(uniffiHandle: Long, requestId: Long, reason: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) =
            uniffiTraitInterfaceCall(uniffiCallStatus) {
                // requestId arrives as a signed Long and is lifted to ULong, and reason is lifted
                // from its buffer to a String, before the listener runs.
                FfiConverterTypeFfiScanListener.handleMap.get(uniffiHandle).onScanFailed(FfiConverterULong.lift(requestId), FfiConverterString.lift(reason))
            }
    }

    internal var vtable = UniffiVTableCallbackInterfaceFfiScanListener.UniffiByValue(uniffiFree, uniffiClone, onDevice, onScanFailed)

    internal fun register(lib: UniffiLib) {
        lib.uniffi_ring_ffi_fn_init_callback_vtable_ffiscanlistener(vtable)
    }
}
