package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Kotlin proxy for a native listener. It follows the same counted-lifetime rules as the other
 * handle wrappers.
 */
open class FfiRingClientListenerImpl: Disposable, AutoCloseable, FfiRingClientListener {
    
    constructor(handle: UniffiWithHandle, nativeHandle: Long) {
        this.handle = nativeHandle
        // The cleaner also frees the native handle if this wrapper is collected without destroy().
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
     * 1 is the owner's reference. Each onEvent in progress adds one, and the native free waits
     * until all are released.
     */
    private val callCounter = AtomicLong(1)

    open override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement matches the initial count of 1.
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

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffiringclientlistener(handle, status)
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
            // Zero means the native object may already be freed, so the call is refused.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Keeps count + 1 from overflowing.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(count, count + 1L))
        try {
            // On a NoHandle instance the clone throws InternalException. The finally still takes
            // back the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Runs synchronously while the count is held, so a destroy() during delivery defers the native
     * free until the call returns.
     */
    override fun onEvent(event: FfiRingClientEvent) =
        
            callWithHandle { uniffiHandle ->
                val status = UniffiRustCallStatus()
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclientlistener_on_event(
                    uniffiHandle,FfiConverterTypeFfiRingClientEvent.lower(event),status
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }

    companion object

    internal class UniffiCleanAction(
        private val handle: Long
    ) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffiringclientlistener(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    
}
