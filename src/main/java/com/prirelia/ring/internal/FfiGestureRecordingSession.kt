/*
 * Wraps a native gesture recording session behind a Long handle and forwards arming, audio, key,
 * touch-finish and poll events to UniffiLib functions, lifting each native result back into Kotlin
 * types. Every method runs through callWithHandle, which raises callCounter so the native object
 * cannot be freed mid-call, passes the block a cloned handle, and lowers the counter afterwards.
 * destroy or close drops the wrapper's own count of 1, and whichever decrement reaches zero runs
 * the cleanable, which frees the native object once. After that, calls log a warning and return
 * null, false or nothing instead of reaching native code.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import android.util.Log

public open class FfiGestureRecordingSession: Disposable, AutoCloseable, FfiGestureRecordingSessionInterface
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registering with the cleaner means the native object is still freed if the wrapper
        // becomes unreachable without destroy; the cleanable is later used to free it exactly
        // once.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object with no connected Rust object. Any attempt to actually use
     * an object constructed this way will fail.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks an object with no native side: uniffiCloneHandle throws for it and
        // UniffiCleanAction skips it.
        this.handle = 0L
        this.cleanable = null
    }

    // The options are lowered and passed to the native constructor, and the call status is checked
    // through FfiException.ErrorHandler before the new handle is handed to the primary
    // constructor.
    constructor(`options`: FfiGestureRecordingSessionOptions) : this(UniffiWithHandle, run {
        val status = UniffiRustCallStatus()
        val newHandle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffigesturerecordingsession_new(
            FfiConverterTypeFfiGestureRecordingSessionOptions.lower(`options`), status)
        uniffiCheckCallStatus(FfiException.ErrorHandler, status)
        newHandle
    })

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Starts at 1 for the wrapper's own reference, and each in-flight call adds 1. For example, if
    // destroy runs during one call, the counter goes 2 to 1, and the call's own decrement to 0
    // then frees the native object.
    private val callCounter = AtomicLong(1L)

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Freeing is deferred when calls are still running; their final decrement performs
                // the clean instead.
                cleanable?.clean()
            }
        }
    }

    // Repeated or concurrent calls are harmless because destroy's compare-and-set lets only the
    // first one through.
    @Synchronized
    override fun close() {
        this.destroy()
    }

    public val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    // Returns null without running block when the object is destroyed or the counter is saturated,
    // so callers must map null to a fallback result.
    internal inline fun <R> callWithHandle(block: (Long) -> R): R? {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy has run and no call remains, so the native object may already be
            // freed.
            if (c == 0L) {
                Log.w("ring_ffi", "${this.javaClass.simpleName} object has already been destroyed")
                return null
            }
            // Refusing here keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                Log.w("ring_ffi", "${this.javaClass.simpleName} call counter would overflow")
                return null
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a cloned handle rather than the stored one. If cloning or the block
            // throws, the finally still undoes the increment.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // The class is nested, not inner, and holds only the handle, so the cleaner's action does not
    // keep the wrapper reachable.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffigesturerecordingsession(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // On a destroyed object this only logs a warning and does nothing.
    override fun arm() {
        callWithHandle {
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_arm(it, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    override fun disarm() {
        callWithHandle {
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_disarm(it, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // The elvis return makes a destroyed session report false without calling lift.
    override fun isArmed(): kotlin.Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_armed(
                    it, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return false
        )
    }

    override fun isRecording(): kotlin.Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_is_recording(
                    it, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return false
        )
    }

    // A null result can mean the native side returned no timestamp or that the session is
    // destroyed; callers cannot tell these apart.
    override fun lastAudioAt(): kotlin.Double? {
        return FfiConverterOptionalDouble.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_last_audio_at(
                    it, status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return null
        )
    }

    // Returns null when the session is destroyed; otherwise the native disposition for this
    // timestamp is lifted.
    override fun onAudio(`timestamp`: kotlin.Double): FfiGestureAudioDisposition? {
        return FfiConverterTypeFfiGestureAudioDisposition.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_audio(
                    it, FfiConverterDouble.lower(`timestamp`),
                    status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return null
        )
    }

    // keycode and timestamp are lowered and passed to the native call in that order.
    override fun onKey(`keycode`: kotlin.Long, `timestamp`: kotlin.Double): FfiGestureKeyDisposition? {
        return FfiConverterTypeFfiGestureKeyDisposition.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_key(
                    it, FfiConverterLong.lower(`keycode`), FfiConverterDouble.lower(`timestamp`),
                    status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return null
        )
    }

    // Returns false when the session is destroyed, so false alone does not confirm any native
    // outcome.
    override fun onTouchAudioFinish(`timestamp`: kotlin.Double): kotlin.Boolean {
        return FfiConverterBoolean.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_on_touch_audio_finish(
                    it, FfiConverterDouble.lower(`timestamp`),
                    status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return false
        )
    }

    // Returns null when the session is destroyed; otherwise the lifted native boundary for this
    // timestamp is returned.
    override fun poll(`timestamp`: kotlin.Double): FfiGestureRecordingBoundary? {
        return FfiConverterTypeFfiGestureRecordingBoundary.lift(
            callWithHandle {
                val status = UniffiRustCallStatus()
                val result = UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_poll(
                    it, FfiConverterDouble.lower(`timestamp`),
                    status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                result
            } ?: return null
        )
    }

    override fun resetRecording() {
        callWithHandle {
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_method_ffigesturerecordingsession_reset_recording(it, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    // On a no-handle object this throws inside callWithHandle, and that method's finally restores
    // the counter to 1.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_ring_ffi_fn_clone_ffigesturerecordingsession(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    companion object

}
