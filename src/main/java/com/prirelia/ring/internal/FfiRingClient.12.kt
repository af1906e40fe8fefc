/*
 * Wraps a native ring client so that each Kotlin suspend call becomes one asynchronous native
 * call. Each method first reserves the object through the shared callCounter, then clones the
 * native handle, lowers its arguments with the matching FfiConverter objects and gets back a
 * native future. That future goes to uniffiRustCallAsync together with three items: the poll,
 * complete and free entry points chosen by return type (i8 for Boolean results, void for Unit
 * ones), a lift lambda, and FfiException.ErrorHandler. The counter is released before the await
 * begins, and the cleanable runs only when the counter drops to zero.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

// Excerpt of FfiRingClient. This part holds the suspending calls that configure
// and control the ring (scheduled startup, serial, touch shield, UID, user info,
// shutdown, exercise, OTA and recording) together with their future callbacks.
// Members used here and declared in other parts:
//   fun uniffiCloneHandle(): Long
public open class FfiRingClient: Disposable, AutoCloseable, FfiRingClientInterface
{

    // Shared by every method here and invoked when callCounter falls to zero after a call. Because
    // the field is nullable, a null value makes that cleanup step do nothing.
    private val cleanable: UniffiCleaner.Cleanable?

    private val callCounter: AtomicLong

    // Each call below keeps the object alive while the handle is cloned:
    // the call counter is incremented with a compare-and-set retry loop and
    // decremented again afterwards, cleaning up once it reaches zero.

    @Throws(FfiException::class) override suspend fun setScheduledStartup(dayMask: kotlin.Long, windowStart6am: kotlin.Long, windowEnd11pm: kotlin.Long): kotlin.Boolean {
        // Worked case: two threads both read c = 1. One compareAndSet(1, 2) succeeds and the other
        // fails, so the loser loops, rereads 2 and sets 3. Neither increment is lost.
        do {
            val c = this.callCounter.get()
            // Zero is terminal, because the loop never increments from 0, so a destroyed object
            // can't be revived. The call then fails with IllegalStateException from error() before
            // any native call is made.
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to Long.MIN_VALUE, which would defeat the zero test above.
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // The native call returns a future at once rather than the result. The try covers cloning
        // the handle and lowering the arguments, so an exception in either still releases the
        // counter.
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_scheduled_startup(
                this.uniffiCloneHandle(),
                FfiConverterLong.lower(dayMask),FfiConverterLong.lower(windowStart6am),FfiConverterLong.lower(windowEnd11pm),
            )
        } finally {
            // Runs before the await below, so the counter guards only the synchronous start of the
            // call. If this call held the last count, cleanup happens here even though the
            // returned future has not been awaited yet.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Boolean results travel as i8, so the i8 poll, complete and free entry points are paired,
        // and FfiConverterBoolean.lift turns the byte back into a Boolean. Native errors come back
        // as FfiException through the error handler, matching the @Throws declaration.
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // Uses the same guard and i8 result path as setScheduledStartup. The byte array is lowered
    // as-is by FfiConverterByteArray, with no check of its length or content on this side.
    @Throws(FfiException::class) override suspend fun setSerial(serialHexAscii: kotlin.ByteArray): kotlin.Boolean {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // The array is lowered inside the try, so a failure while converting it still decrements
        // the counter in the finally block.
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_serial(
                this.uniffiCloneHandle(),
                FfiConverterByteArray.lower(serialHexAscii),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // A Unit result uses the void poll, complete and free entry points, and the lift lambda
    // ignores the native value and returns Unit.
    @Throws(FfiException::class) override suspend fun setTouchShieldSeconds(sec: kotlin.Long) {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_touch_shield_seconds(
                this.uniffiCloneHandle(),
                FfiConverterLong.lower(sec),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // The string goes through FfiConverterString with no validation or trimming on the Kotlin
    // side, so an empty string is passed on unchanged.
    @Throws(FfiException::class) override suspend fun setUid(uid: kotlin.String) {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_uid(
                this.uniffiCloneHandle(),
                FfiConverterString.lower(uid),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // The four Longs are lowered positionally in the order height, weight, age, sex. All share
    // kotlin.Long, so swapped arguments at a call site are not caught by the compiler.
    @Throws(FfiException::class) override suspend fun setUserInfo(height: kotlin.Long, weight: kotlin.Long, age: kotlin.Long, sex: kotlin.Long) {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_user_info(
                this.uniffiCloneHandle(),
                FfiConverterLong.lower(height),FfiConverterLong.lower(weight),FfiConverterLong.lower(age),FfiConverterLong.lower(sex),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // Passes nothing but the cloned handle. It goes through the same counter guard, and this
    // method never sets the counter to zero itself, so the Kotlin object still accepts calls after
    // it returns.
    @Throws(FfiException::class) override suspend fun shutdown() {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_shutdown(
                this.uniffiCloneHandle(),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // Both parameters are optional. FfiConverterOptionalLong lowers null as an absent value rather
    // than as 0, so null and 0 reach the native side differently.
    @Throws(FfiException::class) override suspend fun startExercise(exerciseType: kotlin.Long?, durationSeconds: kotlin.Long?) {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_exercise(
                this.uniffiCloneHandle(),
                FfiConverterOptionalLong.lower(exerciseType),FfiConverterOptionalLong.lower(durationSeconds),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // Five arguments are lowered in declaration order, each with a converter for its type: a
    // required string and byte array, two optional strings where null means absent, and the
    // FfiOtaTuning record through its own converter. The method returns Unit once the native
    // future completes.
    @Throws(FfiException::class) override suspend fun startOta(signPartitionIdent: kotlin.String, manifestToml: kotlin.ByteArray, imageDir: kotlin.String?, artifactBaseUrl: kotlin.String?, tuning: FfiOtaTuning) {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_ota(
                this.uniffiCloneHandle(),
                FfiConverterString.lower(signPartitionIdent),FfiConverterByteArray.lower(manifestToml),FfiConverterOptionalString.lower(imageDir),FfiConverterOptionalString.lower(artifactBaseUrl),FfiConverterTypeFfiOtaTuning.lower(tuning),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // Awaits a void future, so a failure can surface only as FfiException through the error
        // handler; there is no result value to inspect.
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }

    // Like shutdown, it passes only the cloned handle. A native failure surfaces as FfiException
    // from the awaited future, while a destroyed object fails earlier with IllegalStateException.
    @Throws(FfiException::class) override suspend fun startRecording() {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                error("${this::class.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                error("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        val future = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_recording(
                this.uniffiCloneHandle(),
            )
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
        // The void lift means any value the native side produces is discarded.
        return uniffiRustCallAsync(
            future,
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    }
}
