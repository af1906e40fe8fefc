/*
 * Wraps a native recording-session handle and exposes its start, finish, abort and dropped-frame
 * count as Kotlin calls. Every method runs through callWithHandle, which raises the shared call
 * counter, passes a cloned handle to the native function and lowers the counter afterwards. The
 * counter starts at 1, and destroy removes that initial count once, so the cleaner frees the
 * native object only after destroy has run and no call is still in flight. The suspend methods
 * give the returned native future to uniffiRustCallAsync, together with poll, complete and free
 * functions that match the result type. Objects built with NoHandle have handle 0 and no cleaner,
 * and any method call on them throws.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class FfiRecordingSession: Disposable, AutoCloseable, FfiRecordingSessionInterface {
    
    /**
     * The clean action keeps only the raw handle, so the action can free the native object without
     * holding a reference back to this wrapper.
     */
    constructor(handle: UniffiWithHandle, nativeHandle: Long) {
        this.handle = nativeHandle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(nativeHandle))
    }

    /**
    * This constructor can be used to instantiate a fake object without a native handle.
    *
    * @param noHandle Placeholder value so we can have a constructor separate from the main one.
    */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Holds 1 for the owner plus 1 for each call in flight; for example, one call running, then
     * destroy: 2 → 1, and when the call ends 1 → 0 triggers the clean.
     */
    private val callCounter = AtomicLong(1)

    open override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement matches the initial count of 1.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If a call is still running, the count stays above 0 here, and that call's
                // finally block performs the clean instead.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Each native call receives a fresh clone from the native side, never the stored handle
     * itself; a handle of 0 is rejected before any native call is made.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffirecordingsession(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    // Inner function to execute the callback, and release the resource
    // handle if remaining is zero
    internal inline fun <R> callWithHandle(
        block: (handle: Long) -> R,
    ): R {
        // Increment the call counter to keep the object alive, retrying on concurrent updates.
        do {
            val count = this.callCounter.get()
            // A count of 0 means destroy has already released the last count, so the native object
            // may already be freed.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // The clone is taken only after the increment succeeds, so the object cannot reach 0
            // and be freed between the check and the clone.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    companion object
    
    /**
     * Resolves to a string that is lifted from the native buffer; native errors come back as
     * FfiException through its ErrorHandler.
     */
    @Throws(FfiException::class)
    override suspend fun finish(): String =
            uniffiRustCallAsync(
                callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_ring_ffi_fn_method_ffirecordingsession_finish(
                        uniffiHandle,
                    )
                },
                { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
                { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
                { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
                { FfiConverterString.lift(it) },
                FfiException.ErrorHandler
            )

    @Throws(FfiException::class)
    override suspend fun abort() =
        uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffirecordingsession_abort(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler
        )

    /**
     * Synchronous: the status is checked before the raw value is used, and the value is then
     * lifted to ULong.
     */
    override fun droppedFrames(): ULong =
        FfiConverterULong.lift(
            callWithHandle { uniffiHandle ->
                val status = UniffiRustCallStatus()
                val droppedFrames = UniffiLib.uniffi_ring_ffi_fn_method_ffirecordingsession_dropped_frames(
                    uniffiHandle,
                    status,
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                droppedFrames
            }
        )

    /**
     * Options and sink are lowered to native form inside the block, so they are lowered only after
     * a handle has been obtained.
     */
    @Throws(FfiException::class)
    override suspend fun start(options: FfiRecordingOptions, sink: FfiPcmSink) =
            uniffiRustCallAsync(
                callWithHandle { uniffiHandle ->
                    UniffiLib.uniffi_ring_ffi_fn_method_ffirecordingsession_start(
                        uniffiHandle,FfiConverterTypeFfiRecordingOptions.lower(options),FfiConverterTypeFfiPcmSink.lower(sink),
                    )
                },
                { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
                { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
                { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
                { Unit },
                FfiException.ErrorHandler
            )

    internal class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            // A handle of 0 comes from a NoHandle object, which never registers a cleaner.
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffirecordingsession(handle, status)
            // If freeing fails, a non-success status raises here, inside the cleaner run.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    
}
