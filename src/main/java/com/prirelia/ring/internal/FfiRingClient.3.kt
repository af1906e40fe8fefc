/*
 * Wraps a native ring client object in Kotlin suspend functions, each of which starts a Rust
 * future through UniffiLib and awaits it with uniffiRustCallAsync. Every method follows the same
 * path: take a call reference on callCounter with a compare-and-set loop, pass a cloned handle
 * plus lowered arguments to the native start function, release the reference in a finally block,
 * then hand the future to uniffiRustCallAsync. That last call also gets poll, complete and free
 * functions for the result's wire kind, a lift function and FfiException.ErrorHandler. callCounter
 * is the only state the methods share; 0 means destroyed, and whichever decrement reaches 0 runs
 * the cleanable.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong
import unnamed.CoroutineErrors
import unnamed.ObjectDescriber

/**
 * Open so it can be subclassed; each suspend method here overrides FfiRingClientInterface and is
 * safe to call from several coroutines at once because the only mutable state is the atomic
 * counter.
 */
public open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * Starts at 1, not 0, because every method reads 0 as "object destroyed"; a call's increment
     * and its matching decrement bring it back to the value it had, so calls alone never drive it
     * to 0.
     */
    private val callCounter = AtomicLong(1L)
    /**
     * Nullable, so the safe call below does nothing when no cleaner is attached; it runs only when
     * a decrement leaves callCounter at 0.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    @Throws(FfiException::class)
    override suspend fun `getCollection`(): UInt {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            // Snapshot for the compare-and-set below; if another thread changes the counter
            // between this read and the swap, the swap fails and the loop reads again.
            val count = callCounter.get()
            // A destroyed object is never revived: the loop exits and the call ends through the
            // failure after it instead of incrementing from 0.
            if (count == 0L) {
                break
            }
            // Guard before adding 1, since incrementing Long.MAX_VALUE would wrap to a negative
            // count.
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            // Example: counter 1, swap to 2 succeeds, native start runs, finally drops it back to
            // 1, so no cleanup; if the swap fails because another call moved it to 2, the loop
            // retries with 2 and swaps to 3.
            if (callCounter.compareAndSet(count, 1L + count)) {
                // The reference covers only starting the future; it is released before the future
                // is awaited, and only the cloned handle goes along with the future.
                val rustFuture = try {
                    // Starts the native getCollection future from the cloned handle; no result is
                    // available yet, only the future pointer.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_collection(
                        uniffiCloneHandle(),
                    )
                } finally {
                    // Runs even if the start call throws, so a failed start never leaks a
                    // reference; if another thread lowered the counter while this call held it,
                    // this decrement can be the one reaching 0, so this call runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Poll, complete and free are the u32 variants so the native result type matches
                // FfiConverterUInt; free releases the future once it completes or fails.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(future) },
                    // lift function
                    { FfiConverterUInt.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        // Reached only after the loop saw a count of 0, and reports the destroyed object through
        // CoroutineErrors.fail.
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * Same reference pattern as getCollection; the future yields no value, so the void poll,
     * complete and free functions are used.
     */
    @Throws(FfiException::class)
    override suspend fun `formatFs`() {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            // Read again on each loop pass, as in every method here.
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            // A successful swap means this call owns one reference until the finally below.
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    // Starts the native formatFs future from the cloned handle alone; no arguments
                    // are lowered.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_format_fs(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Lifts to Unit, so only the error handler can change the outcome: a native error
                // becomes FfiException.
                return uniffiRustCallAsync(
                    rustFuture,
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
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * Both arguments are lowered before the native call; a null handler is passed through the
     * optional converter rather than rejected.
     */
    @Throws(FfiException::class)
    override suspend fun `downloadFileFull`(`path`: String, `handler`: FfiDownloadProgressHandler?): FfiDownloadedRingAudio? {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    // The path is lowered with FfiConverterString and the handler with the
                    // optional converter while the call reference is still held.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(
                        uniffiCloneHandle(),
                        FfiConverterString.lower(`path`),FfiConverterOptionalTypeFfiDownloadProgressHandler.lower(`handler`),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // The result comes back in a Rust buffer and is lifted into
                // FfiDownloadedRingAudio, which the return type allows to be null.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypeFfiDownloadedRingAudio.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * Same pattern; the result is an optional list, so a buffer-based future is used.
     */
    @Throws(FfiException::class)
    override suspend fun `getAlarmClock`(): List<FfiAlarmClockRecord>? {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    // Starts the alarm clock query from the cloned handle; nothing else crosses
                    // the boundary.
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_alarm_clock(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // FfiConverterOptionalSequenceTypeFfiAlarmClockRecord decodes the buffer, covering
                // both the absent case and the list of records.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterOptionalSequenceTypeFfiAlarmClockRecord.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * Battery level arrives as an unsigned byte, so the u8 future functions and FfiConverterUByte
     * are paired.
     */
    @Throws(FfiException::class)
    override suspend fun `getBattery`(): UByte {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            // Same compare-and-set as above; on failure the loop retries with a fresh read.
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Lifted with FfiConverterUByte, so the Kotlin result is a UByte from 0 to 255.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
                    // lift function
                    { FfiConverterUByte.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * The status is a structured, nullable value and therefore comes back through a Rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun `getBatteryStatus`(): FfiBatteryStatus? {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery_status(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // FfiConverterTypeFfiBatteryStatus decodes the buffer into the nullable status.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterTypeFfiBatteryStatus.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * The name comes back as a string inside a Rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun `getBtName`(): String? {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_bt_name(
                        uniffiCloneHandle(),
                    )
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // Lifted with FfiConverterString.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                    // lift function
                    { FfiConverterString.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }

    /**
     * The flag crosses the boundary as an i8, so the i8 poll, complete and free functions are
     * used.
     */
    @Throws(FfiException::class)
    override suspend fun `getCloseWifi`(): Boolean? {
        // Hold a call reference so the Rust object stays alive while the call is started.
        while (true) {
            val count = callCounter.get()
            if (count == 0L) {
                break
            }
            if (count == Long.MAX_VALUE) {
                CoroutineErrors.fail(ObjectDescriber.describe(this, " call counter would overflow"))
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                val rustFuture = try {
                    UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_close_wifi(
                        uniffiCloneHandle(),
                    )
                } finally {
                    // Same release as in every method: the cleaner runs only when this decrement
                    // reaches 0.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                // FfiConverterBoolean lifts the i8 result into the returned Boolean.
                return uniffiRustCallAsync(
                    rustFuture,
                    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
                    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
                    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
                    // lift function
                    { FfiConverterBoolean.lift(it) },
                    // Error FFI converter
                    FfiException.ErrorHandler,
                )
            }
        }
        // Like every method here, a call on a destroyed object ends at this failure and no native
        // call is made.
        CoroutineErrors.fail(ObjectDescriber.describe(this, " object has already been destroyed"))
    }
}
