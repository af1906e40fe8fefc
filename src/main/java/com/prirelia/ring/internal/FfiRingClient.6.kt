package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface
        {

    // Runs block with the object's handle while holding one extra count on callCounter. The count
    // is released in finally, so it is released even when block throws. In the suspend methods
    // below, block only starts the call and returns a future. The count is therefore released
    // before that future is polled.
    internal inline fun <R> callWithPointer(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // callCounter starts at 1. Each call adds 1 for as long as it runs.
            val c = this.callCounter.get()
            // Zero means the base count was already dropped and no call is running. Reusing the
            // object then would touch a handle that may be freed, so the call is refused instead.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // c + 1 at Long.MAX_VALUE would wrap to a negative count. That would break the zero
            // test used for cleanup.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // A return value or exception from block passes straight through. The finally below
            // still undoes this call's increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the initial increment we performed.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Only the decrement that reaches zero runs cleanup. Increments are refused at
                // zero, so this path does not raise the count again afterwards. When cleanable is
                // null, reaching zero frees nothing here.
                this.cleanable?.clean()
            }
        }
    }

    // Holds the cleanup run when callCounter reaches zero. It may be null, in which case nothing
    // is cleaned by this class.
    private val cleanable: UniffiCleaner.Cleanable? = null

    internal val callCounter = AtomicLong(1L)

    

    
    // Completes with a Boolean. The poll, complete and free functions must all be the i8 variants
    // to match it, and FfiConverterBoolean turns the i8 into true or false. Errors are raised as
    // FfiException through FfiException.ErrorHandler.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getOpenPpg`(): Boolean =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_open_ppg(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Same i8 path as getOpenPpg. Only the method started on the handle differs.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getOpenTemperature`(): Boolean =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_open_temperature(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Same i8 path as getOpenPpg, started with the get_open_wifi method.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getOpenWifi`(): Boolean =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_open_wifi(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Same i8 path as getOpenPpg, started with the get_ppg_automatic_collection method.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getPpgAutomaticCollection`(): Boolean =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_automatic_collection(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Completes with a UShort, so all three future functions use the u16 variants. Mixing widths,
    // for example the i8 functions, would read the result at the wrong size.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getPpgFrequency`(): UShort =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_frequency(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_u16(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_u16(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_u16(future) },
            // lift function
            { FfiConverterUShort.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Completes with a UInt and uses the u32 future functions throughout.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getPpgRawData`(): UInt =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_raw_data(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_u32(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_u32(future) },
            // lift function
            { FfiConverterUInt.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // A structured result comes back in a rust_buffer. FfiConverterTypeFfiScheduledStartup reads
    // it into an FfiScheduledStartup.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getScheduledStartup`(): FfiScheduledStartup =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_scheduled_startup(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiScheduledStartup.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // Uses the rust_buffer future functions. FfiConverterTypeFfiSensorFrequency reads the buffer
    // into an FfiSensorFrequency.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getSensorFrequency`(): FfiSensorFrequency =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_sensor_frequency(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeFfiSensorFrequency.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
    

    

    
    // The string comes back in a rust_buffer, not a primitive. FfiConverterString reads that
    // buffer into the returned String.
    @Throws(FfiException::class)
    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE") // Due to rust-future we can end up with a variable that we can assign to but never read.
    override suspend fun `getSn`(): String =
        uniffiRustCallAsync(
            callWithPointer { handle ->
                UniffiLib.INSTANCE.uniffi_ring_ffi_fn_method_ffiringclient_get_sn(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            FfiException.ErrorHandler,
        )
    
}
