/*
 * Wraps a native ring-client handle behind Kotlin methods, each of which borrows the handle
 * through callWithHandle and passes it to a matching UniffiLib entry point. One AtomicLong
 * counter, shared by every call, starts at 1 for the object itself; each call in progress adds
 * one, and destroy or close removes the initial one, so cleanable.clean() is reached only when the
 * count falls to zero. Suspend methods get a Rust future from the entry point and hand it to
 * uniffiRustCallAsync with poll, complete and free functions for its FFI result type, a lift
 * function and FfiException.ErrorHandler. The non-suspend methods audioQueueCapacity,
 * clearListener and droppedAudioFrames instead fill a UniffiRustCallStatus, check it, and return
 * or lift the raw value directly.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Reference-counted owner of one native handle: Disposable and AutoCloseable both end in
 * destroy(), and every FfiRingClientInterface method routes through callWithHandle so the handle
 * cannot be cleaned while a call is using it.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface
{

    // Takes ownership of a handle from native code and registers a UniffiCleanAction for it; that
    // action is what cleanable.clean() later triggers, so the pointer must not be owned by any
    // other wrapper.
    internal constructor(pointer: Long) {
        this.handle = pointer
        // The registration result is kept in cleanable so destroy and callWithHandle can trigger
        // the action explicitly once the counter reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Creates an instance that is not backed by a Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // With handle 0 and no cleanable, the counter still works as usual, but every
        // `cleanable?.clean()` becomes a no-op, and subclasses that override uniffiCloneHandle
        // decide what handle the calls receive.
        this.handle = 0
        this.cleanable = null
    }

    // Raw native handle, fixed at construction; it is never cleared after destroy, so only
    // callCounter tells whether it may still be used.
    val handle: Long
    // Null only for the NoHandle constructor; the safe-call on it is what lets that instance go
    // through destroy without any native cleanup.
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1, the object's own reference; it reaches 0 only after destroy has removed that
    // reference and every callWithHandle in progress has finished. Example: counter 1, two
    // concurrent calls raise it to 3, destroy drops it to 2, the first call ends at 1 and the
    // second ends at 0 and runs clean().
    private val callCounter = AtomicLong(1)

    // Returns the stored handle unchanged here; it is open, so a subclass can supply a different
    // handle per call, and callWithHandle always asks this method rather than reading handle
    // directly.
    open protected fun uniffiCloneHandle(): Long {
        return handle
    }

    // Guarded by wasDestroyed so the initial count of 1 is removed at most once; a second destroy
    // or close does nothing. If calls are still running, the counter stays above zero and the
    // clean is left to the last call's finally block.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached here only when no call holds the handle at the moment of destruction.
                cleanable?.clean()
            }
        }
    }

    // Synchronized on the instance, so concurrent close calls are serialized; the single-decrement
    // rule itself comes from the compareAndSet in destroy, which makes a repeat close harmless and
    // lets the object work with use { }.
    @Synchronized
    override fun close() {
        destroy()
    }

    // Inline so block can be a suspend-free lambda that returns any value. The loop only checks
    // the counter, not wasDestroyed, so after destroy a new call still succeeds while another call
    // keeps the count above zero, and fails once it has hit zero.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Re-read on each retry, because another thread's increment, decrement or destroy
            // makes the compareAndSet below fail and the checks must be made against the fresh
            // value.
            val c = this.callCounter.get()
            // Zero means the count has been fully released and clean() has already been reached,
            // so the handle must not be passed on.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count and break the zero test,
            // so the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block runs while this call's extra count is held; for suspend methods the block
            // only starts the native call and returns a future, so the count is released as soon
            // as that future exists, not when it completes.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only if destroy ran while this call was in progress, making this call
                // the last holder.
                cleanable?.clean()
            }
        }
    }

    // The native call returns an i8 future, polled, completed and freed through the i8 entry
    // points and turned into Boolean by FfiConverterBoolean; a failure reported by the future
    // surfaces as FfiException through FfiException.ErrorHandler.
    @Throws(FfiException::class)
    override suspend fun accelerationShimi(): Boolean {
        // callWithHandle is evaluated before uniffiRustCallAsync starts, so a fully destroyed
        // object throws IllegalStateException here, before any future is created or awaited.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // The Long argument is passed through FfiConverterULong.lower, and the result arrives as a
    // RustBuffer that FfiConverterTypeFfiSystemControlInfo.lift decodes into a record.
    @Throws(FfiException::class)
    override suspend fun appBindDevice(l: Long): FfiSystemControlInfo {
        // Poll, complete and free must all use the rust_buffer variants to match the future type
        // the native method returns; mixing variants would read the future's result with the wrong
        // layout.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device(
        uniffiHandle,
        FfiConverterULong.lower(l),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiSystemControlInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Same shape as appBindDevice but with two Long arguments, each lowered separately with
    // FfiConverterULong in the order given; the result is decoded into FfiSystemControlInfo.
    @Throws(FfiException::class)
    override suspend fun appConnectDevice(l: Long, l1: Long): FfiSystemControlInfo {
        // The lowered arguments are built inside the callWithHandle block, so conversion errors
        // occur while the count is held and are still balanced by the finally decrement.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device(
        uniffiHandle,
        FfiConverterULong.lower(l),
        FfiConverterULong.lower(l1),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiSystemControlInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Takes the same two Long arguments and returns the same FfiSystemControlInfo record as
    // appConnectDevice, but calls the native app_refresh_device entry point.
    @Throws(FfiException::class)
    override suspend fun appRefreshDevice(l: Long, l1: Long): FfiSystemControlInfo {
        // The result RustBuffer is lifted only after the future completes; the free function
        // releases the future itself once the result has been taken.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device(
        uniffiHandle,
        FfiConverterULong.lower(l),
        FfiConverterULong.lower(l1),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiSystemControlInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Blocking call: the counter is held for the whole native call, and the u32-level result is
    // lifted to UInt only after callWithHandle has returned.
    override fun audioQueueCapacity(): UInt {
        return FfiConverterUInt.lift(
    callWithHandle {
    // A fresh status per call; the native function records success or failure in it instead of
    // throwing across the boundary.
    val _status = UniffiRustCallStatus()
    val result = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_audio_queue_capacity(
        it, _status)
    // Checks the status before result is used; UniffiNullRustCallStatusErrorHandler is passed here
    // and the method declares no FfiException.
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    // The raw value is the lambda's result, which callWithHandle returns for
    // FfiConverterUInt.lift.
    result
    }
        )
    }
    

    
    // Returns Boolean from an i8 future like accelerationShimi and has no arguments besides the
    // handle.
    @Throws(FfiException::class)
    override suspend fun clearHardLine(): Boolean {
        // The future is created while the count is held, then awaited by uniffiRustCallAsync after
        // the count has been released.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    // Blocking and returns nothing; the only observable outcome is whether uniffiCheckCallStatus
    // accepts the status, and the count is held only for the duration of the native call.
    override fun `clearListener`() {
        // The lambda's value is discarded, so callWithHandle is used purely for the lifetime
        // guard.
        callWithHandle {
    // Filled by the native call and inspected right after it.
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_clear_listener(
        it, _status)
    // Checked while still inside callWithHandle, so the count is released only after the status
    // has been examined.
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
    }
    

    
    // Uses the void future functions and a lift that just returns Unit, so the caller learns only
    // whether the call completed or threw FfiException.
    @Throws(FfiException::class)
    override suspend fun closeTouchTest(): Unit {
        // No arguments besides the handle are lowered; the future is awaited after the count is
        // released.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_close_touch_test(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Sends a Long, lowered with FfiConverterULong, and a ByteArray, lowered with
    // FfiConverterByteArray, and decodes the RustBuffer result into FfiLoopbackRateResult.
    @Throws(FfiException::class)
    override suspend fun communicationLoopbackRate(l: Long, bs: ByteArray): FfiLoopbackRateResult {
        // The ByteArray is lowered at the moment the call starts, inside callWithHandle; the
        // future then completes independently of the Kotlin array.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_loopback_rate(
        uniffiHandle,
        FfiConverterULong.lower(l),
        FfiConverterByteArray.lower(bs),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiLoopbackRateResult.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Two Long arguments lowered with FfiConverterULong; the result is void, so completion or
    // FfiException is all the caller receives.
    @Throws(FfiException::class)
    override suspend fun communicationUploadSpeed(l: Long, l1: Long): Unit {
        // The void poll, complete and free trio must match the unit-returning native method.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_upload_speed(
        uniffiHandle,
        FfiConverterULong.lower(l),
        FfiConverterULong.lower(l1),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // The String is lowered with FfiConverterString before the native call; the call completes
    // with no value, and failures arrive as FfiException.
    @Throws(FfiException::class)
    override suspend fun connect(s: String): Unit {
        // A destroyed object fails here with IllegalStateException rather than FfiException, since
        // callWithHandle checks the counter before the string is lowered.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_connect(
        uniffiHandle,
        FfiConverterString.lower(s),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Lowers one String and awaits a void future; the caller sees only success or FfiException.
    @Throws(FfiException::class)
    override suspend fun deleteFile(s: String): Unit {
        // Same lowering and void-future handling as connect, with a different native entry point.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_delete_file(
        uniffiHandle,
        FfiConverterString.lower(s),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // No arguments beyond the handle; this method does not call destroy, so the Kotlin object and
    // its counter stay usable after it completes.
    @Throws(FfiException::class)
    override suspend fun disconnect(): Unit {
        // Awaited through the void future functions, with Unit as the lifted result.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_disconnect(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Void result, so any data produced by the native side is not returned through this call.
    @Throws(FfiException::class)
    override suspend fun downloadAllFiles(): Unit {
        // The counter is held only while the future is created, however long the awaited operation
        // then takes.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_all_files(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Lowers one String and returns Unit on success; errors come back as FfiException through the
    // error handler.
    @Throws(FfiException::class)
    override suspend fun downloadFile(s: String): Unit {
        // Identical structure to deleteFile and connect apart from the native entry point.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file(
        uniffiHandle,
        FfiConverterString.lower(s),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Lowers a String and an FfiDownloadProgressHandler in that order, and decodes the RustBuffer
    // result into FfiDownloadedRingAudio.
    @Throws(FfiException::class)
    override suspend fun downloadFileFull(s: String, handler: FfiDownloadProgressHandler): FfiDownloadedRingAudio {
        // The handler is lowered with FfiConverterTypeFfiDownloadProgressHandler inside the
        // callWithHandle block, alongside the string.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(
        uniffiHandle,
        FfiConverterString.lower(s),FfiConverterTypeFfiDownloadProgressHandler.lower(handler),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiDownloadedRingAudio.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Blocking like audioQueueCapacity, but the raw value is lifted with FfiConverterULong, giving
    // a ULong.
    override fun droppedAudioFrames(): ULong {
        return FfiConverterULong.lift(
    callWithHandle {
    // Per-call status, examined immediately after the native call returns.
    val _status = UniffiRustCallStatus()
    val result = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_dropped_audio_frames(
        it, _status)
    // Failure is detected here before result escapes the lambda.
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    // Returned from callWithHandle, then lifted outside it.
    result
    }
        )
    }
    

    
    // No arguments besides the handle and a void result; completion or FfiException is the only
    // outcome.
    @Throws(FfiException::class)
    override suspend fun formatFs(): Unit {
        // Uses the void poll, complete and free entry points.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_format_fs(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result with FfiConverterSequenceTypeFfiAlarmClockRecord, producing a
    // List of FfiAlarmClockRecord that may be empty.
    @Throws(FfiException::class)
    override suspend fun getAlarmClock(): List<FfiAlarmClockRecord> {
        // The whole list is decoded from one buffer after the future completes.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_alarm_clock(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterSequenceTypeFfiAlarmClockRecord.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // The result travels as an i8 future but is lifted with FfiConverterUByte, so the caller
    // receives it as an unsigned byte.
    @Throws(FfiException::class)
    override suspend fun getBattery(): UByte {
        // Poll, complete and free use the i8 variants, matching the single-byte native result.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterUByte.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into an FfiBatteryStatus record, unlike getBattery, which
    // returns a single UByte.
    @Throws(FfiException::class)
    override suspend fun getBatteryStatus(): FfiBatteryStatus {
        // Awaited with the rust_buffer trio after the count is released.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery_status(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiBatteryStatus.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // The string result comes back in a RustBuffer and is lifted with FfiConverterString.
    @Throws(FfiException::class)
    override suspend fun getBtName(): String {
        // No arguments besides the handle are lowered.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_bt_name(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean result from an i8 future, lifted with FfiConverterBoolean.
    @Throws(FfiException::class)
    override suspend fun getCloseWifi(): Boolean {
        // Same future handling as the other Boolean getters in this class.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_close_wifi(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // The only method here using the u32 future functions; the value is lifted to UInt with
    // FfiConverterUInt.
    @Throws(FfiException::class)
    override suspend fun getCollection(): UInt {
        // Poll, complete and free must all be the u32 variants to match this future.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_collection(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(future) },
        // lift function
        { FfiConverterUInt.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Although named as a getter, it lowers one String and returns Unit, so no file data is
    // returned by this call.
    @Throws(FfiException::class)
    override suspend fun getFileContent(s: String): Unit {
        // Uses the void future functions with a Unit lift.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_content(
        uniffiHandle,
        FfiConverterString.lower(s),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Returns Unit, so the call yields only success or FfiException.
    @Throws(FfiException::class)
    override suspend fun getFileMemory(): Unit {
        // Void future handled like the other unit-returning methods.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_memory(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Unit-returning like getFileMemory; no state value is returned by this call.
    @Throws(FfiException::class)
    override suspend fun getFileState(): Unit {
        // Void future functions with a Unit lift.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_state(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiGomoreKeyResult with its own converter.
    @Throws(FfiException::class)
    override suspend fun getGomoreAuthorization(): FfiGomoreKeyResult {
        // Awaited through the rust_buffer trio after the handle count is released.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_authorization(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiGomoreKeyResult.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Returns a String lifted from a RustBuffer with FfiConverterString.
    @Throws(FfiException::class)
    override suspend fun getGomoreSleep(): String {
        // No arguments beyond the handle.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_sleep(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiGomoreUserInfo.
    @Throws(FfiException::class)
    override suspend fun getGomoreUserinfo(): FfiGomoreUserInfo {
        // Uses the rust_buffer future functions.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_userinfo(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiGomoreUserInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiHardLineInfo, the read counterpart to clearHardLine,
    // which returns only a Boolean.
    @Throws(FfiException::class)
    override suspend fun getHardLine(): FfiHardLineInfo {
        // Rust_buffer future handling, lifted after completion.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hard_line(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiHardLineInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // String result lifted from a RustBuffer, the same path as getBtName.
    @Throws(FfiException::class)
    override suspend fun getHardwareVersion(): String {
        // No arguments besides the handle.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hardware_version(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Both arguments are nullable Longs lowered with FfiConverterOptionalULong, so null is passed
    // as an absent value rather than rejected; the UByte result comes from an i8 future.
    @Throws(FfiException::class)
    override suspend fun getHeartRate(l: Long?, l1: Long?): UByte {
        // Arguments are lowered in the order given; swapping them changes which value the native
        // side receives in each position.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_heart_rate(
        uniffiHandle,
        FfiConverterOptionalULong.lower(l),FfiConverterOptionalULong.lower(l1),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterUByte.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result with FfiConverterTypeFfiHidMode into FfiHidMode.
    @Throws(FfiException::class)
    override suspend fun getHid(): FfiHidMode {
        // Rust_buffer future functions.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiHidMode.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Lowers one Long with FfiConverterULong and decodes the result into FfiHidCode.
    @Throws(FfiException::class)
    override suspend fun getHidCode(l: Long): FfiHidCode {
        // The lowered Long is the only argument besides the handle.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_code(
        uniffiHandle,
        FfiConverterULong.lower(l),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiHidCode.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiHidFendaSetting.
    @Throws(FfiException::class)
    override suspend fun getHidFenda(): FfiHidFendaSetting {
        // Rust_buffer future handling.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_fenda(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiHidFendaSetting.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Lowers one Long with FfiConverterULong and decodes the result into FfiHolidaySetting.
    @Throws(FfiException::class)
    override suspend fun getHolidaySetting(l: Long): FfiHolidaySetting {
        // The same lowering as getHidCode, with a different native entry point and result
        // converter.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_holiday_setting(
        uniffiHandle,
        FfiConverterULong.lower(l),
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiHolidaySetting.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiJmCollectionState; contrast getCollection, which
    // returns a UInt through the u32 future.
    @Throws(FfiException::class)
    override suspend fun getJmCollection(): FfiJmCollectionState {
        // Rust_buffer future functions.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_jm_collection(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiJmCollectionState.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Decodes the RustBuffer result into FfiLaohuaModelInfo.
    @Throws(FfiException::class)
    override suspend fun getLaohuaModel(): FfiLaohuaModelInfo {
        // No arguments besides the handle.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_laohua_model(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFfiLaohuaModelInfo.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future, lifted with FfiConverterBoolean.
    @Throws(FfiException::class)
    override suspend fun getOpenAcceleration(): Boolean {
        // The same i8 future trio as the other Boolean getters.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_acceleration(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future; it differs from getOpenAcceleration only in the native entry
    // point.
    @Throws(FfiException::class)
    override suspend fun getOpenGyroscope(): Boolean {
        // i8 future handling.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_gyroscope(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future.
    @Throws(FfiException::class)
    override suspend fun getOpenPpg(): Boolean {
        // i8 future handling with FfiConverterBoolean.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_ppg(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future.
    @Throws(FfiException::class)
    override suspend fun getOpenTemperature(): Boolean {
        // i8 future handling.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_temperature(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future; it is paired by name with getCloseWifi, which calls a separate
    // native entry point.
    @Throws(FfiException::class)
    override suspend fun getOpenWifi(): Boolean {
        // i8 future handling.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_wifi(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Boolean from an i8 future.
    @Throws(FfiException::class)
    override suspend fun getPpgAutomaticCollection(): Boolean {
        // i8 future handling.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_automatic_collection(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // No arguments besides the handle and a void result, so completion or FfiException is the only
    // feedback.
    @Throws(FfiException::class)
    override suspend fun vibrateOnce(): Unit {
        // Void future functions with a Unit lift, like the other unit-returning methods.
        return uniffiRustCallAsync(
        callWithHandle { uniffiHandle ->
        UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_vibrate_once(
        uniffiHandle,
        )
        },
        { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // Error FFI converter
        FfiException.ErrorHandler,
        )
    }


    
    // Declared without a body, so FfiRingClient.Companion exists as a target for companion
    // extension functions.
    companion object
    
}
