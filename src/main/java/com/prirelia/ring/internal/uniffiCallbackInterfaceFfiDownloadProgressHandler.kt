/*
 * Lets native code call a Kotlin FfiDownloadProgressHandler through a table of three callbacks,
 * each naming the handler by a Long handle in
 * FfiConverterTypeFfiDownloadProgressHandler.handleMap. The free entry drops a handle and the
 * clone entry returns a copy of one. onProgress looks up the handler, lifts the progress buffer
 * into an FfiDownloadProgress and calls it. register hands the table to the library's init
 * function, which has to happen before native code can call through it.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer

// The table through which the native side calls a Kotlin FfiDownloadProgressHandler.
internal object uniffiCallbackInterfaceFfiDownloadProgressHandler {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeFfiDownloadProgressHandler.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(uniffiHandle: Long): Long = FfiConverterTypeFfiDownloadProgressHandler.handleMap.clone(uniffiHandle)
    }

    internal object onProgress : UniffiCallbackInterfaceFfiDownloadProgressHandlerMethod0 {
        override fun callback(uniffiHandle: Long, progress: RustBuffer.ByValue, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus) =
            uniffiTraitInterfaceCall(uniffiCallStatus) {
                FfiConverterTypeFfiDownloadProgressHandler.handleMap.get(uniffiHandle).onProgress(FfiConverterTypeFfiDownloadProgress.lift(progress))
            }
    }

    internal var vtable = UniffiVTableCallbackInterfaceFfiDownloadProgressHandler.UniffiByValue(uniffiFree, uniffiClone, onProgress)

    internal fun register(lib: UniffiLib) {
        lib.uniffi_ring_ffi_fn_init_callback_vtable_ffidownloadprogresshandler(vtable)
    }
}
