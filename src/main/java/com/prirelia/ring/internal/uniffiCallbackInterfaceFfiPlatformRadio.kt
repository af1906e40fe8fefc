/*
 * Lets the native ring library call Kotlin implementations of FfiPlatformRadio through a table of
 * callbacks. Each entry takes a Long handle and looks up the live object in
 * FfiConverterTypeFfiPlatformRadio.handleMap. After register hands the table over, bindSink,
 * radioSnapshot and cancelToken run synchronously and report failure through a
 * UniffiRustCallStatus the caller supplies. The scan, connect, disconnect, write and notify
 * entries start a coroutine, store its Job in uniffiForeignFutureHandleMap and return at once;
 * their outcome arrives later through the completion callback passed in. The free and clone
 * entries change the handle map entries that every other entry reads.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("UNUSED_EXPRESSION")
internal object uniffiCallbackInterfaceFfiPlatformRadio {
    /**
     * Native code calls this when it gives up a handle. It removes that entry from the shared
     * handle map, so later lookups with the same handle in the methods below no longer find this
     * object.
     */
    object uniffiFree: UniffiCallbackInterfaceFree {
        override fun callback(handle: Long) {
            FfiConverterTypeFfiPlatformRadio.handleMap.remove(handle)
        }
    }

    /**
     * The arguments are positional, so their order must match the parameter order of the
     * UniffiByValue constructor. Keeping the structure in a field of this object keeps it and
     * every callback object it refers to reachable for as long as the object is.
     */
    internal var vtable = UniffiVTableCallbackInterfaceFfiPlatformRadio.UniffiByValue(
        uniffiFree,
        uniffiClone,
        bindSink,
        radioSnapshot,
        startScan,
        stopScan,
        startConnect,
        cancelConnect,
        startDisconnect,
        startWrite,
        startSetNotify,
        cancelToken,
    )

    /**
     * Passes the vtable to the native library. The callbacks below can only be reached from native
     * code once this has run, so it must be called before any FfiPlatformRadio handle is used from
     * there.
     */
    internal fun register(lib: UniffiLib) {
        lib.uniffi_ring_ffi_fn_init_callback_vtable_ffiplatformradio(vtable)
    }

    /**
     * Returns whatever handleMap.clone gives for this handle. Native code then holds a second Long
     * for the same object and must free it separately through uniffiFree.
     */
    object uniffiClone: UniffiCallbackInterfaceClone {
        override fun callback(handle: Long): Long {
            return FfiConverterTypeFfiPlatformRadio.handleMap.clone(handle)
        }
    }

    object bindSink: UniffiCallbackInterfaceFfiPlatformRadioMethod0 {
        override fun callback(uniffiHandle: Long,`sink`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus,) {
            var uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            // The sink argument is a separate handle. It is lifted into an FfiRadioEventSink
            // before being passed to the implementation, so the radio gets a Kotlin object rather
            // than a raw Long.
            var makeCall = {  ->
                uniffiObj.bindSink(
                    FfiConverterTypeFfiRadioEventSink.lift(`sink`),
                )
            }
            // The call returns Unit, so there is nothing to write back and uniffiOutReturn stays
            // untouched.
            var writeReturn = { _: Unit -> }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                // The inner try falls back to an empty string if building the stack trace text
                // itself throws, so the status below can still be filled in.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                // 2 marks an unexpected error
                uniffiCallStatus.code = 2
                // The text is lowered into a buffer for the native caller. On success neither code
                // nor error_buf is assigned, so the status keeps whatever the caller put in it.
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    object radioSnapshot: UniffiCallbackInterfaceFfiPlatformRadioMethod1 {
        override fun callback(uniffiHandle: Long,  uniffiOutReturn: RustBuffer, uniffiCallStatus: UniffiRustCallStatus,) {
            var uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            var makeCall = {  ->
                uniffiObj.radioSnapshot(
                    
                )
            }
            // The snapshot is lowered into a RustBuffer and stored in the out parameter. This
            // happens only when makeCall returns normally, so a throwing implementation leaves
            // uniffiOutReturn unset.
            var writeReturn = { value: FfiRadioSnapshot -> uniffiOutReturn.setValue(FfiConverterTypeFfiRadioSnapshot.lower(value)) }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                // Unlike the asynchronous entries below, which report e.toString(), the
                // synchronous ones send the full stack trace text.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

    /**
     * Returns to native code as soon as the coroutine is launched. The scan outcome is reported
     * later, and only once, through uniffiFutureCallback. The uniffiCallbackData value is passed
     * back unchanged so the caller can match the completion to its request.
     */
    object startScan: UniffiCallbackInterfaceFfiPlatformRadioMethod2 {
        override fun callback(
            uniffiHandle: Long,
            scanId: Long,
            filter: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            // The lifts run inside the lambda, which means inside the coroutine. scanId goes from
            // Long to ULong and the filter buffer to FfiScanFilter, so a failure while converting
            // is caught by the try below like any other exception.
            val makeCall = suspend {  ->
                uniffiObj.startScan(
                    FfiConverterULong.lift(scanId),
                    FfiConverterTypeFfiScanFilter.lift(filter),
                )
            }
            // Builds a result from a freshly constructed status with no fields assigned. write()
            // copies the JNA structure's fields into native memory before it is passed by value.
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            // Wraps the status it is given, carrying code 1 or 2 and an error buffer, into the
            // result type the completion callback expects.
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            // The Job returned by launch is stored here, and the resulting Long is what native
            // code gets back to refer to this pending call.
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        // 1 marks a declared error, 2 an unexpected one
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        // Leaving the coroutine here keeps uniffiHandleSuccess from also running.
                        // Each path therefore invokes the completion callback exactly once.
                        return@launch
                    }
                    uniffiHandleSuccess(result)
                }
            )
            // Writes the Job handle, together with uniffiForeignFutureDroppedCallbackImpl, into
            // the out-struct. The native caller receives both synchronously, while the coroutine
            // may still be running.
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Same asynchronous shape as startScan, but with no arguments to lift. Failures are reported
     * with the same code 1 or code 2 split.
     */
    object stopScan: UniffiCallbackInterfaceFfiPlatformRadioMethod3 {
        override fun callback(
            uniffiHandle: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            val makeCall = suspend {  ->
                uniffiObj.stopScan(
                    
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    uniffiHandleSuccess(result)
                }
            )
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Lifts five arguments before calling the implementation. token goes Long to ULong, the two
     * string buffers to Strings, characteristicUuids to a sequence of strings, and discoverDelayMs
     * from Int to UInt.
     */
    object startConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod4 {
        override fun callback(
            uniffiHandle: Long,
            token: Long,
            deviceId: RustBuffer.ByValue,
            serviceUuid: RustBuffer.ByValue,
            characteristicUuids: RustBuffer.ByValue,
            discoverDelayMs: Int,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            val makeCall = suspend {  ->
                uniffiObj.startConnect(
                    FfiConverterULong.lift(token),
                    FfiConverterString.lift(deviceId),
                    FfiConverterString.lift(serviceUuid),
                    FfiConverterSequenceString.lift(characteristicUuids),
                    FfiConverterUInt.lift(discoverDelayMs),
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        // A CancellationException thrown from inside makeCall is a
                        // kotlin.Exception and not an FfiException, so it is reported through the
                        // completion callback with code 2 like any other unexpected failure.
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    // Reached only when startConnect returned normally. The completion then
                    // carries the fresh, unassigned status built in uniffiHandleSuccess.
                    uniffiHandleSuccess(result)
                }
            )
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Asynchronous cancellation keyed by device id, unlike cancelToken at the end of this object,
     * which is synchronous and keyed by a numeric token.
     */
    object cancelConnect: UniffiCallbackInterfaceFfiPlatformRadioMethod5 {
        override fun callback(
            uniffiHandle: Long,
            deviceId: RustBuffer.ByValue,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            // Only the device id buffer is lifted, to a String, before the suspend call.
            val makeCall = suspend {  ->
                uniffiObj.cancelConnect(
                    FfiConverterString.lift(deviceId),
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    uniffiHandleSuccess(result)
                }
            )
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Takes a device id plus a teardownId lifted from Long to ULong. Both reach the implementation
     * inside the coroutine, and the result comes back through the same completion path as the
     * other asynchronous entries.
     */
    object startDisconnect: UniffiCallbackInterfaceFfiPlatformRadioMethod6 {
        override fun callback(
            uniffiHandle: Long,
            deviceId: RustBuffer.ByValue,
            teardownId: Long,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            val makeCall = suspend {  ->
                uniffiObj.startDisconnect(
                    FfiConverterString.lift(deviceId),
                    FfiConverterULong.lift(teardownId),
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    uniffiHandleSuccess(result)
                }
            )
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * The payload buffer is lifted to a ByteArray and the withoutResponse Byte to a Boolean
     * through FfiConverterBoolean. The token is lifted to ULong as in startConnect.
     */
    object startWrite: UniffiCallbackInterfaceFfiPlatformRadioMethod7 {
        override fun callback(
            uniffiHandle: Long,
            token: Long,
            characteristicUuid: RustBuffer.ByValue,
            bytes: RustBuffer.ByValue,
            withoutResponse: Byte,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            val makeCall = suspend {  ->
                uniffiObj.startWrite(
                    FfiConverterULong.lift(token),
                    FfiConverterString.lift(characteristicUuid),
                    FfiConverterByteArray.lift(bytes),
                    FfiConverterBoolean.lift(withoutResponse),
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    uniffiHandleSuccess(result)
                }
            )
            // As in every asynchronous entry, this runs before the coroutine necessarily finishes,
            // so native code must not treat the return of this callback as completion of the
            // write.
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Lifts the characteristic and CCCD UUID buffers to Strings, and the enabled Byte to a
     * Boolean, before calling the implementation inside the coroutine.
     */
    object startSetNotify: UniffiCallbackInterfaceFfiPlatformRadioMethod8 {
        override fun callback(
            uniffiHandle: Long,
            token: Long,
            characteristicUuid: RustBuffer.ByValue,
            cccdUuid: RustBuffer.ByValue,
            enabled: Byte,
            uniffiFutureCallback: UniffiForeignFutureCompleteVoid,
            uniffiCallbackData: Long,
            uniffiOutReturn: UniffiForeignFutureDroppedCallbackStruct,
        ) {
            val uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            val makeCall = suspend {  ->
                uniffiObj.startSetNotify(
                    FfiConverterULong.lift(token),
                    FfiConverterString.lift(characteristicUuid),
                    FfiConverterString.lift(cccdUuid),
                    FfiConverterBoolean.lift(enabled),
                )
            }
            val uniffiHandleSuccess = { _: Unit ->
                val uniffiResult = UniffiForeignFutureResultVoid.UniffiByValue(UniffiRustCallStatus.ByValue())
                uniffiResult.write()
                uniffiFutureCallback.callback(uniffiCallbackData, uniffiResult)
            }
            val uniffiHandleError = { callStatus: UniffiRustCallStatus.ByValue ->
                uniffiFutureCallback.callback(uniffiCallbackData, UniffiForeignFutureResultVoid.UniffiByValue(callStatus))
            }
            val uniffiDroppedCallbackHandle = uniffiForeignFutureHandleMap.insert(
                GlobalScope.launch {
                    val result = try {
                        makeCall()
                    } catch (e: kotlin.Exception) {
                        if (e is FfiException) {
                            uniffiHandleError(UniffiRustCallStatus.create(1, FfiConverterTypeFfiError.lower(e)))
                        } else {
                            uniffiHandleError(UniffiRustCallStatus.create(2, FfiConverterString.lower(e.toString())))
                        }
                        return@launch
                    }
                    // Success and error reporting match the other asynchronous entries: a fresh
                    // status on success, code 1 or 2 on failure.
                    uniffiHandleSuccess(result)
                }
            )
            uniffiOutReturn.uniffiSetValue(UniffiForeignFutureDroppedCallbackStruct(uniffiDroppedCallbackHandle, uniffiForeignFutureDroppedCallbackImpl))
        }
    }

    /**
     * Synchronous, like bindSink: the Long value is lifted to ULong and the call finishes before
     * this callback returns. Only exceptions are turned into code 2 in the caller's status.
     */
    object cancelToken: UniffiCallbackInterfaceFfiPlatformRadioMethod9 {
        override fun callback(uniffiHandle: Long,`value`: Long, uniffiOutReturn: Pointer, uniffiCallStatus: UniffiRustCallStatus,) {
            var uniffiObj = FfiConverterTypeFfiPlatformRadio.handleMap.get(uniffiHandle)
            var makeCall = {  ->
                uniffiObj.cancelToken(
                    FfiConverterULong.lift(`value`),
                )
            }
            var writeReturn = { _: Unit -> }
            try {
                writeReturn(makeCall())
            } catch (e: kotlin.Exception) {
                // As in bindSink, the caller sees the stack trace text, or an empty string if
                // producing it fails.
                val err = try { e.stackTraceToString() } catch (_: Throwable) { "" }
                uniffiCallStatus.code = 2
                uniffiCallStatus.error_buf = FfiConverterString.lower(err)
            }
        }
    }

}
