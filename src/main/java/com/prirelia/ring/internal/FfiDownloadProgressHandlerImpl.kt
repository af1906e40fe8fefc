package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

@Suppress("ktlint")
public open class FfiDownloadProgressHandlerImpl: Disposable, AutoCloseable, FfiDownloadProgressHandler {

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any attempt to actually
     * use an object constructed this way will fail as there is no connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 marks an object with no Rust side. Cleanable stays null, the clean action
        // returns early, and uniffiCloneHandle throws.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 because the object itself holds one count, which destroy() drops. Each call in
     * flight adds one more. The Rust object is freed only when the count reaches 0, so a destroy()
     * during a call waits until that call returns.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    /**
     * Nested, not inner, so the action keeps no reference to the object it cleans and cannot keep
     * that object reachable.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                // No Rust object is attached.
                return
            }
            val handler = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffidownloadprogresshandler(handle, status)
            uniffiCheckCallStatus(handler, status)
        }
    }

    /**
     * @suppress
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a fresh handle from the clone call, not this.handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrements the call counter.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    /**
     * A second call must not drop the count again, or it could reach 0 and free the handle while
     * calls are still running.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrements the call counter.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val handler = UniffiNullRustCallStatusErrorHandler
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffidownloadprogresshandler(handle, status)
        uniffiCheckCallStatus(handler, status)
        return clonedHandle
    }

    override fun `onProgress`(`progress`: FfiDownloadProgress) =
        callWithHandle {
            val handler = UniffiNullRustCallStatusErrorHandler
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_method_ffidownloadprogresshandler_on_progress(
                it,
                FfiConverterTypeFfiDownloadProgress.lower(`progress`),
                status
            )
            uniffiCheckCallStatus(handler, status)
        }

    companion object
}
