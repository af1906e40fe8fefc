package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Each suspend method below holds a use count on callCounter while it starts its native call, so
 * the native handle cannot be released underneath it. The methods differ only in the native
 * function called and in the poll, complete and free functions matched to the result type.
 */
public open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * Zero means the object is destroyed and no new call may begin. Any other value is the number
     * of current uses; a value of 1 means no call is in flight.
     */
    private val callCounter: AtomicLong
    /**
     * Releases the native handle on clean(). When it is null, reaching a count of zero frees
     * nothing here.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    @Throws(FfiException::class)
    override suspend fun `getSpo2`(`value`: Long?): UByte {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // A count of zero cannot be raised again, so a destroyed object can never be revived
            // by a late call.
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Without this check, c + 1 would wrap to Long.MIN_VALUE, and the count would no
            // longer show whether the object is alive.
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            // A null value is lowered as an absent optional rather than as a number. The cloned
            // handle goes to the native side, while this object's own handle stays under
            // callCounter.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_spo2(
                this.uniffiCloneHandle(),
                FfiConverterOptionalLong.lower(`value`),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when this decrement brings the count to zero. The call that brings
                // it there frees the handle, whether it ends normally or by throwing.
                cleanable?.clean()
            }
        }
        // The use count is already released at this point, so waiting on the future does not hold
        // this object's count. The poll, complete and free functions must all carry the same
        // suffix as the result type (u8 for UByte); a mismatched free would release the future as
        // the wrong kind.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(handle) },
            // lift function
            { FfiConverterUByte.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    /**
     * This method has the same count and release steps as getSpo2 and takes no arguments.
     */
    @Throws(FfiException::class)
    override suspend fun `getSteps`(): UInt {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_steps(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // UInt results travel as u32, so all three future functions use the u32 variants.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(handle) },
            // lift function
            { FfiConverterUInt.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `getTemperature`(): Double {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_temperature(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Double results travel as f64 and are lifted back without any change of scale.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_f64(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_f64(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_f64(handle) },
            // lift function
            { FfiConverterDouble.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `getTouchShieldSeconds`(): UByte {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_touch_shield_seconds(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // This uses the same u8 future functions as getSpo2, because it also returns UByte.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(handle) },
            // lift function
            { FfiConverterUByte.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `getUid`(): String {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_uid(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // String results come back in a Rust buffer. FfiConverterString.lift reads it, and the
        // matching free_rust_buffer releases the future.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `getVersion`(): String {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_version(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // This follows the same buffer path as getUid.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `hello`() {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_hello(
                this.uniffiCloneHandle(),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // There is no value to return, so the void future functions are used and the lift always
        // yields Unit. Errors still come through FfiException.ErrorHandler and are thrown from
        // this method.
        uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_void(handle) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    @Throws(FfiException::class)
    override suspend fun `initializeGestureRecording`(`first`: Long?, `second`: Long?, `third`: Long?): FfiSystemControlInfo {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw kotlin.IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw kotlin.IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        val rustFuture = try {
            // The three optionals are lowered in the order first, second, third, and each null is
            // passed as absent. Swapping two of them would still compile, because all three have
            // the same type.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_initialize_gesture_recording(
                this.uniffiCloneHandle(),
                FfiConverterOptionalLong.lower(`first`),
                FfiConverterOptionalLong.lower(`second`),
                FfiConverterOptionalLong.lower(`third`),
            )
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // The record result is read from a Rust buffer by FfiConverterTypeFfiSystemControlInfo.
        // The record therefore uses the same rust_buffer future functions as the String getters.
        return uniffiRustCallAsync(
            rustFuture,
            { handle, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, continuation) },
            { handle, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status) },
            { handle -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle) },
            // lift function
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
}
