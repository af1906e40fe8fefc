package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("NAME_SHADOWING")
open class FfiPcmSinkImpl: Disposable, AutoCloseable, FfiPcmSink {

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the owning reference, which destroy() gives up. Each callWithHandle adds one
     * while it runs. Reaching 0 frees the native handle.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    internal constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Handle 0 marks an object with no native side. No cleaner is registered, cloning throws, and
     * the clean action skips the free.
     */
    internal constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    /**
     * Calls pass this fresh clone to the native method, never the stored handle itself.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        var status = UniffiRustCallStatus()
        val returnValue = UniffiLib.uniffi_ring_ffi_fn_clone_ffipcmsink(
            handle,
            status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return returnValue
    }
    
    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffipcmsink(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Frees at once only if no call is in flight. Otherwise the last callWithHandle to
                // finish does the clean.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
            // Now we can safely do the method call without the handle being freed concurrently.
            try {
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Throws(FfiException::class)
    
    override suspend fun abort(): Unit {
        // callWithHandle spans only the call that creates the future. The counter drops before the
        // await, so the future works from the cloned handle.
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.uniffi_ring_ffi_fn_method_ffipcmsink_abort(
                    it,
                    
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

    @Throws(FfiException::class)
    
    override suspend fun finish(): Unit {
        return uniffiRustCallAsync(
        callWithHandle {
            UniffiLib.uniffi_ring_ffi_fn_method_ffipcmsink_finish(
                    it,
                    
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

    @Throws(FfiException::class)
    override fun `openPart`(`fileName`: kotlin.String) {
            callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffipcmsink_open_part(it, FfiConverterString.lower(`fileName`),
        _status)
    // openPart maps a failed status to FfiException. write checks its status with the null handler
    // instead.
    uniffiCheckCallStatus(FfiException.ErrorHandler, _status)
    }
    }

    override fun `write`(`samples`: List<kotlin.Short>) {
            callWithHandle {
    val _status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffipcmsink_write(it, FfiConverterSequenceShort.lower(`samples`),
        _status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, _status)
    }
    }

    public companion object
}
