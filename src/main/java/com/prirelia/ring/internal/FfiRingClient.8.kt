/*
 * Wraps a native client object and exposes suspend methods that each start an asynchronous native
 * operation and await its result. Every public method follows one path: a compare-and-set loop
 * takes a call reference on callCounter, the native function is called with uniffiCloneHandle()
 * and any lowered arguments to get a future handle, a finally block releases the reference, and
 * the future handle is awaited through uniffiRustCallAsync. Each method has four private helpers
 * (poll, complete, free, lift) bound to the native future variant for its return type: u8,
 * rust_buffer or void. All methods share callCounter, and cleanable runs once that counter reaches
 * zero.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong

/**
 * Open class, so subclasses inherit the counter-guarded call pattern; each suspend method here
 * overrides a member of FfiRingClientInterface.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    // Counts in-flight method calls; the initial 1 is the reference held by this object.
    // Once the counter reaches 0 the object is destroyed: further calls throw
    // "object has already been destroyed" and `cleanable` releases the native handle.
    private val callCounter = AtomicLong(1L)
    /**
     * Nullable: each method calls it through a safe call, so when it is null nothing is released
     * when the counter reaches zero.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    private fun keyVerificationFdPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    // Passed by reference to uniffiRustCallAsync as the poll step; it forwards handle, callback
    // and callbackData unchanged to the u8 variant of the native future poll.
    UniffiLib.ffi_ring_ffi_rust_future_poll_u8(handle, callback, callbackData)
    }

    /**
     * Returns the raw u8 future result; status is the call-status structure passed in by
     * uniffiRustCallAsync, which applies FfiException.ErrorHandler.
     */
    private fun keyVerificationFdComplete(handle: Long, status: UniffiRustCallStatus) =
    UniffiLib.ffi_ring_ffi_rust_future_complete_u8(handle, status)

    /**
     * Poll, complete and free must all use the same variant (u8 here) for one future handle,
     * because the handle comes from a function whose result is a u8.
     */
    private fun keyVerificationFdFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_u8(handle)
    }

    /**
     * Turns the raw Int from keyVerificationFdComplete into the kotlin.UByte that
     * keyVerificationFd returns.
     */
    private fun keyVerificationFdLift(value: Int): kotlin.UByte {
    return FfiConverterUByte.lift(value)
    }

    
    
    /**
     * 使用对端公钥进行密钥校验。
     */
    @Throws(FfiException::class) override suspend fun `keyVerificationFd`(`peerPubKey`: List<Long>) : kotlin.UByte {
        // Retries until the increment succeeds: if another thread changes the count between get
        // and compareAndSet, the swap fails and the loop reads again. Example: with no calls in
        // flight the count is 1 and becomes 2 for this call.
        while (true) {
            val count = this.callCounter.get()
            // A count of zero is never incremented, so a destroyed object cannot be brought back
            // by a later call.
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops count + 1 from wrapping around to Long.MIN_VALUE.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        // The reference is held only while the native call starts the future; the await below runs
        // without it.
        val futureHandle = try {
            // peerPubKey is converted by FfiConverterSequenceLong before it crosses to the native
            // side.
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_key_verification_fd(
                uniffiCloneHandle(),
                FfiConverterSequenceLong.lower(`peerPubKey`)
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                // Reaches zero only if the object's own reference was released while this call was
                // starting, e.g. the count goes 1 to 0 instead of 2 to 1; runs even if the native
                // call threw.
                this.cleanable?.clean()
            }
        }
        // Suspends until the native future finishes, then lifts the raw u8 and maps failures
        // through FfiException.ErrorHandler.
        return uniffiRustCallAsync(
            futureHandle,
            ::keyVerificationFdPoll,
            ::keyVerificationFdComplete,
            ::keyVerificationFdFree,
            ::keyVerificationFdLift,
            FfiException.ErrorHandler,
        )
    }
    

    /**
     * Uses the rust_buffer variant because the result arrives as a serialized buffer rather than a
     * primitive.
     */
    private fun listFilesFullPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, callbackData)
    }

    private fun listFilesFullComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
    return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }

    private fun listFilesFullFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }

    /**
     * Deserializes the buffer into the list of FfiFileListEntry values that listFilesFull returns.
     */
    private fun listFilesFullLift(value: RustBuffer.ByValue): List<FfiFileListEntry> {
    return FfiConverterSequenceTypeFfiFileListEntry.lift(value) 
    }

    
    
    /**
     * 获取文件列表。
     */
    @Throws(FfiException::class) override suspend fun `listFilesFull`() : List<FfiFileListEntry> {
        // Same call-reference guard as keyVerificationFd: a zero count or an overflowing count
        // throws before any native call.
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        // Takes no arguments, so only the handle from uniffiCloneHandle() is passed to the native
        // function.
        val futureHandle = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_list_files_full(
                uniffiCloneHandle()
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
        // The rust_buffer helpers must stay paired with this future, since complete hands its
        // RustBuffer.ByValue to listFilesFullLift.
        return uniffiRustCallAsync(
            futureHandle,
            ::listFilesFullPoll,
            ::listFilesFullComplete,
            ::listFilesFullFree,
            ::listFilesFullLift,
            FfiException.ErrorHandler,
        )
    }
    

    
    /**
     * Shares the rust_buffer variant with listFilesFull; only the lift step differs between the
     * two methods.
     */
    private fun mcuIdFdPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, callbackData)
    }

    private fun mcuIdFdComplete(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
    return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
    }

    private fun mcuIdFdFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
    }

    /**
     * Converts the buffer into the raw bytes that mcuIdFd returns.
     */
    private fun mcuIdFdLift(value: RustBuffer.ByValue): ByteArray {
    return FfiConverterByteArray.lift(value) 
    }

    
    
    /**
     * 读取 MCU 标识。
     */
    @Throws(FfiException::class) override suspend fun `mcuIdFd`() : ByteArray {
        // Same reference-counting guard as the methods above; throws IllegalStateException once
        // the object is destroyed.
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val futureHandle = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_mcu_id_fd(
                uniffiCloneHandle()
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            futureHandle,
            ::mcuIdFdPoll,
            ::mcuIdFdComplete,
            ::mcuIdFdFree,
            ::mcuIdFdLift,
            FfiException.ErrorHandler,
        )
    }
    

    /**
     * Uses the void variant because openTouchTest returns nothing.
     */
    private fun openTouchTestPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_poll_void(handle, callback, callbackData)
    }

    private fun openTouchTestComplete(handle: Long, status: UniffiRustCallStatus) {
    UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)
    }

    private fun openTouchTestFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)
    }

    /**
     * Returns Unit unchanged so the method fits the lift step that uniffiRustCallAsync expects.
     */
    private fun openTouchTestLift(value: Unit) {
    return value
    }

    
    
    /**
     * 打开触摸测试模式。
     */
    @Throws(FfiException::class) override suspend fun `openTouchTest`()  {
        // Same reference-counting guard as the methods above.
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val futureHandle = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_open_touch_test(
                uniffiCloneHandle()
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
        // The awaited result is Unit; errors reported by the native future are still raised as
        // FfiException through ErrorHandler.
        return uniffiRustCallAsync(
            futureHandle,
            ::openTouchTestPoll,
            ::openTouchTestComplete,
            ::openTouchTestFree,
            ::openTouchTestLift,
            FfiException.ErrorHandler,
        )
    }
    

    /**
     * Void variant, matching the Unit result of pauseDeviceRecording.
     */
    private fun pauseDeviceRecordingPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_poll_void(handle, callback, callbackData)
    }

    private fun pauseDeviceRecordingComplete(handle: Long, status: UniffiRustCallStatus) {
    UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)
    }

    private fun pauseDeviceRecordingFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)
    }

    /**
     * Returns Unit unchanged to fit the lift step of uniffiRustCallAsync.
     */
    private fun pauseDeviceRecordingLift(value: Unit) {
    return value
    }

    
    
    /**
     * 暂停设备录制。
     */
    @Throws(FfiException::class) override suspend fun `pauseDeviceRecording`()  {
        // Same reference-counting guard as the methods above.
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val futureHandle = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_pause_device_recording(
                uniffiCloneHandle()
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                // Runs the release only when this decrement brings the counter to zero.
                this.cleanable?.clean()
            }
        }
        return uniffiRustCallAsync(
            futureHandle,
            ::pauseDeviceRecordingPoll,
            ::pauseDeviceRecordingComplete,
            ::pauseDeviceRecordingFree,
            ::pauseDeviceRecordingLift,
            FfiException.ErrorHandler,
        )
    }
    

    /**
     * Void variant, matching the Unit result of pauseRecording.
     */
    private fun pauseRecordingPoll(handle: Long, callback: UniffiRustFutureContinuationCallback, callbackData: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_poll_void(handle, callback, callbackData)
    }

    private fun pauseRecordingComplete(handle: Long, status: UniffiRustCallStatus) {
    UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)
    }

    private fun pauseRecordingFree(handle: Long) {
    UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)
    }

    private fun pauseRecordingLift(value: Unit) {
    return value
    }

    
    
    /**
     * 暂停录制。
     */
    @Throws(FfiException::class) override suspend fun `pauseRecording`()  {
        // Same reference-counting guard; a count already at zero throws before any native call.
        while (true) {
            val count = this.callCounter.get()
            if (count == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
            if (this.callCounter.compareAndSet(count, count + 1L)) {
                break
            }
        }
        val futureHandle = try {
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_pause_recording(
                uniffiCloneHandle()
            )
        } finally { if(this.callCounter.decrementAndGet() == 0L) {
                // Runs the release only when this decrement brings the counter to zero, even if
                // the native call threw.
                this.cleanable?.clean()
            }
        }
        // Suspends until the native pause_recording future completes; errors are mapped through
        // FfiException.ErrorHandler.
        return uniffiRustCallAsync(
            futureHandle,
            ::pauseRecordingPoll,
            ::pauseRecordingComplete,
            ::pauseRecordingFree,
            ::pauseRecordingLift,
            FfiException.ErrorHandler,
        )
    }
}
