/*
 * Wraps a native ring-client handle behind a Kotlin interface of blocking and suspend calls, and
 * controls when that native object is freed. A reference counter starts at one for the object
 * itself. callWithPointer raises the counter for the span of each native call, hands the block a
 * cloned handle, and lowers it afterwards, while destroy and close drop the initial reference
 * once. Whichever decrement reaches zero runs the cleanable, which frees the native object through
 * UniffiCleanAction. Blocking getters check the call status and lift native results into Kotlin
 * types, the two async recording calls hand a native future to uniffiRustCallAsync, and most
 * suspend methods forward to same-named functions that receive this client.
 */
package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

// Kotlin wrapper around the native ring client.
@Suppress("NAME_SHADOWING")
open class FfiRingClient : Disposable, AutoCloseable, FfiRingClientInterface {

    /**
     * Set once by destroy, so repeated destroy or close calls release the initial reference only
     * once. New calls are refused by callCounter reaching zero, not by this flag, so they can
     * still start after destroy while another call is in flight.
     */
    private val wasDestroyed = AtomicBoolean(false)

    // Starts at one: the reference held by this object until it is destroyed.
    private val callCounter = AtomicLong(1)
    /**
     * Native handle owned by this object, 0 for the NoPointer constructor. Native calls never
     * receive it directly: callWithPointer passes a clone made by uniffiCloneHandle.
     */
    private val handle: Long
    /**
     * Null only for NoPointer instances, so the clean steps in destroy and callWithPointer do
     * nothing for them.
     */
    private val cleanable: UniffiCleaner.Cleanable?

    constructor(handle: Long) {
        this.handle = handle
        // The cleanup action captures only the handle value, not this object, and is registered
        // against this instance with UniffiLib.CLEANER. The returned cleanable is what destroy and
        // callWithPointer invoke when the counter reaches zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Creates an object without a native handle; any call that needs the handle fails.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With handle 0, uniffiCloneHandle throws InternalException. Every callWithPointer use on
        // such an object therefore fails after the counter has been raised and lowered again.
        this.handle = 0
        this.cleanable = null
    }

