/*
 * Wraps a native client object, known only by a Long handle, in a Kotlin class whose suspend
 * methods each start a native asynchronous call and wait for its result. Every suspend method goes
 * through callWithPointer, which counts calls in flight on callCounter and passes a cloned handle
 * to the native function that starts the future. The future handle that comes back is driven by
 * uniffiRustCallAsync with four per-method helpers (poll, complete, free and lift), and lift turns
 * the native result into a Kotlin value. destroy and callWithPointer share the counter, and the
 * native object is freed through the cleanable once that counter reaches zero.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements both Disposable and AutoCloseable, so it can be released with destroy, close or a use
 * block. Once released and idle, each suspend method throws IllegalStateException from
 * callWithPointer before any native call is made.
 */
open class FfiRingClient(
    handle: Long
) : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * The stored handle is never given to the start calls; they receive a clone from
     * uniffiCloneHandle. The same value is captured by the clean action that frees it.
     */
    protected val handle: Long = handle
    /**
     * Registered at construction with the shared cleaner for this client. The safe calls below
     * skip explicit cleaning if register returned null.
     */
    private val cleanable: UniffiCleaner.Cleanable? = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))

    /**
     * Guards destroy so that only its first call drops the client's own count. Later destroy or
     * close calls change nothing.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1, which stands for the client's own reference, and each running callWithPointer
     * adds one. Example: idle is 1, and a call in flight makes it 2. A destroy during that call
     * drops it to 1, and the call's finally block takes it to 0 and cleans. Zero means released,
     * and callWithPointer refuses to start from it.
     */
    private val callCounter = AtomicLong(1L)

    // Frees the native object once the client is no longer reachable or has been destroyed.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        // Captures only the handle, not the client, so the action holds no reference to the object
        // it cleans. uniffiRustCall supplies the status object that the native free call reports
        // into.
        override fun run() {
            uniffiRustCall() { status ->
                UniffiLib.uniffi_ring_ffi_fn_free_ffiringclient(handle, status)
            }
        }
    }

    /**
     * Drops the count taken at construction. The native object is freed here only if no call is in
     * flight; otherwise the last call to finish frees it.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy, so closing twice or closing after destroy has no further effect.
     */
    override fun close() {
        this.destroy()
    }

    /**
     * Increments the counter with a compare-and-set loop, so a concurrent destroy cannot slip in
     * between the zero check and the increment. If another thread changes the value first, the
     * loop reads it again and repeats both checks.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Long) -> R): R {
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and no call is left holding a count, so the native object
            // may already be freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses to increment at Long.MAX_VALUE, which would otherwise wrap the counter to a
            // negative number.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The block gets a fresh clone of the handle rather than handle itself. For the
            // suspend methods the block only starts the native future, so this count is released
            // as soon as the future handle returns, before the awaited result arrives.
            return block(this.uniffiCloneHandle())
        } finally {
            // Runs even if the block throws, so a failed call still gives back its count and can
            // trigger the deferred free.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Returns whatever handle the native clone function produces for this handle. Errors it
     * reports through status are handled inside uniffiRustCall.
     */
    fun uniffiCloneHandle(): Long {
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_ring_ffi_fn_clone_ffiringclient(this.handle, status)
        }
    }

    /**
     * getFileContent's poll, complete and free helpers use the void variants, matching a native
     * future that yields no value. Each method's three helpers must use the same variant as the
     * future its start call returns.
     */
    private fun getFileContentPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_void(
            handle,
            callback,
            continuation
        )
    }

    /**
     * Passes status along so that the outcome of the finished future is reported through it.
     */
    private fun getFileContentCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)

    /**
     * Releases the native future once uniffiRustCallAsync is done with it.
     */
    private fun getFileContentFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)

    /**
     * A Unit result needs no conversion, so it is returned as is.
     */
    private fun getFileContentLiftLambda(
        rustResult: Unit
    ) = rustResult

    @Throws(FfiException::class)
    override suspend fun getFileContent(
        encryptedId: String
    ) {
        // The string is lowered to a native buffer before the start call. The future handle from
        // callWithPointer then goes to uniffiRustCallAsync with the helpers, and
        // FfiException.ErrorHandler maps native errors to the FfiException this method declares.
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_content(
                    ptr,
                    FfiConverterString.lower(encryptedId)
                )
            },
            ::getFileContentPollLambda,
            ::getFileContentCompleteLambda,
            ::getFileContentFreeLambda,
            ::getFileContentLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getFileMemoryPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_void(
            handle,
            callback,
            continuation
        )
    }

    private fun getFileMemoryCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)

    private fun getFileMemoryFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)

    private fun getFileMemoryLiftLambda(
        rustResult: Unit
    ) = rustResult

    /**
     * Takes no arguments, so only the cloned handle is passed; otherwise it follows the same void
     * future path as getFileContent.
     */
    @Throws(FfiException::class)
    override suspend fun getFileMemory() {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_memory(
                    ptr,
                    
                )
            },
            ::getFileMemoryPollLambda,
            ::getFileMemoryCompleteLambda,
            ::getFileMemoryFreeLambda,
            ::getFileMemoryLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getFileStatePollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_void(
            handle,
            callback,
            continuation
        )
    }

    private fun getFileStateCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)

    private fun getFileStateFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)

    private fun getFileStateLiftLambda(
        rustResult: Unit
    ) = rustResult

    /**
     * Same void future path as getFileMemory: no arguments beyond the handle and no value to lift.
     */
    @Throws(FfiException::class)
    override suspend fun getFileState() {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_state(
                    ptr,
                    
                )
            },
            ::getFileStatePollLambda,
            ::getFileStateCompleteLambda,
            ::getFileStateFreeLambda,
            ::getFileStateLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getGomoreAuthorizationPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        // From here on results come back as a RustBuffer, so poll, complete and free use the
        // rust_buffer functions instead of the void ones.
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getGomoreAuthorizationCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getGomoreAuthorizationFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * Decodes the returned buffer into this method's record type through its converter.
     */
    private fun getGomoreAuthorizationLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterTypeFfiGomoreKeyResult.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getGomoreAuthorization(): FfiGomoreKeyResult {
        // Only the cloned handle is sent, and any native error surfaces as FfiException through
        // the error handler.
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_authorization(
                    ptr,
                    
                )
            },
            ::getGomoreAuthorizationPollLambda,
            ::getGomoreAuthorizationCompleteLambda,
            ::getGomoreAuthorizationFreeLambda,
            ::getGomoreAuthorizationLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getGomoreSleepPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getGomoreSleepCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getGomoreSleepFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * The buffer is decoded as a String.
     */
    private fun getGomoreSleepLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterString.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getGomoreSleep(): String {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_sleep(
                    ptr,
                    
                )
            },
            ::getGomoreSleepPollLambda,
            ::getGomoreSleepCompleteLambda,
            ::getGomoreSleepFreeLambda,
            ::getGomoreSleepLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getGomoreUserinfoPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getGomoreUserinfoCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getGomoreUserinfoFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * Decodes the buffer into the user info record through its converter.
     */
    private fun getGomoreUserinfoLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterTypeFfiGomoreUserInfo.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getGomoreUserinfo(): FfiGomoreUserInfo {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_userinfo(
                    ptr,
                    
                )
            },
            ::getGomoreUserinfoPollLambda,
            ::getGomoreUserinfoCompleteLambda,
            ::getGomoreUserinfoFreeLambda,
            ::getGomoreUserinfoLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getHardLinePollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getHardLineCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getHardLineFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * Decodes the buffer into the hard line record through its converter.
     */
    private fun getHardLineLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterTypeFfiHardLineInfo.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getHardLine(): FfiHardLineInfo {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hard_line(
                    ptr,
                    
                )
            },
            ::getHardLinePollLambda,
            ::getHardLineCompleteLambda,
            ::getHardLineFreeLambda,
            ::getHardLineLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getHardwareVersionPollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getHardwareVersionCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getHardwareVersionFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * The buffer is decoded as a String, like getGomoreSleep.
     */
    private fun getHardwareVersionLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterString.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getHardwareVersion(): String {
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hardware_version(
                    ptr,
                    
                )
            },
            ::getHardwareVersionPollLambda,
            ::getHardwareVersionCompleteLambda,
            ::getHardwareVersionFreeLambda,
            ::getHardwareVersionLiftLambda,
            FfiException.ErrorHandler
        )
    }

    private fun getHeartRatePollLambda(
        handle: Long,
        callback: UniffiRustFutureContinuationCallback,
        continuation: Long
    ) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(
            handle,
            callback,
            continuation
        )
    }

    private fun getHeartRateCompleteLambda(handle: Long, status: UniffiRustCallStatus) =
        UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)

    private fun getHeartRateFreeLambda(handle: Long) =
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)

    /**
     * The buffer carries an optional byte, so a missing value lifts to null and is returned as the
     * null result.
     */
    private fun getHeartRateLiftLambda(
        rustResult: RustBuffer.ByValue
    ) = FfiConverterOptionalUByte.lift(rustResult)

    @Throws(FfiException::class)
    override suspend fun getHeartRate(
        daysAgo: kotlin.Long?,
        hour: kotlin.Long?
    ): kotlin.UByte? {
        // Each nullable argument goes through the optional converter, so either one may be null on
        // its own and is then sent as an absent value.
        return uniffiRustCallAsync(
            callWithPointer { ptr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_heart_rate(
                    ptr,
                    FfiConverterOptionalLong.lower(daysAgo), FfiConverterOptionalLong.lower(hour)
                )
            },
            ::getHeartRatePollLambda,
            ::getHeartRateCompleteLambda,
            ::getHeartRateFreeLambda,
            ::getHeartRateLiftLambda,
            FfiException.ErrorHandler
        )
    }
}
