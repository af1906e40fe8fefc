/*
 * Wraps a native object handle and exposes device queries as Kotlin suspend functions, each of
 * which starts a future on the native side and awaits its result. Every public method follows one
 * pattern: it reserves the object by raising callCounter with a compare-and-set loop, starts the
 * native call, releases the reservation in a finally block, and then hands the future handle to
 * uniffiRustCallAsync. uniffiRustCallAsync gets four private helpers per method (poll, complete,
 * free, lift), which pick the native future variant matching the return type (u8, i8 or rust
 * buffer) and convert the raw result into a Kotlin value. callCounter and cleanable are the shared
 * state that decides whether the object is still usable and when its cleanup runs.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Each get method throws IllegalStateException once callCounter has reached zero, so callers must
 * not use an instance after it has been destroyed.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    // Number of calls in flight; zero once the object has been destroyed
    private val callCounter: AtomicLong

    /**
     * Nullable, so the `?.clean()` calls below do nothing when no cleaner was registered;
     * otherwise clean() runs whenever a method's release step brings callCounter to zero.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    private fun heartRatePoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        // Pairs with heartRateComplete and heartRateFree, all on the u8 future variant; calling
        // the complete or free function of a different variant on this handle would mismatch the
        // result type.
        UniffiLib.ffi_ring_ffi_rust_future_poll_u8(handle, callback, continuationHandle)
    }
    /**
     * Returns the u8 result widened to Int, with failure details written into status for the error
     * handler to inspect.
     */
    private fun heartRateComplete(handle: Long, status: UniffiRustCallStatus): Int {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_u8(handle, status)
    }
    /**
     * Releases the native future; it must run only after completion has been read.
     */
    private fun heartRateFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_u8(handle)
    }
    /**
     * Narrows the raw Int from the u8 future into a UByte, so values range from 0 to 255.
     */
    private fun heartRateLift(raw: Int): UByte {
        return FfiConverterUByte.lift(raw)
    }

    /**
     * The HID helpers use the rust_buffer future variant because the result is a structured value
     * serialized into a RustBuffer rather than a primitive.
     */
    private fun hidPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    private fun hidComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun hidFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Decodes the buffer into FfiHidMode; a buffer not laid out for this type fails inside the
     * converter.
     */
    private fun hidLift(raw: RustBuffer.ByValue): FfiHidMode {
        return FfiConverterTypeFfiHidMode.lift(raw)
    }
    /**
     * Template for every get method in this class: reserve the object, start the native future,
     * release the reservation, then suspend until the future completes. The counter protects only
     * the synchronous start; the awaited future works from the handle passed in through
     * uniffiCloneHandle().
     */
    @Throws(FfiException::class)
    override suspend fun getHid(): FfiHidMode {
        // Retries until the reservation succeeds or the object is found destroyed; a failed
        // compare-and-set just means another thread changed the count first.
        while (true) {
            val count = callCounter.get()
            // Zero means the object has been destroyed, so the loop exits to the
            // IllegalStateException at the end instead of touching the native handle.
            if (count == 0L) {
                break
            }
            // Refuses to increment at Long.MAX_VALUE, which would wrap the counter to a negative
            // value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            // Increments only if the count is still the value just read, so a concurrent change to
            // zero cannot be overwritten by this call.
            if (callCounter.compareAndSet(count, count + 1L)) {
                // The finally block releases the reservation even when the native call throws, so
                // a failed call never leaves the count raised.
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid(
                        uniffiCloneHandle()
                    )
                } finally {
                    // If the count was lowered elsewhere while this call held its reservation,
                    // this decrement is the one that reaches zero and must run cleanup. Example:
                    // count 2 during the call, lowered to 1 concurrently, then this decrement
                    // yields 0 and clean() runs.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Suspends until the future finishes, using the poll, complete, free and lift
                // helpers above, and FfiException.ErrorHandler maps an error status into the
                // declared FfiException.
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> hidPoll(future, callback, continuation,) },
                    { future, status -> hidComplete(future, status,) },
                    { future -> hidFree(future,) },
                    { raw -> hidLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        // Reached only through the break on a zero count; every successful path returns from
        // inside the loop.
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    private fun hidCodePoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    /**
     * Same rust_buffer completion as hidComplete; only the lift step differs between these
     * methods.
     */
    private fun hidCodeComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun hidCodeFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Decodes the completed buffer into FfiHidCode.
     */
    private fun hidCodeLift(raw: RustBuffer.ByValue): FfiHidCode {
        return FfiConverterTypeFfiHidCode.lift(raw)
    }
    /**
     * Same reservation protocol as getHid, with an extra argument passed to the native call.
     */
    @Throws(FfiException::class)
    override suspend fun getHidCode(timeoutMs: kotlin.Long): FfiHidCode {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    // timeoutMs is converted with FfiConverterLong.lower before crossing into
                    // native code; this wrapper does no range check on it.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_code(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(timeoutMs),
                    )
                } finally {
                    // Releases the reservation taken by the compare-and-set; the awaited future
                    // below does not hold it.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Pairs the hidCode helpers with FfiException.ErrorHandler so native failures
                // surface as FfiException after the suspension ends.
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> hidCodePoll(future, callback, continuation,) },
                    { future, status -> hidCodeComplete(future, status,) },
                    { future -> hidCodeFree(future,) },
                    { raw -> hidCodeLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        // Only reached when callCounter was zero on entry or during a retry.
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    private fun hidFendaPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    private fun hidFendaComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun hidFendaFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Decodes the buffer into FfiHidFendaSetting.
     */
    private fun hidFendaLift(raw: RustBuffer.ByValue): FfiHidFendaSetting {
        return FfiConverterTypeFfiHidFendaSetting.lift(raw)
    }
    /**
     * Same pattern as getHid with no arguments, lifting to FfiHidFendaSetting.
     */
    @Throws(FfiException::class)
    override suspend fun getHidFenda(): FfiHidFendaSetting {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_fenda(
                        uniffiCloneHandle()
                    )
                } finally {
                    // Runs cleanup if this release takes the count to zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> hidFendaPoll(future, callback, continuation,) },
                    { future, status -> hidFendaComplete(future, status,) },
                    { future -> hidFendaFree(future,) },
                    { raw -> hidFendaLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    private fun holidaySettingPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    private fun holidaySettingComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun holidaySettingFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Uses the optional converter, so an empty result from the native side becomes null instead of
     * raising an error.
     */
    private fun holidaySettingLift(raw: RustBuffer.ByValue): FfiHolidaySetting? {
        return FfiConverterOptionalTypeFfiHolidaySetting.lift(raw)
    }
    /**
     * May return null, unlike the other rust_buffer getters here, because of the optional lift;
     * errors still arrive as FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun getHolidaySetting(timeoutMs: kotlin.Long): FfiHolidaySetting? {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    // Passes the cloned handle first and the lowered timeoutMs second, matching
                    // the argument order of this native function.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_holiday_setting(
                        uniffiCloneHandle(),
                        FfiConverterLong.lower(timeoutMs),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> holidaySettingPoll(future, callback, continuation,) },
                    { future, status -> holidaySettingComplete(future, status,) },
                    { future -> holidaySettingFree(future,) },
                    { raw -> holidaySettingLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    private fun jmCollectionPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    private fun jmCollectionComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun jmCollectionFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Decodes the buffer into FfiJmCollectionState.
     */
    private fun jmCollectionLift(raw: RustBuffer.ByValue): FfiJmCollectionState {
        return FfiConverterTypeFfiJmCollectionState.lift(raw)
    }
    /**
     * Same reservation protocol as getHid, lifting the result to FfiJmCollectionState.
     */
    @Throws(FfiException::class)
    override suspend fun getJmCollection(): FfiJmCollectionState {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_jm_collection(
                        uniffiCloneHandle()
                    )
                } finally {
                    // Release step; it triggers cleanup only when this decrement reaches zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> jmCollectionPoll(future, callback, continuation,) },
                    { future, status -> jmCollectionComplete(future, status,) },
                    { future -> jmCollectionFree(future,) },
                    { raw -> jmCollectionLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    private fun laohuaModelPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuationHandle)
    }
    private fun laohuaModelComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }
    private fun laohuaModelFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }
    /**
     * Decodes the buffer into FfiLaohuaModelInfo.
     */
    private fun laohuaModelLift(raw: RustBuffer.ByValue): FfiLaohuaModelInfo {
        return FfiConverterTypeFfiLaohuaModelInfo.lift(raw)
    }
    /**
     * Same reservation protocol as getHid, lifting the result to FfiLaohuaModelInfo.
     */
    @Throws(FfiException::class)
    override suspend fun getLaohuaModel(): FfiLaohuaModelInfo {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_laohua_model(
                        uniffiCloneHandle()
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> laohuaModelPoll(future, callback, continuation,) },
                    { future, status -> laohuaModelComplete(future, status,) },
                    { future -> laohuaModelFree(future,) },
                    { raw -> laohuaModelLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    /**
     * The boolean getters use the i8 future variant, so poll, complete and free here must all be
     * the i8 functions.
     */
    private fun openAccelerationPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_i8(handle, callback, continuationHandle)
    }
    /**
     * Returns the raw signed byte that openAccelerationLift turns into a Boolean.
     */
    private fun openAccelerationComplete(handle: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_i8(handle, status)
    }
    private fun openAccelerationFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_i8(handle)
    }
    /**
     * FfiConverterBoolean decides which byte values count as true.
     */
    private fun openAccelerationLift(raw: Byte): Boolean {
        return FfiConverterBoolean.lift(raw)
    }
    /**
     * Same reservation protocol; the awaited result is a byte lifted to Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenAcceleration(): Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_acceleration(
                        uniffiCloneHandle()
                    )
                } finally {
                    // Release step; it triggers cleanup only when this decrement reaches zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> openAccelerationPoll(future, callback, continuation,) },
                    { future, status -> openAccelerationComplete(future, status,) },
                    { future -> openAccelerationFree(future,) },
                    { raw -> openAccelerationLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    /**
     * The gyroscope helpers mirror the acceleration helpers on the i8 future variant.
     */
    private fun openGyroscopePoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_i8(handle, callback, continuationHandle)
    }
    private fun openGyroscopeComplete(handle: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_i8(handle, status)
    }
    private fun openGyroscopeFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_i8(handle)
    }
    /**
     * Converts the completed byte to Boolean with the same converter as openAccelerationLift.
     */
    private fun openGyroscopeLift(raw: Byte): Boolean {
        return FfiConverterBoolean.lift(raw)
    }
    /**
     * Same reservation protocol, returning a Boolean lifted from the i8 result.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenGyroscope(): Boolean {
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val futureHandle = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_gyroscope(
                        uniffiCloneHandle()
                    )
                } finally {
                    // Runs cleanup if this release takes the count to zero.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                return uniffiRustCallAsync(
                    futureHandle,
                    { future, callback, continuation -> openGyroscopePoll(future, callback, continuation,) },
                    { future, status -> openGyroscopeComplete(future, status,) },
                    { future -> openGyroscopeFree(future,) },
                    { raw -> openGyroscopeLift(raw,) },
                    FfiException.ErrorHandler,
                )
            }
        }
        throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
    }

    /**
     * The Ppg helpers use the i8 future variant like the other boolean getters.
     */
    private fun openPpgPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, continuationHandle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_poll_i8(handle, callback, continuationHandle)
    }
    private fun openPpgComplete(handle: Long, status: UniffiRustCallStatus): Byte {
        return UniffiLib.ffi_ring_ffi_rust_future_complete_i8(handle, status)
    }
    /**
     * Frees the i8 future; it must follow openPpgComplete on the same handle.
     */
    private fun openPpgFree(handle: Long) {
        UniffiLib.ffi_ring_ffi_rust_future_free_i8(handle)
    }
    /**
     * Lifts the i8 result to Boolean with the same converter as the other open getters.
     */
    private fun openPpgLift(raw: Byte): Boolean {
        return FfiConverterBoolean.lift(raw)
    }
}
