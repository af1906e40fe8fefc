package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class FfiRingScanner : Disposable, AutoCloseable, FfiRingScannerInterface {
    /**
     * The marker argument only selects this overload; the handle is taken as already owned.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registers the free action, so the Rust object is released when this becomes unreachable
        // even if destroy() is never called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    constructor(radio: FfiPlatformRadio) : this(
        UniffiWithHandle,
        run {
            val status = UniffiRustCallStatus()
            val newHandle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffiringscanner_new(
                FfiConverterTypeFfiPlatformRadio.lower(radio), status
            )
            // Throws before the constructor finishes if the Rust constructor failed, so no object
            // is built around a bad handle.
            uniffiCheckCallStatus(FfiException.ErrorHandler, status)
            newHandle
        }
    )

    /**
     * This constructor can be used to instantiate a fake object. Any attempt to actually
     * use an object constructed this way will fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks a fake object. A null cleanable makes destroy() a no-op, and any
        // method call throws in uniffiCloneHandle().
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference; it reaches 0 only after destroy() and every call
     * in flight have finished. For example, destroy() during two calls goes 3 to 2, then 1 and 0,
     * and the last call to end frees the Rust object.
     */
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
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

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw java.lang.IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE so the counter can never wrap to a negative
            // value.
            if (c == Long.MAX_VALUE) {
                throw java.lang.IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is taken while the counter is raised, so the original handle cannot be
            // freed while it is being copied.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the Rust object behind the handle; a zero handle belongs to a fake object.
    class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            // A zero handle has no Rust object to free.
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffiringscanner(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffiringscanner(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    @Throws(FfiException::class)

    override suspend fun scan(listener: FfiScanListener) =
        uniffiRustCallAsync(
            callWithHandle {
                // The counter is raised only while this creates the future. It drops again when
                // the future is returned, before the scan completes, and the future gets the
                // cloned handle.
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringscanner_scan(
                    it,
                    FfiConverterTypeFfiScanListener.lower(listener)
                )

            },
            { future, callback, continuation ->
                UniffiLib.ffi_ring_ffi_rust_future_poll_void(
                    future,
                    callback,
                    continuation
                )
            },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },

            // Error FFI converter
            FfiException.ErrorHandler,

            )

    @Throws(FfiException::class)

    override suspend fun scanWithCustomerIds(listener: FfiScanListener, discoveredCustomerIds: List<UInt>) =
        uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringscanner_scan_with_customer_ids(
                    it,
                    FfiConverterTypeFfiScanListener.lower(listener),
                    FfiConverterSequenceUInt.lower(discoveredCustomerIds)
                )

            },
            { future, callback, continuation ->
                UniffiLib.ffi_ring_ffi_rust_future_poll_void(
                    future,
                    callback,
                    continuation
                )
            },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },

            // Error FFI converter
            FfiException.ErrorHandler,

            )

    @Throws(FfiException::class)

    override suspend fun stopScan() =
        uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringscanner_stop_scan(
                    it,
                )

            },
            { future, callback, continuation ->
                UniffiLib.ffi_ring_ffi_rust_future_poll_void(
                    future,
                    callback,
                    continuation
                )
            },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },

            // Error FFI converter
            FfiException.ErrorHandler,

            )

    companion object

}
