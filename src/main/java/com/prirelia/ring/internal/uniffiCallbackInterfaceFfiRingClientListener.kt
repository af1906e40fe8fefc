/*
 * Lets native code call a Kotlin FfiRingClientListener through a table of three callbacks keyed by
 * a Long handle in FfiConverterTypeFfiRingClientListener.handleMap. The free and clone entries
 * remove or copy handles there. onEvent finds the listener, lifts the event buffer into an
 * FfiRingClientEvent and passes it on inside uniffiTraitInterfaceCall with the given call status.
 * register gives the table to the library.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer

// The table through which the native side calls a Kotlin FfiRingClientListener.
internal object uniffiCallbackInterfaceFfiRingClientListener {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeFfiRingClientListener.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(uniffiHandle: Long): Long = FfiConverterTypeFfiRingClientListener.handleMap.clone(uniffiHandle)
    }

    internal object onEvent : UniffiCallbackInterfaceFfiRingClientListenerMethod0 {
        override fun callback(uniffiHandle: Long, event: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) =
            uniffiTraitInterfaceCall(uniffiCallStatus) {
                FfiConverterTypeFfiRingClientListener.handleMap.get(uniffiHandle).onEvent(FfiConverterTypeFfiRingClientEvent.lift(event))
            }
    }

    internal var vtable = UniffiVTableCallbackInterfaceFfiRingClientListener.UniffiByValue(uniffiFree, uniffiClone, onEvent)

    internal fun register(lib: UniffiLib) {
        lib.uniffi_ring_ffi_fn_init_callback_vtable_ffiringclientlistener(vtable)
    }
}
