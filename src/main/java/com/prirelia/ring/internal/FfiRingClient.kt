/*
 * Exposes one native ring client to Kotlin through UniFFI-style scaffolding calls. Each bound
 * method runs inside callWithHandle, which takes a fresh clone of the native handle. The method
 * then lowers its Kotlin arguments with the FfiConverter objects, calls the matching UniffiLib
 * function and lifts the raw result back into a Kotlin value. The plain methods finish inside
 * uniffiRustCall. The suspend methods hand the native future they receive to uniffiRustCallAsync,
 * together with its poll, complete and free functions, a lift and FfiException.ErrorHandler.
 * Lifetime is the state shared by all of them: callCounter, wasDestroyed and cleanable decide
 * whether the native free runs from destroy(), from the finally of the last in-flight call or
 * through the cleaner. Native-backed instances are made by the companion factories, and once the
 * counter reaches 0 any further method call throws IllegalStateException.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps one native ring client, identified by handle, and frees it exactly once. callCounter counts
 * the owner reference (the initial 1) plus every call in progress. Whichever decrement brings it to
 * 0 runs cleanable.clean(). That may be destroy() or the end of the last in-flight call. The
 * cleaner registration also covers instances that are never destroyed or closed.
 */
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {
    // Takes ownership of handle. The cleaner action is given only the raw handle, not this. An
    // action that held this would keep the object reachable, so it could never be collected.
    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        // The raw handle is stored as given and never passed to a method function directly. Method
        // calls use clones from uniffiCloneHandle, and only UniffiCleanAction hands the stored
        // value to the free function.
        this.handle = handle
        // The returned cleanable is the only route from this instance to UniffiCleanAction. Both
        // destroy() and the finally in callWithHandle run the free through cleanable.clean().
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an instance that is not backed by a native object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // With handle 0, uniffiCloneHandle throws InternalException. Any bound method on this
        // instance therefore fails inside callWithHandle, and the finally gives the count back,
        // leaving it at 1.
        this.handle = 0
        // With no cleanable, the safe-call in destroy() and in callWithHandle's finally does
        // nothing. Destroying this instance only moves the counter to 0, and later calls are
        // refused with IllegalStateException.
        this.cleanable = null
    }

    /**
     * The owned native handle, or 0 for a NoHandle instance. It is read without synchronisation,
     * which holds up because it is a val assigned once in each constructor.
     */
    val handle: Long

    /**
     * Null only for instances built with the NoHandle constructor. Otherwise it holds the cleaner
     * registration made in the handle-taking constructor.
     */
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)

    // Starts at 1 for the owner reference, which destroy() gives back. Once at 0 it stays there,
    // because callWithHandle refuses to increment from 0.
    private val callCounter = AtomicLong(1)

    // Only the first call decrements. Example: with two calls in flight the counter is 3.
    // destroy() makes it 2, and the calls finishing make it 1 and then 0, so clean runs in the
    // second call's finally.
    override fun destroy() {
        // compareAndSet lets exactly one thread flip the flag from false to true. A repeated
        // destroy() or close(), even from another thread at the same moment, skips the decrement
        // and cannot push the counter below the owner's share.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // With no call in flight, the counter goes from 1 to 0 here and the native object is
            // freed right away. If any call is still running, the last finally in callWithHandle
            // does the free instead.
            if (this.callCounter.decrementAndGet() == 0L) {
                // cleanable is null only for NoHandle instances, and those have no native object
                // to free.
                cleanable?.clean()
            }
        }
    }

    /**
     * The lock is taken on this instance's monitor. The once-only behaviour still comes from
     * wasDestroyed inside destroy(), so close() and a direct destroy() call from another thread
     * still free at most once between them.
     */
    @Synchronized
    override fun close() {
        // Delegating lets a Kotlin use block or a Java try-with-resources release the native
        // client. Calling close() after destroy() does nothing further.
        destroy()
    }

    // Runs block while holding one extra count on callCounter, so the native object cannot be
    // freed mid-call. A count of 0 means the object is already freed, and the call is refused.
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // A compare-and-set loop rather than a plain increment, so the 0 check and the increment
        // act on the same value. Example: two threads read 1; one sets 2, and the other's
        // compareAndSet fails, so it rereads 2 and sets 3. Neither can raise a count that another
        // thread has just taken to 0.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                // The exception is thrown before any increment, so a refused call leaves the
                // counter at 0. The finally below is never reached for it, so cleanup cannot run a
                // second time.
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops c + 1 from wrapping to Long.MIN_VALUE. A wrapped count would never reach 0.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // The extra count is held only for the duration of block. For the suspend methods, block
        // only creates the native future, so the count is given back before the coroutine
        // suspends.
        try {
            // The clone is taken after the count is raised, so the stored handle cannot be freed
            // between the check and the clone. If uniffiCloneHandle throws, as it does for a
            // NoHandle instance, the finally still gives the count back.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement reaches 0 only if destroy() has already given up the owner's count.
            // Example: the counter goes 2 to 1 on destroy(), and the call ending here takes it to
            // 0.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Running the free on whichever thread finishes the last call means a destroy()
                // issued mid-call never frees memory the native function is still using.
                cleanable?.clean()
            }
        }
    }

    /**
     * Holds only the raw Long, so running it needs nothing from the FfiRingClient instance. The
     * cleaner registration depends on that to let the instance be collected.
     */
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A zero handle is never passed to the native free function.
            if (handle == 0L) {
                return
            }
            // The free goes through uniffiRustCall with a status, like any other native call. The
            // handle it frees is the stored one, not a clone.
            uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_free_ffiringclient(handle, status) }
        }
    }

    // Each native call consumes one handle, so every call gets its own clone.
    fun uniffiCloneHandle(): Long {
        // Guards the NoHandle case before any native call is made.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        // The clone is a new handle for the same native object. The native method it is passed to
        // consumes it, and the stored handle stays owned by this instance until clean() runs.
        return uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_clone_ffiringclient(handle, status) }
    }

    // The poll, complete and free functions of each method use the same suffix, and the lift reads
    // that type.

    override fun audioQueueCapacity(): UInt =
        FfiConverterUInt.lift(callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_audio_queue_capacity(handle, status) } })

    /**
     * All suspend methods share this pattern. callWithHandle wraps only the call that creates the
     * native future, so the count is given back once the future handle is returned.
     * uniffiRustCallAsync then suspends until the future is ready. It gets the value through the
     * i8 complete function, passes it to FfiConverterBoolean.lift and releases the future through
     * the i8 free function. A failed status is mapped through FfiException.ErrorHandler, which is
     * why each suspend method declares FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun accelerationShimi(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * userId is lowered with FfiConverterLong inside the callWithHandle block, so the clone is
     * already taken when the argument is converted. The record result comes back in a rust buffer
     * that FfiConverterTypeFfiSystemControlInfo.lift decodes.
     */
    @Throws(FfiException::class)
    override suspend fun appBindDevice(userId: Long): FfiSystemControlInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device(it, FfiConverterLong.lower(userId)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * userId and timestamp are both Long and are passed to the native function in declared order.
     * Swapping them at a call site or here would still compile, so the order has to be kept by
     * hand.
     */
    @Throws(FfiException::class)
    override suspend fun appConnectDevice(userId: Long, timestamp: Long): FfiSystemControlInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device(it, FfiConverterLong.lower(userId), FfiConverterLong.lower(timestamp)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Same argument order and FfiSystemControlInfo result as appConnectDevice. Only the native
     * function called differs.
     */
    @Throws(FfiException::class)
    override suspend fun appRefreshDevice(userId: Long, timestamp: Long): FfiSystemControlInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device(it, FfiConverterLong.lower(userId), FfiConverterLong.lower(timestamp)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns a Boolean through the i8 future. getHardLine further down reads the same area back
     * as an FfiHardLineInfo record.
     */
    @Throws(FfiException::class)
    override suspend fun clearHardLine(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * A plain blocking call, not a suspend one. The lambda parameter named handle shadows the
     * field, so the native function receives the clone. No FfiException.ErrorHandler is involved,
     * and the method declares no FfiException.
     */
    override fun clearListener() {
        callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_clear_listener(handle, status) } }
    }

    /**
     * Uses the void future. The { Unit } lift discards the completed value, so the method's
     * inferred return type is Unit and success is signalled only by not throwing.
     */
    @Throws(FfiException::class)
    override suspend fun closeTouchTest() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_close_touch_test(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The payload ByteArray is lowered whole by FfiConverterByteArray, alongside packetCount as a
     * Long. The measured result comes back as an FfiLoopbackRateResult record decoded from a rust
     * buffer.
     */
    @Throws(FfiException::class)
    override suspend fun communicationLoopbackRate(packetCount: Long, payload: ByteArray): FfiLoopbackRateResult =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_loopback_rate(it, FfiConverterLong.lower(packetCount), FfiConverterByteArray.lower(payload)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiLoopbackRateResult.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Both counts are lowered as Longs in declared order. On the void future the call yields no
     * data, only completion or an FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun communicationUploadSpeed(packetCount: Long, packetSize: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_communication_upload_speed(it, FfiConverterLong.lower(packetCount), FfiConverterLong.lower(packetSize)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * address is lowered by FfiConverterString. This method touches neither callCounter nor
     * wasDestroyed, so connecting does not change the Kotlin object's lifetime.
     */
    @Throws(FfiException::class)
    override suspend fun connect(address: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_connect(it, FfiConverterString.lower(address)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * fileName is lowered by FfiConverterString. The void future returns nothing, so a missing
     * file can only show up as an FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun deleteFile(fileName: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_delete_file(it, FfiConverterString.lower(fileName)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Disconnecting only calls the native method. The instance is not destroyed, so destroy() or
     * close() is still needed to free the native client.
     */
    @Throws(FfiException::class)
    override suspend fun disconnect() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_disconnect(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Returns Unit through the void future. No file data is handed back by this call itself.
     */
    @Throws(FfiException::class)
    override suspend fun downloadAllFiles() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_all_files(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Takes one file name and completes with Unit. downloadFileFull is the variant that returns
     * the downloaded data as a value.
     */
    @Throws(FfiException::class)
    override suspend fun downloadFile(fileName: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file(it, FfiConverterString.lower(fileName)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * progressHandler is nullable and is lowered by
     * FfiConverterOptionalTypeFfiDownloadProgressHandler, so passing null sends the absent case of
     * the optional. The downloaded result is decoded from a rust buffer into
     * FfiDownloadedRingAudio.
     */
    @Throws(FfiException::class)
    override suspend fun downloadFileFull(fileName: String, progressHandler: FfiDownloadProgressHandler?): FfiDownloadedRingAudio =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_download_file_full(it, FfiConverterString.lower(fileName), FfiConverterOptionalTypeFfiDownloadProgressHandler.lower(progressHandler)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiDownloadedRingAudio.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The lift runs outside callWithHandle, after the count has been given back. The raw value is
     * already owned by Kotlin at that point, so a concurrent destroy() cannot affect the
     * conversion. As a ULong, the result ranges from 0 to 18446744073709551615.
     */
    override fun droppedAudioFrames(): ULong =
        FfiConverterULong.lift(callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_dropped_audio_frames(handle, status) } })

    /**
     * Uses the void future and takes no arguments, so the call carries nothing from Kotlin beyond
     * the cloned handle.
     */
    @Throws(FfiException::class)
    override suspend fun formatFs() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_format_fs(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The rust buffer is decoded by FfiConverterSequenceTypeFfiAlarmClockRecord into a List of
     * FfiAlarmClockRecord, in the order the buffer holds them.
     */
    @Throws(FfiException::class)
    override suspend fun getAlarmClock(): List<FfiAlarmClockRecord> =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_alarm_clock(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterSequenceTypeFfiAlarmClockRecord.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The value travels on the u8 future and is lifted to UByte. Reported values therefore lie
     * between 0 and 255, and no sign bit is involved.
     */
    @Throws(FfiException::class)
    override suspend fun getBattery(): UByte =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
            { FfiConverterUByte.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * getBattery returns a single UByte, while this method returns a whole FfiBatteryStatus record
     * decoded from a rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun getBatteryStatus(): FfiBatteryStatus =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_battery_status(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiBatteryStatus.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * A String result cannot travel on a scalar future, so it goes through the rust_buffer
     * functions and is decoded by FfiConverterString.lift.
     */
    @Throws(FfiException::class)
    override suspend fun getBtName(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_bt_name(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * A Boolean read over the i8 future. It is one of several getOpen-style getters that follow
     * the same shape.
     */
    @Throws(FfiException::class)
    override suspend fun getCloseWifi(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_close_wifi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The result is lifted to UInt from the u32 future, giving a range of 0 to 4294967295.
     * setCollection below takes its mode as a Long and answers with a Boolean instead.
     */
    @Throws(FfiException::class)
    override suspend fun getCollection(): UInt =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_collection(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(future) },
            { FfiConverterUInt.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Despite taking a file name, this call completes with Unit through the void future. No file
     * content is returned to the caller by this method.
     */
    @Throws(FfiException::class)
    override suspend fun getFileContent(fileName: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_content(it, FfiConverterString.lower(fileName)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * No arguments and a void future, so the call returns Unit or throws FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun getFileMemory() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_memory(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Shares the void-future shape with getFileMemory. Nothing is lifted except Unit.
     */
    @Throws(FfiException::class)
    override suspend fun getFileState() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_file_state(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Returns the same FfiGomoreKeyResult record type as the setter further down, decoded from a
     * rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun getGomoreAuthorization(): FfiGomoreKeyResult =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_authorization(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiGomoreKeyResult.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The result is returned as a String lifted from a rust buffer. Any structure inside it is
     * left to the caller.
     */
    @Throws(FfiException::class)
    override suspend fun getGomoreSleep(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_sleep(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The FfiGomoreUserInfo record is decoded from a rust buffer. The related setter below takes
     * its fields as seven separate Long arguments instead.
     */
    @Throws(FfiException::class)
    override suspend fun getGomoreUserinfo(): FfiGomoreUserInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_gomore_userinfo(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiGomoreUserInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns the FfiHardLineInfo record. clearHardLine above answers with only a Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getHardLine(): FfiHardLineInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hard_line(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiHardLineInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The string is decoded from a rust buffer by FfiConverterString, just as getVersion and getSn
     * do.
     */
    @Throws(FfiException::class)
    override suspend fun getHardwareVersion(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hardware_version(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Each bound is nullable and is lowered separately by FfiConverterOptionalLong. startTime and
     * endTime can each be left null on their own, for example null with 1000, without affecting
     * the other. The result is a UByte on the u8 future.
     */
    @Throws(FfiException::class)
    override suspend fun getHeartRate(startTime: Long?, endTime: Long?): UByte =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_heart_rate(it, FfiConverterOptionalLong.lower(startTime), FfiConverterOptionalLong.lower(endTime)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
            { FfiConverterUByte.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The FfiHidMode value is decoded from a rust buffer by FfiConverterTypeFfiHidMode. setHid
     * below takes mode, code and extra as separate arguments.
     */
    @Throws(FfiException::class)
    override suspend fun getHid(): FfiHidMode =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiHidMode.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * mode is lowered as a Long, and an FfiHidCode is decoded from the returned rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun getHidCode(mode: Long): FfiHidCode =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_code(it, FfiConverterLong.lower(mode)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiHidCode.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns an FfiHidFendaSetting record. The matching setter below takes the mode and three tap
     * actions as separate Longs and returns a Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getHidFenda(): FfiHidFendaSetting =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_hid_fenda(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiHidFendaSetting.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * index is lowered as a Long. The returned FfiHolidaySetting is the same type
     * setHolidaySetting lowers, so a fetched value can be passed back to it.
     */
    @Throws(FfiException::class)
    override suspend fun getHolidaySetting(index: Long): FfiHolidaySetting =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_holiday_setting(it, FfiConverterLong.lower(index)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiHolidaySetting.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns the same FfiJmCollectionState record type that setJmCollection returns after
     * applying mode, interval and duration.
     */
    @Throws(FfiException::class)
    override suspend fun getJmCollection(): FfiJmCollectionState =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_jm_collection(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiJmCollectionState.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The model information is decoded from a rust buffer into FfiLaohuaModelInfo. Its setter
     * below takes no arguments and returns Unit.
     */
    @Throws(FfiException::class)
    override suspend fun getLaohuaModel(): FfiLaohuaModelInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_laohua_model(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiLaohuaModelInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Reads a Boolean over the i8 future, with FfiConverterBoolean turning the raw byte into true
     * or false.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenAcceleration(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_acceleration(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Same i8 future and Boolean lift as getOpenAcceleration. Only the native function differs.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenGyroscope(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_gyroscope(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Boolean getter over the i8 future. The two PPG setters below take different inputs: a
     * Boolean for automatic collection and a Long mode for raw data.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenPpg(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_ppg(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Boolean getter over the i8 future with no arguments.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenTemperature(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_temperature(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Boolean getter over the i8 future. getCloseWifi above is a separate native call with its own
     * Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getOpenWifi(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_open_wifi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Its setter, setOpenPpgAutomaticCollection, takes enabled as a Boolean and also answers with
     * a Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getPpgAutomaticCollection(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_automatic_collection(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Lifted to UShort from the u16 future, so results range from 0 to 65535. setPpgFrequency
     * lowers its argument as a Long, so the getter and setter do not share a Kotlin type.
     */
    @Throws(FfiException::class)
    override suspend fun getPpgFrequency(): UShort =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_frequency(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u16(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u16(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u16(future) },
            { FfiConverterUShort.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Lifted to UInt over the u32 future, giving a range of 0 to 4294967295. setOpenPpgRawData
     * takes a Long mode and answers with a Boolean.
     */
    @Throws(FfiException::class)
    override suspend fun getPpgRawData(): UInt =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_ppg_raw_data(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(future) },
            { FfiConverterUInt.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns an FfiScheduledStartup record. setScheduledStartup takes mode, hour and minute as
     * three separate Longs rather than this record.
     */
    @Throws(FfiException::class)
    override suspend fun getScheduledStartup(): FfiScheduledStartup =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_scheduled_startup(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiScheduledStartup.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The frequencies come back as one FfiSensorFrequency record decoded from a rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun getSensorFrequency(): FfiSensorFrequency =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_sensor_frequency(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSensorFrequency.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * String result decoded by FfiConverterString from a rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun getSn(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_sn(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Takes a single optional start time, unlike getHeartRate's pair. Null is lowered by
     * FfiConverterOptionalLong as the absent case, and the result is a UByte from 0 to 255.
     */
    @Throws(FfiException::class)
    override suspend fun getSpo2(startTime: Long?): UByte =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_spo2(it, FfiConverterOptionalLong.lower(startTime)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
            { FfiConverterUByte.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Blocking and not suspend, so it can be called outside a coroutine. It still goes through
     * callWithHandle, so after the native object is freed it throws IllegalStateException rather
     * than reporting a state.
     */
    override fun getState(): FfiConnectionState =
        FfiConverterTypeFfiConnectionState.lift(callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_state(handle, status) } })

    /**
     * Lifted to UInt from the u32 future, giving a step range of 0 to 4294967295.
     */
    @Throws(FfiException::class)
    override suspend fun getSteps(): UInt =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_steps(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u32(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u32(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u32(future) },
            { FfiConverterUInt.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The only method here on the f64 future functions. The raw double is lifted by
     * FfiConverterDouble.
     */
    @Throws(FfiException::class)
    override suspend fun getTemperature(): Double =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_temperature(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_f64(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_f64(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_f64(future) },
            { FfiConverterDouble.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * A UByte result from 0 to 255. setTouchShieldSeconds lowers its seconds as a Long, so values
     * above 255 can be passed in but cannot be read back through this getter's type.
     */
    @Throws(FfiException::class)
    override suspend fun getTouchShieldSeconds(): UByte =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_touch_shield_seconds(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
            { FfiConverterUByte.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Returns a String from a rust buffer. setUid takes a String in the same form.
     */
    @Throws(FfiException::class)
    override suspend fun getUid(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_uid(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Decoded by FfiConverterString like getHardwareVersion. The two call different native
     * functions.
     */
    @Throws(FfiException::class)
    override suspend fun getVersion(): String =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_version(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterString.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * No arguments and the void future, so completion without an FfiException is the whole result.
     */
    @Throws(FfiException::class)
    override suspend fun hello() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_hello(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * mode, duration and interval are all nullable, and each is lowered on its own by
     * FfiConverterOptionalLong in declared order. The result is the same FfiSystemControlInfo
     * record that systemControl and the app device methods return.
     */
    @Throws(FfiException::class)
    override suspend fun initializeGestureRecording(mode: Long?, duration: Long?, interval: Long?): FfiSystemControlInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_initialize_gesture_recording(it, FfiConverterOptionalLong.lower(mode), FfiConverterOptionalLong.lower(duration), FfiConverterOptionalLong.lower(interval)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The List is lowered by FfiConverterSequenceLong with its elements in list order. The outcome
     * comes back as a UByte on the u8 future.
     */
    @Throws(FfiException::class)
    override suspend fun keyVerificationFd(key: List<Long>): UByte =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_key_verification_fd(it, FfiConverterSequenceLong.lower(key)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_u8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_u8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_u8(future) },
            { FfiConverterUByte.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Decoded by FfiConverterSequenceTypeFfiFileListEntry into a List. requestFileList below
     * completes with Unit and hands back no entries.
     */
    @Throws(FfiException::class)
    override suspend fun listFilesFull(): List<FfiFileListEntry> =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_list_files_full(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterSequenceTypeFfiFileListEntry.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Raw bytes come back in a rust buffer and are lifted by FfiConverterByteArray into a new
     * ByteArray.
     */
    @Throws(FfiException::class)
    override suspend fun mcuIdFd(): ByteArray =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_mcu_id_fd(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterByteArray.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Opening and closing the touch test are independent native calls. Nothing in this class
     * records whether the test is open.
     */
    @Throws(FfiException::class)
    override suspend fun openTouchTest() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_open_touch_test(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * A separate native function from pauseRecording, though both take no arguments and complete
     * with Unit.
     */
    @Throws(FfiException::class)
    override suspend fun pauseDeviceRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_pause_device_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Completes with Unit through the void future. resumeRecording is its counterpart below.
     */
    @Throws(FfiException::class)
    override suspend fun pauseRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_pause_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Returns Unit. No sensor values are passed back through this call's result.
     */
    @Throws(FfiException::class)
    override suspend fun read3AxisSensorsShimi() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_3_axis_sensors_shimi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Same void-future shape as read3AxisSensorsShimi, calling a different native function.
     */
    @Throws(FfiException::class)
    override suspend fun read6AxisSensorsShimi() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_6_axis_sensors_shimi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Takes the same optional start and end pair as getHeartRate, but completes with Unit rather
     * than a value.
     */
    @Throws(FfiException::class)
    override suspend fun readHistory(startTime: Long?, endTime: Long?) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_history(it, FfiConverterOptionalLong.lower(startTime), FfiConverterOptionalLong.lower(endTime)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The only method on the i16 future functions. FfiConverterShort lifts the raw value to a
     * signed Short from -32768 to 32767.
     */
    @Throws(FfiException::class)
    override suspend fun readRssi(): Short =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_read_rssi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i16(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i16(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i16(future) },
            { FfiConverterShort.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Blocking call whose result is lifted by FfiConverterTypeFfiRecordingSession after
     * callWithHandle has given back the count. Destroying this client does not change callCounter
     * or wasDestroyed on the returned value.
     */
    override fun recordingSession(): FfiRecordingSession =
        FfiConverterTypeFfiRecordingSession.lift(callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_recording_session(handle, status) } })

    /**
     * Completes with Unit. listFilesFull above is the call that returns entries as a List.
     */
    @Throws(FfiException::class)
    override suspend fun requestFileList() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_request_file_list(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Resetting only calls the native method. This instance's counter and destroyed flag stay
     * unchanged, so it still needs destroy() or close().
     */
    @Throws(FfiException::class)
    override suspend fun resetDevice() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_reset_device(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Counterpart to pauseDeviceRecording, using the void future with no arguments.
     */
    @Throws(FfiException::class)
    override suspend fun resumeDeviceRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_resume_device_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Counterpart to pauseRecording. It is a distinct native function from resumeDeviceRecording.
     */
    @Throws(FfiException::class)
    override suspend fun resumeRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_resume_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * mode is lowered as a Long and the call completes with Unit.
     */
    @Throws(FfiException::class)
    override suspend fun setBreathLight(mode: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_breath_light(it, FfiConverterLong.lower(mode)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * name is lowered by FfiConverterString. getBtName reads a String back through a rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun setBtName(name: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_bt_name(it, FfiConverterString.lower(name)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The mode goes in as a Long and the answer comes back as a Boolean on the i8 future.
     * getCollection reads the setting back as a UInt.
     */
    @Throws(FfiException::class)
    override suspend fun setCollection(mode: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_collection(it, FfiConverterLong.lower(mode)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * key is lowered by FfiConverterString. The returned FfiGomoreKeyResult is the same type its
     * getter above returns.
     */
    @Throws(FfiException::class)
    override suspend fun setGomoreAuthorization(key: String): FfiGomoreKeyResult =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_authorization(it, FfiConverterString.lower(key)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiGomoreKeyResult.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Seven Long arguments are lowered in a fixed order: age, gender, height, weight,
     * restingHeartRate, maxHeartRate, birthYear. Swapping any two, such as height and weight,
     * still compiles, so the order must match the native signature. The answer is a Boolean on the
     * i8 future.
     */
    @Throws(FfiException::class)
    override suspend fun setGomoreUser(age: Long, gender: Long, height: Long, weight: Long, restingHeartRate: Long, maxHeartRate: Long, birthYear: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_gomore_user(it, FfiConverterLong.lower(age), FfiConverterLong.lower(gender), FfiConverterLong.lower(height), FfiConverterLong.lower(weight), FfiConverterLong.lower(restingHeartRate), FfiConverterLong.lower(maxHeartRate), FfiConverterLong.lower(birthYear)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * mode and code are required Longs, and extra is nullable and lowered by
     * FfiConverterOptionalLong, so null sends the absent case.
     */
    @Throws(FfiException::class)
    override suspend fun setHid(mode: Long, code: Long, extra: Long?) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_hid(it, FfiConverterLong.lower(mode), FfiConverterLong.lower(code), FfiConverterOptionalLong.lower(extra)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * mode, singleTap, doubleTap and longPress are lowered as four Longs in that order, and a
     * Boolean comes back on the i8 future.
     */
    @Throws(FfiException::class)
    override suspend fun setHidFenda(mode: Long, singleTap: Long, doubleTap: Long, longPress: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_hid_fenda(it, FfiConverterLong.lower(mode), FfiConverterLong.lower(singleTap), FfiConverterLong.lower(doubleTap), FfiConverterLong.lower(longPress)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The whole FfiHolidaySetting record is lowered by FfiConverterTypeFfiHolidaySetting. Unlike
     * getHolidaySetting, no separate index argument is passed.
     */
    @Throws(FfiException::class)
    override suspend fun setHolidaySetting(setting: FfiHolidaySetting): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_holiday_setting(it, FfiConverterTypeFfiHolidaySetting.lower(setting)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * mode, interval and duration are lowered as Longs in that order, and the resulting
     * FfiJmCollectionState is decoded from a rust buffer.
     */
    @Throws(FfiException::class)
    override suspend fun setJmCollection(mode: Long, interval: Long, duration: Long): FfiJmCollectionState =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_jm_collection(it, FfiConverterLong.lower(mode), FfiConverterLong.lower(interval), FfiConverterLong.lower(duration)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiJmCollectionState.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Takes no arguments and completes with Unit. The model info is read back with its getter
     * above.
     */
    @Throws(FfiException::class)
    override suspend fun setLaohuaModel() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_laohua_model(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * enabled is lowered by FfiConverterBoolean, and the void future gives Unit.
     */
    @Throws(FfiException::class)
    override suspend fun setLed(enabled: Boolean) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_led(it, FfiConverterBoolean.lower(enabled)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The pattern ByteArray is lowered whole by FfiConverterByteArray, and the call completes with
     * Unit.
     */
    @Throws(FfiException::class)
    override suspend fun setLight(pattern: ByteArray) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_light(it, FfiConverterByteArray.lower(pattern)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Blocking call. The listener is lowered by FfiConverterTypeFfiRingClientListener inside the
     * callWithHandle block. clearListener is the matching removal, and no listener reference is
     * kept on the Kotlin side of this class.
     */
    override fun setListener(listener: FfiRingClientListener) {
        callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_listener(handle, FfiConverterTypeFfiRingClientListener.lower(listener), status) } }
    }

    /**
     * enabled is lowered as a Boolean, then interval and duration as Longs in that order. The
     * answer comes back as a Boolean on the i8 future.
     */
    @Throws(FfiException::class)
    override suspend fun setLocalRecording(enabled: Boolean, interval: Long, duration: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_local_recording(it, FfiConverterBoolean.lower(enabled), FfiConverterLong.lower(interval), FfiConverterLong.lower(duration)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * strength, duration, interval and count are lowered as four Longs in declared order. The call
     * completes with Unit, so nothing confirms the values beyond the absence of an FfiException.
     */
    @Throws(FfiException::class)
    override suspend fun setMotorParam(strength: Long, duration: Long, interval: Long, count: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_motor_param(it, FfiConverterLong.lower(strength), FfiConverterLong.lower(duration), FfiConverterLong.lower(interval), FfiConverterLong.lower(count)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * enabled is lowered by FfiConverterBoolean, and the answer is a Boolean on the i8 future.
     */
    @Throws(FfiException::class)
    override suspend fun setOpenPpgAutomaticCollection(enabled: Boolean): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_automatic_collection(it, FfiConverterBoolean.lower(enabled)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * A Long mode goes in and a Boolean comes out. getPpgRawData reads back a UInt.
     */
    @Throws(FfiException::class)
    override suspend fun setOpenPpgRawData(mode: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_open_ppg_raw_data(it, FfiConverterLong.lower(mode)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The frequency is lowered as a Long. getPpgFrequency reports it as a UShort, so only 0 to
     * 65535 can be read back.
     */
    @Throws(FfiException::class)
    override suspend fun setPpgFrequency(frequency: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_ppg_frequency(it, FfiConverterLong.lower(frequency)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * mode, hour and minute are lowered as three Longs in that order. Nothing here checks their
     * ranges before the native call.
     */
    @Throws(FfiException::class)
    override suspend fun setScheduledStartup(mode: Long, hour: Long, minute: Long): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_scheduled_startup(it, FfiConverterLong.lower(mode), FfiConverterLong.lower(hour), FfiConverterLong.lower(minute)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * The serial ByteArray is lowered whole by FfiConverterByteArray, and a Boolean is returned on
     * the i8 future.
     */
    @Throws(FfiException::class)
    override suspend fun setSerial(serial: ByteArray): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_serial(it, FfiConverterByteArray.lower(serial)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * seconds is lowered as a Long, and the call completes with Unit through the void future.
     */
    @Throws(FfiException::class)
    override suspend fun setTouchShieldSeconds(seconds: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_touch_shield_seconds(it, FfiConverterLong.lower(seconds)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * uid is lowered by FfiConverterString. getUid returns the same kind of String.
     */
    @Throws(FfiException::class)
    override suspend fun setUid(uid: String) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_uid(it, FfiConverterString.lower(uid)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The four Longs go in the same order as the first four of setGomoreUser: age, gender, height,
     * weight. Unlike that method, this one completes with Unit.
     */
    @Throws(FfiException::class)
    override suspend fun setUserInfo(age: Long, gender: Long, height: Long, weight: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_user_info(it, FfiConverterLong.lower(age), FfiConverterLong.lower(gender), FfiConverterLong.lower(height), FfiConverterLong.lower(weight)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Shutting down only invokes the native method. The Kotlin instance keeps its counter and
     * still needs destroy() or close() to free the native client.
     */
    @Throws(FfiException::class)
    override suspend fun shutdown() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_shutdown(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * type and duration are each nullable and lowered separately by FfiConverterOptionalLong.
     * stopExercise takes no arguments.
     */
    @Throws(FfiException::class)
    override suspend fun startExercise(type: Long?, duration: Long?) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_exercise(it, FfiConverterOptionalLong.lower(type), FfiConverterOptionalLong.lower(duration)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * The firmware ByteArray is lowered whole in one call. version and checksum are optional
     * Strings whose null sends the absent case, and tuning is lowered as an FfiOtaTuning record.
     * The call completes with Unit.
     */
    @Throws(FfiException::class)
    override suspend fun startOta(fileName: String, firmware: ByteArray, version: String?, checksum: String?, tuning: FfiOtaTuning) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_ota(it, FfiConverterString.lower(fileName), FfiConverterByteArray.lower(firmware), FfiConverterOptionalString.lower(version), FfiConverterOptionalString.lower(checksum), FfiConverterTypeFfiOtaTuning.lower(tuning)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Completes with Unit. The blocking recordingSession method above returns a session object
     * instead.
     */
    @Throws(FfiException::class)
    override suspend fun startRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * No arguments, with the void future. stopSport below is its counterpart.
     */
    @Throws(FfiException::class)
    override suspend fun startSport() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_start_sport(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Completes with Unit and takes nothing, unlike startExercise's two optional arguments.
     */
    @Throws(FfiException::class)
    override suspend fun stopExercise() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_exercise(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Returns a Boolean on the i8 future rather than Unit.
     */
    @Throws(FfiException::class)
    override suspend fun stopPlayShimi(): Boolean =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_play_shimi(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_i8(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_i8(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Counterpart to startRecording on the void future.
     */
    @Throws(FfiException::class)
    override suspend fun stopRecording() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_recording(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Counterpart to startSport with the same shape.
     */
    @Throws(FfiException::class)
    override suspend fun stopSport() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_stop_sport(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * timestamp is lowered as a Long and the call completes with Unit.
     */
    @Throws(FfiException::class)
    override suspend fun syncTime(timestamp: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_sync_time(it, FfiConverterLong.lower(timestamp)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * timeZone is a UByte lowered by FfiConverterUByte, so it can only carry 0 to 255. The
     * timestamp follows as a Long.
     */
    @Throws(FfiException::class)
    override suspend fun syncTimeZone(timeZone: UByte, timestamp: Long) =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_sync_time_zone(it, FfiConverterUByte.lower(timeZone), FfiConverterLong.lower(timestamp)) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * Returns the same FfiSystemControlInfo record as the app device methods and
     * initializeGestureRecording, without taking any arguments.
     */
    @Throws(FfiException::class)
    override suspend fun systemControl(): FfiSystemControlInfo =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_system_control(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeFfiSystemControlInfo.lift(it) },
            FfiException.ErrorHandler,
        )

    /**
     * Blocking call whose rust buffer is decoded by FfiConverterSequenceTypeFfiLogEntry into a
     * List of FfiLogEntry after the count has been given back.
     */
    override fun takeLogs(): List<FfiLogEntry> =
        FfiConverterSequenceTypeFfiLogEntry.lift(callWithHandle { handle -> uniffiRustCall { status -> UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_take_logs(handle, status) } })

    /**
     * Completes with Unit and takes no arguments beyond the cloned handle.
     */
    @Throws(FfiException::class)
    override suspend fun vibrateOnce() =
        uniffiRustCallAsync(
            callWithHandle { UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_vibrate_once(it) },
            { future, callback, continuation -> UniffiLib.ffi_ring_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, status -> UniffiLib.ffi_ring_ffi_rust_future_complete_void(future, status) },
            { future -> UniffiLib.ffi_ring_ffi_rust_future_free_void(future) },
            { Unit },
            FfiException.ErrorHandler,
        )

    /**
     * These factories are the entry points shown for getting a native-backed client. Each lowers
     * its inputs, calls a native constructor with its own status and checks that status before
     * building the Kotlin object.
     */
    companion object {
        /**
         * Construction errors go through FfiException.ErrorHandler, so they surface as
         * FfiException. The status is checked before lifting, so a failed handle is never wrapped
         * in a client.
         */
        @Throws(FfiException::class)
        fun withOptions(radio: FfiPlatformRadio, options: FfiClientOptions): FfiRingClient {
            // A new status object per construction, so a failure left over from an earlier call
            // cannot be read here.
            val status = UniffiRustCallStatus()
            // The constructor is called directly rather than through callWithHandle, because no
            // instance exists yet whose count could protect it.
            val handle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffiringclient_with_options(
                FfiConverterTypeFfiPlatformRadio.lower(radio),
                FfiConverterTypeFfiClientOptions.lower(options),
                status,
            )
            // An error in the status raises FfiException here, before the lift. A failed
            // construction therefore never produces an object that would later be freed.
            uniffiCheckCallStatus(FfiException.ErrorHandler, status)
            // The handle is lifted by FfiConverterTypeFfiRingClient into the returned client.
            return FfiConverterTypeFfiRingClient.lift(handle)
        }

        // Both radio and dfuRadio are FfiPlatformRadio, so swapping them compiles. They must be
        // passed in this order: radio first, then dfuRadio.
        @Throws(FfiException::class)
        fun withOptionsAndDfuRadio(radio: FfiPlatformRadio, dfuRadio: FfiPlatformRadio, options: FfiClientOptions): FfiRingClient {
            // As in withOptions, a fresh status is used for this one constructor call.
            val status = UniffiRustCallStatus()
            // Lowers radio, then dfuRadio, then options, matching the parameter order of the
            // native constructor call.
            val handle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffiringclient_with_options_and_dfu_radio(
                FfiConverterTypeFfiPlatformRadio.lower(radio),
                FfiConverterTypeFfiPlatformRadio.lower(dfuRadio),
                FfiConverterTypeFfiClientOptions.lower(options),
                status,
            )
            // The status check happens before the lift here too, so an error surfaces as
            // FfiException and no client is built.
            uniffiCheckCallStatus(FfiException.ErrorHandler, status)
            // The checked handle is lifted into the client, as in withOptions.
            return FfiConverterTypeFfiRingClient.lift(handle)
        }
    }
}
