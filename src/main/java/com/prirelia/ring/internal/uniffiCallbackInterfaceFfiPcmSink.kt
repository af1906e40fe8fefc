/*
 * Connects a native library's calls to a Kotlin PCM sink object. Each nested object fills one
 * callback slot: it looks up the Kotlin object by its Long handle in
 * FfiConverterTypeFfiPcmSink.handleMap, converts the native arguments and calls the matching
 * method. openPart and write run synchronously and report failures by writing a code and error
 * buffer into the call status they receive. finish and abort start a coroutine on GlobalScope,
 * return a handle to that job at once, and later report the outcome through the completion
 * callback. vtable gathers all six slots, and register passes it to the library's init function.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("INTERNAL_PLATFORM_CLASS_MEMBER_REDECLARATION")
internal object uniffiCallbackInterfaceFfiPcmSink {
    internal object uniffiFree : UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            // Drops the handle's entry from the map, so that handle no longer resolves to the
            // sink.
            FfiConverterTypeFfiPcmSink.handleMap.remove(handle)
        }
    }

    internal object uniffiClone : UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            // Returns whatever new handle the map's clone produces for the same entry.
            return FfiConverterTypeFfiPcmSink.handleMap.clone(handle)
        }
    }

    internal object openPart : UniffiCallbackInterfaceFfiPcmSinkMethod0 {
        override fun callback(
            `uniffiHandle`: Long,
            `segmentId`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            // The lookup runs outside the try below, so an exception here is not written into
            // uniffiCallStatus.
            val uniffiObj =
                FfiConverterTypeFfiPcmSink.handleMap.get(uniffiHandle)
            fun makeCall() {
                uniffiObj.`openPart`(
                    FfiConverterString.lift(`segmentId`),
                )
            }

            // openPart returns Unit, so nothing is written through uniffiOutReturn.
            fun writeReturn(uniffiOutValue: Unit) {
            }

            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                // An FfiException gets code 1 and its lowered FfiError form. Any other exception
                // gets code 2 and a string. For example, an IllegalStateException becomes code 2
                // with its stack trace as text.
                if (e is FfiException) {
                    uniffiCallStatus.code = 1.toByte()
                    uniffiCallStatus.error_buf = FfiConverterTypeFfiError.lower(e)
                } else {
                    // If building the stack trace itself throws, the error is still reported, with
                    // an empty message.
                    val message = try {
                        e.stackTraceToString()
                    } catch (ignored: Throwable) {
                        ""
                    }
                    uniffiCallStatus.code = 2.toByte()
                    uniffiCallStatus.error_buf = FfiConverterString.lower(message)
                }
            }
        }
    }

    internal object write : UniffiCallbackInterfaceFfiPcmSinkMethod1 {
        override fun callback(
            `uniffiHandle`: Long,
            `frames`: RustBuffer.ByValue,
            uniffiOutReturn: Pointer,
            uniffiCallStatus: UniffiRustCallStatus,
        ) {
            val uniffiObj =
                FfiConverterTypeFfiPcmSink.handleMap.get(uniffiHandle)
            fun makeCall() {
                // The frames buffer is lifted into a sequence of Short values before it reaches
                // the sink.
                uniffiObj.`write`(
                    FfiConverterSequenceShort.lift(`frames`),
                )
            }

            fun writeReturn(uniffiOutValue: Unit) {
            }

            // Any failure is reported as an unexpected error
            try {
                writeReturn(makeCall())
            } catch (e: Exception) {
                val message = try {
                    e.stackTraceToString()
                } catch (ignored: Throwable) {
                    ""
                }
                uniffiCallStatus.code = 2.toByte()
                uniffiCallStatus.error_buf = FfiConverterString.lower(message)
            }
        }
    }

    internal object finish : UniffiCallbackInterfaceFfiPcmSinkMethod2 {
        override fun callback(
            `uniffiHandle`: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj =
                FfiConverterTypeFfiPcmSink.handleMap.get(uniffiHandle)
            // Launching returns at once, so the native caller is not blocked. The result arrives
            // later, through uniffiFutureCallback paired with uniffiCallbackData.
            val scope = GlobalScope
            val job = scope.launch {
                try {
                    uniffiObj.`finish`()
                } catch (e: Exception) {
                    uniffiFutureCallback.callback(
                        uniffiCallbackData,
                        UniffiForeignFutureResultVoid.UniffiByValue(
                            if (e is FfiException) {
                                UniffiRustCallStatus.create(1.toByte(), FfiConverterTypeFfiError.lower(e))
                            } else {
                                // Unlike the synchronous slots, this path sends e.toString()
                                // rather than the full stack trace.
                                UniffiRustCallStatus.create(2.toByte(), FfiConverterString.lower(e.toString()))
                            },
                        )
                    )
                    // Returning here keeps the success callback below from also firing after an
                    // error has been reported.
                    return@launch
                }
                // The success result carries a default-constructed status with no error buffer
                // filled in.
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(
                    UniffiRustCallStatus.ByValue(),
                )
                // JNA's Structure.write copies the Kotlin field values into native memory before
                // the struct is handed over.
                uniffiResult.write()
                uniffiFutureCallback.callback(
                    uniffiCallbackData,
                    uniffiResult,
                )
            }
            // The job is stored under a new handle. That handle, paired with
            // uniffiForeignFutureDroppedCallbackImpl, goes back through uniffiOutReturn so native
            // code can refer to the job later.
            val handle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    handle,
                    uniffiForeignFutureDroppedCallbackImpl,
                ),
            )
        }
    }

    /**
     * Follows the same asynchronous pattern as finish, calling abort on the sink instead.
     */
    internal object abort : UniffiCallbackInterfaceFfiPcmSinkMethod3 {
        override fun callback(
            `uniffiHandle`: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj =
                FfiConverterTypeFfiPcmSink.handleMap.get(uniffiHandle)
            val scope = GlobalScope
            val job = scope.launch {
                try {
                    uniffiObj.`abort`()
                } catch (e: Exception) {
                    uniffiFutureCallback.callback(
                        uniffiCallbackData,
                        UniffiForeignFutureResultVoid.UniffiByValue(
                            if (e is FfiException) {
                                UniffiRustCallStatus.create(1.toByte(), FfiConverterTypeFfiError.lower(e))
                            } else {
                                UniffiRustCallStatus.create(2.toByte(), FfiConverterString.lower(e.toString()))
                            },
                        )
                    )
                    return@launch
                }
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(
                    UniffiRustCallStatus.ByValue(),
                )
                uniffiResult.write()
                uniffiFutureCallback.callback(
                    uniffiCallbackData,
                    uniffiResult,
                )
            }
            val handle = uniffiForeignFutureHandleMap.insert(job)
            uniffiOutReturn.uniffiSetValue(
                UniffiForeignFutureDroppedCallbackStruct(
                    handle,
                    uniffiForeignFutureDroppedCallbackImpl,
                ),
            )
        }
    }

    /**
     * Slots are passed in this order: free, clone, then the four sink methods, matching the
     * Method0 to Method3 interfaces they implement.
     */
    internal var vtable =
        UniffiVTableCallbackInterfaceFfiPcmSink.UniffiByValue(
            uniffiFree,
            uniffiClone,
            openPart,
            write,
            finish,
            abort,
        )

    // FFI function to register the vtable
    internal fun register(lib: UniffiLib) {
        // Hands the assembled vtable to the native library.
        lib.uniffi_ring_ffi_fn_init_callback_vtable_ffipcmsink(vtable)
    }
}