    @Synchronized
    override fun destroy() {
        // Only the first call drops the reference taken at construction.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: with no call in flight, the counter goes from 1 to 0 here and the native
            // object is freed at once. If one call is running, it goes from 2 to 1, and that
            // call's finally block later brings it to 0 and cleans.
            if (this.callCounter.decrementAndGet() == 0L) {
                this.cleanable?.clean()
            }
        }
    }

    /**
     * AutoCloseable entry point, so use blocks release the reference exactly as destroy does.
     */
    override fun close() {
        this.destroy()
    }

    /**
     * True once destroy has run, even while an in-flight call still keeps the native object alive.
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun disconnect() {
    } 
    /**
     * The handle block runs once and returns straight away with the native future. The call
     * counter is released when it returns, before the future is polled to completion. Errors go
     * through FfiException.ErrorHandler.
     */
    @Throws(FfiException::class)
    override suspend fun pauseRecording()
        = 
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_pause_recording(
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
    /**
     * Delegates to a same-named function that receives this client. Like the other one-line
     * overrides below, this body does no handle, counter or status work itself.
     */
    @Throws(FfiException::class)
    override suspend fun pauseDeviceRecording() = pauseDeviceRecording(this)
    @Throws(FfiException::class)
    override suspend fun readHistory(start: Long?, end: Long?) = readHistory(this, start, end)
    @Throws(FfiException::class)
    override suspend fun resetDevice() = resetDevice(this)
    @Throws(FfiException::class)
    override suspend fun requestFileList() = requestFileList(this)
    /**
     * Same shape as pauseRecording with the resume entry point: the handle block only starts the
     * native future, which the poll, complete and free lambdas then drive and release, and the
     * result is lifted to Unit.
     */
    @Throws(FfiException::class)
    override suspend fun resumeRecording()
        = 
        uniffiRustCallAsync(
            callWithPointer { thisPtr ->
                UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_resume_recording(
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
    @Throws(FfiException::class)
    override suspend fun resumeDeviceRecording() = resumeDeviceRecording(this)
    /**
     * Blocking call: the native method runs under callWithPointer, and its result is lifted to
     * FfiRecordingSession only after the counter has been lowered again.
     */
    override fun `recordingSession`(): FfiRecordingSession =
        FfiConverterTypeFfiRecordingSession.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val session = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_recording_session(
                    it,
                    status)
                // Checked with the null error handler, so a failure here is not mapped through
                // FfiException.ErrorHandler the way pauseRecording, resumeRecording and the
                // companion constructors map theirs.
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                session
            }
        )
    
    
    
    
     /**
      * The listener is lowered inside the counted call, and nothing is lifted back; the function
      * yields whatever the status-checked block yields.
      */
     override fun setListener(`listener`: FfiRingClientListener) =
        callWithPointer {
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_set_listener(
                    it, 
                    FfiConverterTypeFfiRingClientListener.lower(`listener`), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    
     @Throws(FfiException::class)
     override suspend fun startRecording() = startRecording(this)
     @Throws(FfiException::class)
     override suspend fun stopRecording() = stopRecording(this)
    
    @Throws(FfiException::class)
    override suspend fun vibrateOnce() = vibrateOnce(this)
    @Throws(FfiException::class)
    override suspend fun read3AxisSensorsShimi() = read3AxisSensorsShimi(this)
    @Throws(FfiException::class)
    override suspend fun read6AxisSensorsShimi() = read6AxisSensorsShimi(this)
    @Throws(FfiException::class)
    override suspend fun setLaohuaModel() = setLaohuaModel(this)
    @Throws(FfiException::class)
    override suspend fun setLight(`bytes`: ByteArray) = setLight(this, `bytes`)
    @Throws(FfiException::class)
    override suspend fun setBreathLight(`value`: Long) = setBreathLight(this, `value`)
    @Throws(FfiException::class)
    override suspend fun setLed(`enabled`: Boolean) = setLed(this, `enabled`)
    @Throws(FfiException::class)
    override suspend fun readRssi() = readRssi(this)
    @Throws(FfiException::class)
    override suspend fun syncTime(`time`: Long) = syncTime(this, `time`)
    @Throws(FfiException::class)
    override suspend fun syncTimeZone(`timeZone`: UByte, `time`: Long) = syncTimeZone(this, `timeZone`, `time`)
    @Throws(FfiException::class)
    override suspend fun mcuIdFd() = mcuIdFd(this)
    @Throws(FfiException::class)
    override suspend fun hello() = hello(this)
     @Throws(FfiException::class)
     override suspend fun startSport() = startSport(this)
     @Throws(FfiException::class)
     override suspend fun stopSport() = stopSport(this)
    @Throws(FfiException::class)
    override suspend fun openTouchTest() = openTouchTest(this)
     @Throws(FfiException::class)
     override suspend fun listFilesFull() = listFilesFull(this)
    @Throws(FfiException::class)
    override suspend fun systemControl() = systemControl(this)
    /**
     * The three nullable settings are passed through unchanged, so how a null is treated is
     * decided by the delegated function.
     */
    @Throws(FfiException::class)
    override suspend fun initializeGestureRecording(`transferFrequency`: Long?, `recordInterval`: Long?, `buttonMode`: Long?) = initializeGestureRecording(this, `transferFrequency`, `recordInterval`, `buttonMode`)
    @Throws(FfiException::class)
    override suspend fun startOta(`imageName`: String, `image`: ByteArray, `deviceName`: String, `serial`: String, `options`: FfiOtaTuning) = startOta(this, `imageName`, `image`, `deviceName`, `serial`, `options`)
    @Throws(FfiException::class)
    override suspend fun setPpgFrequency(`frequency`: Long) = setPpgFrequency(this, `frequency`)
    @Throws(FfiException::class)
    override suspend fun getPpgFrequency() = getPpgFrequency(this)
    @Throws(FfiException::class)
    override suspend fun getPpgRawData() = getPpgRawData(this)
    @Throws(FfiException::class)
    override suspend fun getSteps() = getSteps(this)
    @Throws(FfiException::class)
    override suspend fun getUid() = getUid(this)
    @Throws(FfiException::class)
    override suspend fun getSn() = getSn(this)
    @Throws(FfiException::class)
    override suspend fun setSerial(`serial`: ByteArray) = setSerial(this, `serial`)
    @Throws(FfiException::class)
    override suspend fun setUid(`uid`: String) = setUid(this, `uid`)
    @Throws(FfiException::class)
    override suspend fun getVersion() = getVersion(this)
    @Throws(FfiException::class)
    override suspend fun getSpo2(`count`: Long?) = getSpo2(this, `count`)
    @Throws(FfiException::class)
    override suspend fun getTemperature() = getTemperature(this)
    @Throws(FfiException::class)
    override suspend fun shutdown() = shutdown(this)
    /**
     * Not cached: each access makes a counted native call, checks the status and lifts the
     * returned buffer into FfiConnectionState.
     */
    override val state: FfiConnectionState
        get() = 
        FfiConverterTypeFfiConnectionState.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val buffer = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_get_state(
                    it, status,
                )
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                buffer
            })


    
 /**
  * Each call makes a counted native call and lifts the returned buffer as a sequence of
  * FfiLogEntry into a new Kotlin list.
  */
 override fun takeLogs(): List<FfiLogEntry> =
        FfiConverterSequenceTypeFfiLogEntry.lift(
            callWithPointer {
                val status = UniffiRustCallStatus()
                val buffer = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_take_logs(
                    it,
                    status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                buffer
            }
        )
    
     @Throws(FfiException::class)
     override suspend fun startExercise(`sensorInterval`: Long?, `motionRangeThreshold`: Long?) = startExercise(this, `sensorInterval`, `motionRangeThreshold`)
     @Throws(FfiException::class)
     override suspend fun stopExercise() = stopExercise(this)
    @Throws(FfiException::class)
    override suspend fun getTouchShieldSeconds() = getTouchShieldSeconds(this)
    @Throws(FfiException::class)
    override suspend fun setTouchShieldSeconds(`seconds`: Long) = setTouchShieldSeconds(this, `seconds`)
    @Throws(FfiException::class)
    override suspend fun keyVerificationFd(`pairingKey`: List<Long>) = keyVerificationFd(this, `pairingKey`)
    override suspend fun br28x3(`data`: List<UByte>) = br28x3(this, `data`)
    @Throws(FfiException::class)
    override suspend fun setLocalRecording(`collectionMode`: Boolean, `recordInterval`: Long, `durationMinutes`: Long) = setLocalRecording(this, `collectionMode`, `recordInterval`, `durationMinutes`)
    @Throws(FfiException::class)
    override suspend fun setScheduledStartup(`id`: Long, `time`: Long, `collectionMode`: Long) = setScheduledStartup(this, `id`, `time`, `collectionMode`)
    @Throws(FfiException::class)
    override suspend fun getScheduledStartup() = getScheduledStartup(this)
    @Throws(FfiException::class)
    override suspend fun setHid(`hidEnable`: Long, `durationMinutes`: Long, `auxDuration`: Long?) = setHid(this, `hidEnable`, `durationMinutes`, `auxDuration`)
    @Throws(FfiException::class)
    override suspend fun setHidFenda(`weekdays`: Long, `start`: Long, `end`: Long, `collectInterval`: Long) = setHidFenda(this, `weekdays`, `start`, `end`, `collectInterval`)
    @Throws(FfiException::class)
    override suspend fun setGomoreAuthorization(`sharedKey`: String) = setGomoreAuthorization(this, `sharedKey`)
    @Throws(FfiException::class)
    override suspend fun setGomoreUser(`gender`: Long, `age`: Long, `height`: Long, `weight`: Long, `stride`: Long, `maxHeartRate`: Long, `minHeartRate`: Long) = setGomoreUser(this, `gender`, `age`, `height`, `weight`, `stride`, `maxHeartRate`, `minHeartRate`)
    @Throws(FfiException::class)
    override suspend fun setMotorParam(`strength`: Long, `duration`: Long, `interval`: Long, `repeat`: Long) = setMotorParam(this, `strength`, `duration`, `interval`, `repeat`)
    @Throws(FfiException::class)
    override suspend fun setUserInfo(`first`: Long, `second`: Long, `third`: Long, `fourth`: Long) = setUserInfo(this, `first`, `second`, `third`, `fourth`)
    @Throws(FfiException::class)
    override suspend fun setBtName(`name`: String) = setBtName(this, `name`)
    @Throws(FfiException::class)
    override suspend fun setCollection(`collectionMode`: Long) = setCollection(this, `collectionMode`)
    @Throws(FfiException::class)
    override suspend fun setOpenPpgRawData(`enable`: Long) = setOpenPpgRawData(this, `enable`)
    @Throws(FfiException::class)
    override suspend fun setOpenPpgAutomaticCollection(`enabled`: Boolean) = setOpenPpgAutomaticCollection(this, `enabled`)
    @Throws(FfiException::class)
    override suspend fun setJmCollection(`enableMask`: Long, `collectionDuration`: Long, `interval`: Long) = setJmCollection(this, `enableMask`, `collectionDuration`, `interval`)
    @Throws(FfiException::class)
    override suspend fun getSensorFrequency() = getSensorFrequency(this)
    @Throws(FfiException::class)
    override suspend fun setHolidaySetting(`setting`: FfiHolidaySetting) = setHolidaySetting(this, `setting`)
    @Throws(FfiException::class)
    override suspend fun stopPlayShimi() = stopPlayShimi(this)


    
    /**
     * Asks the native side for another handle to the same object. callWithPointer calls this, so
     * each native call receives a clone rather than the stored handle.
     */
    fun uniffiCloneHandle(): Long {
        // NoPointer instances stop here, before any native call.
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val cloned = UniffiLib.uniffi_ring_ffi_fn_clone_ffiringclient(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return cloned
    }
    
    /**
     * Runs block with a cloned handle while the raised counter keeps the native object alive, then
     * releases that hold even if the block throws.
     */
    private fun <R> callWithPointer(block: (ptr: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the last reference has been dropped and cleanup has been triggered, so no
            // new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuses to increment at Long.MAX_VALUE, so c + 1 below never wraps to a negative
            // count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The clone is taken after the increment succeeds, so the stored handle cannot be
            // freed between the check and the clone.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy ran while this call was in flight: whichever call drops the
                // counter to zero does the freeing, not destroy.
                this.cleanable?.clean()
            }
        }
    }

    // Frees the native object behind the given handle.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        /**
         * Invoked through the cleanable. Handle 0 skips the native free because no native object
         * was ever created.
         */
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_ring_ffi_fn_free_ffiringclient(handle, status)
            // A failed free raises through the null error handler on whichever thread runs the
            // action.
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    
    companion object {
         @Throws(FfiException::class)
         fun `withOptions`(`radio`: FfiPlatformRadio, `options`: FfiClientOptions): FfiRingClient {
            // The radio and options are lowered into the native constructor's arguments in that
            // order.
            val status = UniffiRustCallStatus()
            val handle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffiringclient_with_options(
                FfiConverterTypeFfiPlatformRadio.lower(`radio`),
                FfiConverterTypeFfiClientOptions.lower(`options`),
                status
            )
            // A construction failure is raised as FfiException here, before any handle is lifted,
            // so no wrapper exists for a failed construction.
            uniffiCheckCallStatus(FfiException.ErrorHandler, status)
            // Only a handle that passed the status check reaches the converter.
            return FfiConverterTypeFfiRingClient.lift(handle)
         }
        
         @Throws(FfiException::class)
         fun `withOptionsAndDfuRadio`(`radio`: FfiPlatformRadio, `dfuRadio`: FfiPlatformRadio, `options`: FfiClientOptions): FfiRingClient {
            // Same flow as withOptions, with the second radio, dfuRadio, lowered between radio and
            // options; that argument order must match the native constructor's parameter order.
            val status = UniffiRustCallStatus()
            val handle = UniffiLib.uniffi_ring_ffi_fn_constructor_ffiringclient_with_options_and_dfu_radio(
                FfiConverterTypeFfiPlatformRadio.lower(`radio`),
                FfiConverterTypeFfiPlatformRadio.lower(`dfuRadio`),
                FfiConverterTypeFfiClientOptions.lower(`options`),
                status
            )
            uniffiCheckCallStatus(FfiException.ErrorHandler, status)
            return FfiConverterTypeFfiRingClient.lift(handle)
         }
    }
    

}
