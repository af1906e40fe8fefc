/*
 * Wraps one native client object behind a reference count, so suspend methods can call into the
 * native library while the object stays alive. Each suspend method enters callWithPointer, which
 * raises callCounter, passes a handle from uniffiCloneHandle to a native start function, and
 * lowers the count again. The value that start function returns goes to uniffiRustCallAsync,
 * together with matching poll, complete and free functions, a lift function and
 * FfiException.ErrorHandler. destroy and close release the owner's count, and whichever of destroy
 * or callWithPointer brings the counter to zero calls cleanable.clean.
 */
package com.prirelia.ring.internal

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Owns one native object; callCounter is a reference count: 1 for the owner plus 1 per call in
 * progress, and 0 once destroyed and no call is in progress.
 */
public open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * Registers this instance with UniffiLib.CLEANER and a UniffiCleanAction built from the
     * pointer; destroy and callWithPointer invoke the returned Cleanable when the count reaches
     * zero.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With no pointer, the instance is registered with UniffiCleaner.NO_CLEANER and a null
        // action instead of a UniffiCleanAction.
        this.pointer = null
        this.cleanable = UniffiCleaner.NO_CLEANER.register(this, null)
    }

    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Example: with two calls in progress the count is 3; destroy lowers it to 2, the first call's
     * finally lowers it to 1, and the second call's finally reaches 0 and triggers clean.
     */
    private val callCounter = AtomicLong(1L)

    /**
     * Set by compareAndSet in destroy; only the caller that flips it from false to true releases
     * the owner's count, so repeated or racing destroy and close calls release that count at most
     * once.
     */
    private val wasDestroyed = AtomicBoolean(false)

    /**
     * Releasing the owner's reference makes every callWithPointer throw once calls in progress
     * finish. A second destroy does nothing.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Reaches zero here only when no call is in progress; otherwise the last
            // callWithPointer to finish performs the clean instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable.clean()
            }
        }
    }

    /**
     * close only delegates to destroy, which already ignores repeats through wasDestroyed; the
     * lock additionally serialises concurrent close calls on this instance.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // A snapshot read; if another thread changes the counter before the compareAndSet
            // below, the loop reads again and re-checks both limits.
            val c = this.callCounter.get()
            // Zero means the owner's count was released and no call holds one, so clean may
            // already have run and no new call is allowed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refused rather than incremented, since c + 1 would wrap to Long.MIN_VALUE and
            // corrupt the count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives the handle from uniffiCloneHandle, not the pointer field; if the
            // block throws, the finally below still lowers the count.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Taken when destroy ran while this call was in progress, which makes this call
                // the last holder of a count.
                this.cleanable.clean()
            }
        }
    }

    public override suspend fun closeTouchTest() {
        
    // callWithPointer returns as soon as the native start function returns, so the count is held
    // only while the future is created; uniffiRustCallAsync then gets that future with the void
    // poll, complete and free functions.
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_close_touch_test(
                thisPtr,
                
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
    

    

    /**
     * Lowers length and payload before the native call; the result arrives as a Rust buffer, so
     * the rust_buffer future functions are used and FfiConverterTypeFfiLoopbackRateResult.lift
     * turns it into the returned value.
     */
    public override suspend fun communicationLoopbackRate(`length`: kotlin.Long, `payload`: kotlin.ByteArray): FfiLoopbackRateResult {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_loopback_rate(
                thisPtr,
                FfiConverterLong.lower(`length`),FfiConverterByteArray.lower(`payload`),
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
    

    

    /**
     * Follows the same void future path as closeTouchTest, with both sizes lowered through
     * FfiConverterLong; the lift yields Unit, and native errors go through
     * FfiException.ErrorHandler.
     */
    public override suspend fun communicationUploadSpeed(`uploadBytes`: kotlin.Long, `chunkBytes`: kotlin.Long) {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_upload_speed(
                thisPtr,
                FfiConverterLong.lower(`uploadBytes`),FfiConverterLong.lower(`chunkBytes`),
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
    

    

    /**
     * The address is lowered by FfiConverterString before the native start function runs;
     * completion carries no value, so the lift returns Unit.
     */
    public override suspend fun connect(`address`: kotlin.String) {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_connect(
                thisPtr,
                FfiConverterString.lower(`address`),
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
    

    

    /**
     * The path is lowered the same way as in connect; only errors mapped by
     * FfiException.ErrorHandler come back, never a value.
     */
    public override suspend fun deleteFile(`path`: kotlin.String) {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_delete_file(
                thisPtr,
                FfiConverterString.lower(`path`),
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
    

    

    /**
     * Takes no arguments besides the handle, so the native call receives only thisPtr.
     */
    public override suspend fun disconnect() {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_disconnect(
                thisPtr,
                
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
    

    

    /**
     * Takes no path, unlike downloadFile; like it, it completes with Unit and surfaces failures
     * through FfiException.ErrorHandler.
     */
    public override suspend fun downloadAllFiles() {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_all_files(
                thisPtr,
                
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
    

    

    /**
     * Completes with Unit, so any downloaded data is not returned to Kotlin here; downloadFileFull
     * is the variant that lifts a result.
     */
    public override suspend fun downloadFile(`path`: kotlin.String) {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file(
                thisPtr,
                FfiConverterString.lower(`path`),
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
    

    

    /**
     * Uses the rust_buffer future functions instead of the void ones and lifts the completed
     * buffer through FfiConverterTypeFfiDownloadedRingAudio.
     */
    public override suspend fun downloadFileFull(`path`: kotlin.String): FfiDownloadedRingAudio {
        
    return uniffiRustCallAsync(
        callWithPointer { thisPtr ->
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(
                thisPtr,
                FfiConverterString.lower(`path`),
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
    

    
    
    
    
    
    /**
     * An empty companion object, which gives the class a companion that extension functions can be
     * declared on.
     */
    companion object
    
}
