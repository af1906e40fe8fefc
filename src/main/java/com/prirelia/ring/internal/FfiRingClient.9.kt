package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Every method raises callCounter before it starts a call and lowers it once the future exists.
 * Whichever call brings the count to zero runs the cleaner.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * Zero means the object is destroyed, and every method refuses to start from zero. Any
     * positive value counts the calls that are starting right now.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    /**
     * This may be null, in which case reaching zero releases nothing.
     */
    private val cleanable: UniffiCleaner.Cleanable? = null

    // Reads the 3-axis sensors
    @Throws(FfiException::class)override suspend fun `read3AxisSensorsShimi`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                // Read, check, then compareAndSet. If another thread changed the count between the
                // read and the swap, the loop retries with the fresh value, so no increment is
                // lost.
                val count = callCounter.get()
                // The count must never be raised from zero, or a call could use an object whose
                // cleaner has already run.
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                // At Long.MAX_VALUE, count + 1 would wrap to Long.MIN_VALUE and break the zero
                // check, so the call fails instead.
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // The counter only covers creating the future. The finally block lowers it before
                // the future is awaited below.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_3_axis_sensors_shimi(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the call that takes the count to zero cleans. A release that lands
                    // while a call is starting is therefore deferred until that call's finally
                    // block.
                    cleanable?.clean()
                }
            }
            // The poll, complete and free lambdas must all match the result type, void here.
            // Errors are turned into FfiException by ErrorHandler.
            uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
    { Unit },
    FfiException.ErrorHandler
            )
    }

    // Reads the 6-axis sensors
    @Throws(FfiException::class)override suspend fun `read6AxisSensorsShimi`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                // Same read, check and compareAndSet pin as in read3AxisSensorsShimi.
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // The counter covers only creating this future, not awaiting it.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_6_axis_sensors_shimi(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the caller that reaches zero cleans.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
    { Unit },
    FfiException.ErrorHandler
            )
    }

    // Read History
    @Throws(FfiException::class)override suspend fun `readHistory`(`start`: Long?, `end`: Long?) {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // Either bound may be null. FfiConverterOptionalLong lowers null as an absent
                // value rather than as zero.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_history(
        uniffiCloneHandle(), FfiConverterOptionalLong.lower(`start`),
        FfiConverterOptionalLong.lower(`end`),
    )
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Lowering both bounds happens inside the try, so the counter is lowered even
                    // if lowering throws.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
    { Unit },
    FfiException.ErrorHandler
            )
    }

    // Reads the RSSI
    @Throws(FfiException::class)override suspend fun `readRssi`(): Short {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_rssi(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    cleanable?.clean()
                }
            }
            // The i16 lambdas must match readRssi's Short return. A mismatched poll, complete or
            // free family would read the result with the wrong type.
            return uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i16(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_i16(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i16(future) },
    { FfiConverterShort.lift(it) },
    FfiException.ErrorHandler
            )
    }

    // Phone will get file list from ring
    @Throws(FfiException::class)override suspend fun `requestFileList`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                // Same pin as the other methods: a count of zero means destroyed, and
                // Long.MAX_VALUE would overflow.
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_request_file_list(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the caller that reaches zero cleans.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
    { Unit },
    FfiException.ErrorHandler
            )
    }

    // Resets the device
    @Throws(FfiException::class)override suspend fun `resetDevice`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // The counter is lowered in finally before the reset future is awaited, so it does
                // not cover the reset itself.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_reset_device(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the caller that reaches zero cleans.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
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

    // Resumes device recording
    @Throws(FfiException::class)override suspend fun `resumeDeviceRecording`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // The counter covers only creating the future, not awaiting it.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_resume_device_recording(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the caller that reaches zero cleans.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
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

    // Resumes recording
    @Throws(FfiException::class)override suspend fun `resumeRecording`() {
            // Raise the call counter so the object stays alive while the call is started.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val rustFuture = try {
                // The counter covers only creating the future, not awaiting it.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_resume_recording(uniffiCloneHandle())
            } finally {
                // The last call to finish after destruction releases the object.
                if (callCounter.decrementAndGet() == 0L) {
                    // Only the caller that reaches zero cleans.
                    cleanable?.clean()
                }
            }
            uniffiRustCallAsync(
    rustFuture,
    { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, continuation) },
    { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
    { Unit },
    FfiException.ErrorHandler
            )
    }
}
