/*
 * Wraps a handle to a native radio event sink object and forwards radio events to it. Every push
 * method runs inside callWithHandle, which raises a shared call counter, passes a freshly cloned
 * handle to the native function, then lowers the counter again. destroy removes the count of 1 set
 * at creation. The native object is freed by the registered clean action only when the counter
 * reaches 0, after destroy and after every call in progress has finished. Once that happens, any
 * further push call throws IllegalStateException.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class FfiRadioEventSink: Disposable, AutoCloseable, FfiRadioEventSinkInterface
{

    // Wraps an existing native handle and registers a UniffiCleanAction for it with
    // UniffiLib.CLEANER, so the handle is freed through that cleanable.
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks an object with no native side: uniffiCloneHandle throws for it, and
        // with no cleanable, destroy and callWithHandle never free anything.
        this.handle = 0L
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the reference the object holds on itself, and each call in progress adds
    // one. Example: an idle object is at 1; during a call it is at 2; after destroy with no calls
    // running it reaches 0 and the handle is freed.
    private val callCounter = AtomicLong(1L)

    // If a call is running when this executes, the counter drops only from 2 to 1, and the free
    // happens later in that call's finally block when the counter reaches 0.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Repeated close calls are harmless, because destroy acts only on its first call.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    // Throws IllegalStateException before running the block if the counter is already 0 (the
    // object was freed) or at its maximum. The increment is retried until no other thread has
    // changed the counter in between.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is taken only after the counter has been raised, so the stored handle
            // cannot be freed while it is being cloned or used.
            return block(uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the Rust object behind the handle; a handle of 0 has nothing to free.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffiradioeventsink(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // Asks the native side for another handle to the same object. callWithHandle calls this once
    // per call, so each native method call receives its own cloned handle, never the stored one.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffiradioeventsink(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    // Becomes true as soon as destroy runs, even while calls still in progress keep the native
    // object alive.
    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()
    // Each push method follows the same pattern: it lowers every argument with its matching
    // FfiConverter, then passes the arguments, the cloned handle and a new status to the native
    // method of the same name. Afterwards it checks the status with the null error handler.
    override fun pushAdvertisement(`operationId`: kotlin.ULong, `advertisement`: FfiAdvertisement): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_advertisement(it, FfiConverterULong.lower(`operationId`),FfiConverterTypeFfiAdvertisement.lower(`advertisement`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushConnectFailed(`operationId`: kotlin.ULong, `error`: kotlin.String, `retryable`: kotlin.Boolean): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_connect_failed(it, FfiConverterULong.lower(`operationId`),FfiConverterString.lower(`error`),FfiConverterBoolean.lower(`retryable`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushDisconnectConfirmed(`operationId`: kotlin.ULong): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnect_confirmed(it, FfiConverterULong.lower(`operationId`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushDisconnected(`reason`: kotlin.String): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected(it, FfiConverterString.lower(`reason`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushDisconnectedOnLink(`linkId`: kotlin.ULong, `reason`: kotlin.String): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_disconnected_on_link(it, FfiConverterULong.lower(`linkId`),FfiConverterString.lower(`reason`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    // The services list is lowered as a single sequence value, not one call per string.
    override fun pushLinkReady(`linkId`: kotlin.ULong, `services`: List<kotlin.String>): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_link_ready(it, FfiConverterULong.lower(`linkId`),FfiConverterSequenceString.lower(`services`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushNotification(`topic`: kotlin.String, `payload`: kotlin.ByteArray): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notification(it, FfiConverterString.lower(`topic`),FfiConverterByteArray.lower(`payload`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    // The operation id here is a String, while the scan, connect and disconnect events take a
    // ULong id.
    override fun pushNotifyComplete(`operationId`: kotlin.String, `ok`: kotlin.Boolean, `error`: kotlin.String): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_notify_complete(it, FfiConverterString.lower(`operationId`),FfiConverterBoolean.lower(`ok`),FfiConverterString.lower(`error`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushPhysicalConnection(`linkId`: kotlin.ULong): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_physical_connection(it, FfiConverterULong.lower(`linkId`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushRadioState(`snapshot`: FfiRadioSnapshot): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_radio_state(it, FfiConverterTypeFfiRadioSnapshot.lower(`snapshot`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    override fun pushScanFailed(`operationId`: kotlin.ULong, `reason`: kotlin.String): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_scan_failed(it, FfiConverterULong.lower(`operationId`),FfiConverterString.lower(`reason`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    // Like pushNotifyComplete, this reports the outcome as an ok flag plus an error string, and
    // takes a String operation id.
    override fun pushWriteComplete(`operationId`: kotlin.String, `ok`: kotlin.Boolean, `error`: kotlin.String): kotlin.Unit =
        callWithHandle {
    val status = UniffiRustCallStatus()
    UniffiLib.uniffi_ring_ffi_fn_method_ffiradioeventsink_push_write_complete(it, FfiConverterString.lower(`operationId`),FfiConverterBoolean.lower(`ok`),FfiConverterString.lower(`error`),
    
    status)
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    

    
    
    companion object
    
}
