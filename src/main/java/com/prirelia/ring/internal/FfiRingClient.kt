package com.prirelia.ring.internal

import java.util.concurrent.atomic.AtomicLong
import unnamed.BytePollInvoker
import unnamed.ByteCompleteInvoker
import unnamed.BytePollInvoker2
import unnamed.ByteFreeInvoker2
import unnamed.BooleanLifter
import unnamed.BooleanLifter2
import unnamed.CoroutineErrors
import unnamed.ObjectDescriber
import unnamed.RingClientInvoker5
import unnamed.RingSessionInvoker
import unnamed.RingIntInvoker
import unnamed.LongToRingInvoker
import unnamed.RustBufferCompleteInvoker
import unnamed.RustBufferCompleteInvoker2
import unnamed.RustBufferCompleteInvoker3
import unnamed.RustBufferFreeInvoker
import unnamed.RustBufferFreeInvoker2
import unnamed.RustBufferLiftInvoker
import unnamed.RustBufferLifter
import unnamed.RustBufferPollInvoker
import unnamed.RustBufferPollInvoker2
import unnamed.RustBufferPollInvoker3
import unnamed.UnsignedByte

/**
 * Coroutine-facing wrapper around a native ring client. Calls are counted in callCounter, and
 * cleanable runs when that count first drops to zero. If cleanable is null, reaching zero only
 * stops new calls from starting.
 */
open class FfiRingClient(private val cleanable: UniffiCleaner.Cleanable?) : Disposable, AutoCloseable, FfiRingClientInterface {
    /**
     * Starts at 1, which is the object's own reference. Each call that is starting adds one. Zero
     * means destroyed: the compare-and-set below only increments from a nonzero value, so no call
     * can start after that.
     */
    private val callCounter: AtomicLong = AtomicLong(1L)

    // Bridges to the future poll/complete/free/lift callbacks, and suspend wrappers that hold a
    // call reference on the client while the native method is started.
    companion object {
        // Returns null without calling native code when the count is already zero or at
        // Long.MAX_VALUE. Either case is reported through CoroutineErrors, so callers cannot tell
        // the two apart from the return value alone.
        suspend fun clearHardLine(client: FfiRingClient): Boolean? {
            // Compare-and-set retry loop: if another thread changes the count between get and
            // compareAndSet, the loop re-reads it and tries again.
            while (true) {
                val count = client.callCounter.get()
                if (count == 0L) {
                    break
                }
                // Incrementing at Long.MAX_VALUE would wrap to a negative count, so the call is
                // refused instead.
                if (count == Long.MAX_VALUE) {
                    CoroutineErrors.report(ObjectDescriber.describe(client, " call counter would overflow"))
                    return null
                }
                // Example: count 1 becomes 2 while the native method starts, then drops back to 1
                // in the finally block.
                if (client.callCounter.compareAndSet(count, 1L + count)) {
                    val uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line: Long
                    try {
                        // The handle is cloned only while the count is raised, so the object
                        // cannot be cleaned between the zero check and the clone.
                        val uniffiCloneHandle = client.uniffiCloneHandle()
                        uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line(uniffiCloneHandle)
                    } finally {
                        // If the object was destroyed while this call was starting, this decrement
                        // is the one that reaches zero. This call then runs the cleanup, for
                        // example going from 1 to 0.
                        if (client.callCounter.decrementAndGet() == 0L) {
                            val cleanable = client.cleanable
                            if (cleanable != null) {
                                cleanable.clean()
                            }
                        }
                    }
                    // The counter is released before this await, so a long-running future does not
                    // hold the count up. From here on, only the future handle returned above is
                    // used.
                    return uniffiRustCallAsync(uniffi_ring_ffi_fn_method_ffiringclient_clear_hard_line,
                            BytePollInvoker2(), RingClientInvoker5(), ByteFreeInvoker2(), BooleanLifter2(), FfiException.ErrorHandler)
                }
            }
            CoroutineErrors.report(ObjectDescriber.describe(client, " object has already been destroyed"))
            return null
        }

        // The bridges below only forward to the private function named in their body. Any
        // conversion or native call happens there.
        fun pollCollection(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getCollectionLambda108(handle, callback, data)
        }

        // Returns the raw Byte from the native future. Turning it into Boolean is a separate lift
        // step.
        fun completeSetOpenPpgAutomaticCollection(handle: Long, status: UniffiRustCallStatus): Byte {
            return setOpenPpgAutomaticCollectionLambda430(handle, status)
        }

        fun pollOpenGyroscope(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getOpenGyroscopeLambda193(handle, callback, data)
        }

        fun completeRequestFileList(handle: Long, status: UniffiRustCallStatus): Unit {
            return requestFileListLambda338(handle, status)
        }

        fun freeSetOpenPpgAutomaticCollection(handle: Long): Unit {
            return setOpenPpgAutomaticCollectionLambda431(handle)
        }

        fun completeClearHardLine(handle: Long, status: UniffiRustCallStatus): Byte {
            return clearHardLineLambda25(handle, status)
        }

        fun cancelRead3AxisSensors(unit: Unit): Unit {
            return read3AxisSensorsShimiLambda318(unit)
        }

        // Lift functions decode the RustBuffer produced by a completed future into the Kotlin
        // result type.
        fun liftDownloadFileFull(value: RustBuffer.ByValue): FfiDownloadedRingAudio {
            return downloadFileFullLambda74(value)
        }

        fun pollOpenPpg(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getOpenPpgLambda198(handle, callback, data)
        }

        // Lifts a Byte result to Boolean through the matching private function.
        fun liftSetHolidaySetting(value: Byte): Boolean {
            return setHolidaySettingLambda395(value)
        }

        fun cancelSetBtName(unit: Unit): Unit {
            return setBtNameLambda365(unit)
        }

        fun completeCloseTouchTest(handle: Long, status: UniffiRustCallStatus): Unit {
            return closeTouchTestLambda32(handle, status)
        }

        fun completeSetGomoreAuthorization(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
            return setGomoreAuthorizationLambda373(handle, status)
        }

        fun liftGetHolidaySetting(value: RustBuffer.ByValue): FfiHolidaySetting {
            return getHolidaySettingLambda176(value)
        }

        fun liftGetGomoreUserinfo(value: RustBuffer.ByValue): FfiGomoreUserInfo {
            return getGomoreUserinfoLambda141(value)
        }

        fun freeDeleteFile(handle: Long): Unit {
            return deleteFileLambda53(handle)
        }

        fun liftSetLocalRecording(value: Byte): Boolean {
            return setLocalRecordingLambda422(value)
        }

        fun pollPpgAutomaticCollection(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getPpgAutomaticCollectionLambda213(handle, callback, data)
        }

        fun freeStopSport(handle: Long): Unit {
            return stopSportLambda511(handle)
        }

        fun freeSetOpenPpgRawData(handle: Long): Unit {
            return setOpenPpgRawDataLambda436(handle)
        }

        fun freeGetBatteryStatus(handle: Long): Unit {
            return getBatteryStatusLambda95(handle)
        }

        fun freeGetSteps(handle: Long): Unit {
            return getStepsLambda252(handle)
        }

        fun completeDisconnect(handle: Long, status: UniffiRustCallStatus): Unit {
            return disconnectLambda57(handle, status)
        }

        fun freeSetGomoreAuthorization(handle: Long): Unit {
            return setGomoreAuthorizationLambda374(handle)
        }

        fun completeGetHid(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
            return getHidLambda159(handle, status)
        }

        fun pollPpgRawData(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getPpgRawDataLambda223(handle, callback, data)
        }

        fun completeSetScheduledStartup(handle: Long, status: UniffiRustCallStatus): Byte {
            return setScheduledStartupLambda445(handle, status)
        }

        fun cancelDownloadFile(unit: Unit): Unit {
            return downloadFileLambda69(unit)
        }

        fun completeReadHistory(handle: Long, status: UniffiRustCallStatus): Unit {
            return readHistoryLambda326(handle, status)
        }

        fun cancelHello(unit: Unit): Unit {
            return helloLambda278(unit)
        }

        fun freeDisconnect(handle: Long): Unit {
            return disconnectLambda58(handle)
        }

        fun liftListFilesFull(value: RustBuffer.ByValue): List<*> {
            return listFilesFullLambda293(value)
        }

        fun completeGetBattery(handle: Long, status: UniffiRustCallStatus): Int {
            return getBatteryLambda89(handle, status)
        }

        fun liftGetAlarmClock(value: RustBuffer.ByValue): List<*> {
            return getAlarmClockLambda86(value)
        }

        fun completeStopRecording(handle: Long, status: UniffiRustCallStatus): Unit {
            return stopRecordingLambda505(handle, status)
        }

        fun pollCommunicationLoopbackRate(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return communicationLoopbackRateLambda36(handle, callback, data)
        }

        fun freeSetLaohuaModel(handle: Long): Unit {
            return setLaohuaModelLambda404(handle)
        }

        fun liftSetOpenPpgRawData(value: Byte): Boolean {
            return setOpenPpgRawDataLambda437(value)
        }

        fun completeOpenTouchTest(handle: Long, status: UniffiRustCallStatus): Unit {
            return openTouchTestLambda301(handle, status)
        }

        fun completeKeyVerificationFd(handle: Long, status: UniffiRustCallStatus): Int {
            return keyVerificationFdLambda286(handle, status)
        }

        fun freePpgAutomaticCollection(handle: Long): Unit {
            return getPpgAutomaticCollectionLambda215(handle)
        }

        fun liftSetGomoreAuthorization(value: RustBuffer.ByValue): FfiGomoreKeyResult {
            return setGomoreAuthorizationLambda375(value)
        }

        fun cancelSetHid(unit: Unit): Unit {
            return setHidLambda385(unit)
        }

        fun pollDisconnect(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return disconnectLambda56(handle, callback, data)
        }

        fun completeConnect(handle: Long, status: UniffiRustCallStatus): Unit {
            return connectLambda47(handle, status)
        }

        fun completeGetSpo2(handle: Long, status: UniffiRustCallStatus): Int {
            return getSpo2Lambda244(handle, status)
        }

        fun freeReadRssi(handle: Long): Unit {
            return readRssiLambda332(handle)
        }

        fun liftTouchShieldSeconds(seconds: Int): UnsignedByte {
            return getTouchShieldSecondsLambda263(seconds)
        }

        fun pollJmCollection(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getJmCollectionLambda178(handle, callback, data)
        }

        fun freeGetHolidaySetting(handle: Long): Unit {
            return getHolidaySettingLambda175(handle)
        }

        fun freeGetOpenPpg(handle: Long): Unit {
            return getOpenPpgLambda200(handle)
        }

        fun freeGetTemperature(handle: Long): Unit {
            return getTemperatureLambda257(handle)
        }

        fun cancelConnect(unit: Unit): Unit {
            return connectLambda49(unit)
        }

        fun cancelSetUserInfo(unit: Unit): Unit {
            return setUserInfoLambda467(unit)
        }

        fun pollFileMemory(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getFileMemoryLambda118(handle, callback, data)
        }

        fun cancelDownloadAllFiles(unit: Unit): Unit {
            return downloadAllFilesLambda64(unit)
        }

        fun freeGetOpenWifi(handle: Long): Unit {
            return getOpenWifiLambda210(handle)
        }

        fun freeFormatFs(handle: Long): Unit {
            return formatFsLambda80(handle)
        }

        fun pollStartRecording(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return startRecordingLambda484(handle, callback, data)
        }

        fun freeGetAlarmClock(handle: Long): Unit {
            return getAlarmClockLambda85(handle)
        }

        fun freeGetHeartRate(handle: Long): Unit {
            return getHeartRateLambda155(handle)
        }

        fun freeRead6AxisSensors(handle: Long): Unit {
            return read6AxisSensorsShimiLambda322(handle)
        }

        fun pollGetHardLine(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getHardLineLambda143(handle, callback, data)
        }

        fun pollCommunicationUploadSpeed(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return communicationUploadSpeedLambda41(handle, callback, data)
        }

        fun completeGetTemperature(handle: Long, status: UniffiRustCallStatus): Double {
            return getTemperatureLambda256(handle, status)
        }

        fun pollGetOpenAcceleration(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return getOpenAccelerationLambda188(handle, callback, data)
        }

        fun pollStopRecording(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return stopRecordingLambda504(handle, callback, data)
        }

        fun freeGetLaohuaModel(handle: Long): Unit {
            return getLaohuaModelLambda185(handle)
        }

        // i8 future family. Poll, complete and free for one future must all use the same family as
        // the native method that created it.
        private fun accelerationShimiLambda2(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            // Asks the native future to invoke callback with data once it is ready to be polled
            // again.
            return UniffiLib.ffi_ring_ffi_rust_future_poll_i8(handle, callback, data)
        }

        private fun accelerationShimiLambda3(handle: Long, status: UniffiRustCallStatus): Byte {
            // Reads the finished Byte result. Error details are written into status rather than
            // thrown here.
            return UniffiLib.ffi_ring_ffi_rust_future_complete_i8(handle, status)
        }

        private fun accelerationShimiLambda4(handle: Long): Unit {
            // Releases the native future. It must run once, after completion, and the handle must
            // not be used afterwards.
            return UniffiLib.ffi_ring_ffi_rust_future_free_i8(handle)
        }

        // The i8 result is a Boolean carried as a Byte, decoded by FfiConverterBoolean.
        private fun accelerationShimiLambda5(value: Byte): Boolean {
            return FfiConverterBoolean.lift(value)
        }

        // Decodes the RustBuffer result of appBindDevice into FfiSystemControlInfo.
        private fun appBindDeviceLambda10(value: RustBuffer.ByValue): FfiSystemControlInfo {
            return FfiConverterTypeFfiSystemControlInfo.lift(value)
        }

        // RustBuffer future family, used when the native result is serialized into a buffer.
        private fun appBindDeviceLambda7(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, data)
        }

        // Returns the buffer by value. The lift step then decodes it.
        private fun appBindDeviceLambda8(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
            return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
        }

        // Frees the future itself. The buffer returned by complete is handled separately by the
        // lift step.
        private fun appBindDeviceLambda9(handle: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
        }

        // Same RustBuffer poll/complete/free/lift set as appBindDevice, used for appConnectDevice.
        private fun appConnectDeviceLambda12(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, data)
        }

        private fun appConnectDeviceLambda13(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
            return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
        }

        private fun appConnectDeviceLambda14(handle: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
        }

        private fun appConnectDeviceLambda15(value: RustBuffer.ByValue): FfiSystemControlInfo {
            return FfiConverterTypeFfiSystemControlInfo.lift(value)
        }

        // Same RustBuffer poll/complete/free/lift set, used for appRefreshDevice.
        private fun appRefreshDeviceLambda17(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_poll_rust_buffer(handle, callback, data)
        }

        private fun appRefreshDeviceLambda18(handle: Long, status: UniffiRustCallStatus): RustBuffer.ByValue {
            return UniffiLib.ffi_ring_ffi_rust_future_complete_rust_buffer(handle, status)
        }

        private fun appRefreshDeviceLambda19(handle: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_free_rust_buffer(handle)
        }

        private fun appRefreshDeviceLambda20(value: RustBuffer.ByValue): FfiSystemControlInfo {
            return FfiConverterTypeFfiSystemControlInfo.lift(value)
        }

        // Same start protocol as clearHardLine. The native result is a Byte future lifted to
        // Boolean, and null means the call never started.
        suspend fun accelerationShimi(client: FfiRingClient): Boolean? {
            while (true) {
                val count = client.callCounter.get()
                if (count == 0L) {
                    break
                }
                if (count == Long.MAX_VALUE) {
                    CoroutineErrors.report(ObjectDescriber.describe(client, " call counter would overflow"))
                    return null
                }
                if (client.callCounter.compareAndSet(count, 1L + count)) {
                    val uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi: Long
                    try {
                        val uniffiCloneHandle = client.uniffiCloneHandle()
                        uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi(uniffiCloneHandle)
                    } finally {
                        if (client.callCounter.decrementAndGet() == 0L) {
                            val cleanable = client.cleanable
                            if (cleanable != null) {
                                cleanable.clean()
                            }
                        }
                    }
                    // The future is awaited after the call reference has been released, as in
                    // clearHardLine.
                    return uniffiRustCallAsync(uniffi_ring_ffi_fn_method_ffiringclient_acceleration_shimi,
                            BytePollInvoker(), ByteCompleteInvoker(), RingSessionInvoker(), BooleanLifter(), FfiException.ErrorHandler)
                }
            }
            CoroutineErrors.report(ObjectDescriber.describe(client, " object has already been destroyed"))
            return null
        }

        // Starts the native bind with value lowered as a Long. Returns null when the object is
        // destroyed or its counter is full.
        suspend fun appBindDevice(client: FfiRingClient, value: Long): FfiSystemControlInfo? {
            while (true) {
                val count = client.callCounter.get()
                if (count == 0L) {
                    break
                }
                if (count == Long.MAX_VALUE) {
                    CoroutineErrors.report(ObjectDescriber.describe(client, " call counter would overflow"))
                    return null
                }
                if (client.callCounter.compareAndSet(count, 1L + count)) {
                    val uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device: Long
                    try {
                        val uniffiCloneHandle = client.uniffiCloneHandle()
                        // Arguments are lowered inside the try block, so the counter is released
                        // even if lowering throws.
                        uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device = UniffiLib.uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device(uniffiCloneHandle,
                                FfiConverterLong.lower(value))
                    } finally {
                        if (client.callCounter.decrementAndGet() == 0L) {
                            val cleanable = client.cleanable
                            if (cleanable != null) {
                                cleanable.clean()
                            }
                        }
                    }
                    return uniffiRustCallAsync(uniffi_ring_ffi_fn_method_ffiringclient_app_bind_device,
                            RustBufferPollInvoker(), RustBufferCompleteInvoker(), RustBufferFreeInvoker(), RustBufferLiftInvoker(), FfiException.ErrorHandler)
                }
            }
            // Reached only when the loop saw a zero count, meaning the object was destroyed before
            // this call could start.
            CoroutineErrors.report(ObjectDescriber.describe(client, " object has already been destroyed"))
            return null
        }

        // Takes two Long arguments, lowered in the same order they are passed to the native
        // method. Follows the same counter protocol and null-on-refusal behavior as appBindDevice.
        suspend fun appConnectDevice(
            client: FfiRingClient,
            first: Long,
            second: Long
        ): FfiSystemControlInfo? {
            while (true) {
                val count = client.callCounter.get()
                if (count == 0L) {
                    break
                }
                if (count == Long.MAX_VALUE) {
                    CoroutineErrors.report(ObjectDescriber.describe(client, " call counter would overflow"))
                    return null
                }
                if (client.callCounter.compareAndSet(count, 1L + count)) {
                    val uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device: Long
                    try {
                        val uniffiCloneHandle = client.uniffiCloneHandle()
                        // Local aliases only; they do not change what is called.
                        val lib = UniffiLib
                        val fcl = FfiConverterLong
                        uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device = lib.uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device(uniffiCloneHandle,
                                fcl.lower(first), fcl.lower(second))
                    } finally {
                        if (client.callCounter.decrementAndGet() == 0L) {
                            val cleanable = client.cleanable
                            if (cleanable != null) {
                                cleanable.clean()
                            }
                        }
                    }
                    // Awaited after the counter has been released; only the returned future handle
                    // is used from here on.
                    return uniffiRustCallAsync(uniffi_ring_ffi_fn_method_ffiringclient_app_connect_device,
                            RustBufferPollInvoker2(), RustBufferCompleteInvoker2(), LongToRingInvoker(), RingIntInvoker(0), FfiException.ErrorHandler)
                }
            }
            CoroutineErrors.report(ObjectDescriber.describe(client, " object has already been destroyed"))
            return null
        }

        // Same argument handling and counter protocol as appConnectDevice, with its own set of
        // future invokers.
        suspend fun appRefreshDevice(
            client: FfiRingClient,
            first: Long,
            second: Long
        ): FfiSystemControlInfo? {
            while (true) {
                val count = client.callCounter.get()
                if (count == 0L) {
                    break
                }
                if (count == Long.MAX_VALUE) {
                    CoroutineErrors.report(ObjectDescriber.describe(client, " call counter would overflow"))
                    return null
                }
                if (client.callCounter.compareAndSet(count, 1L + count)) {
                    val uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device: Long
                    try {
                        val uniffiCloneHandle = client.uniffiCloneHandle()
                        val lib = UniffiLib
                        val fcl = FfiConverterLong
                        uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device = lib.uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device(uniffiCloneHandle,
                                fcl.lower(first), fcl.lower(second))
                    } finally {
                        if (client.callCounter.decrementAndGet() == 0L) {
                            val cleanable = client.cleanable
                            if (cleanable != null) {
                                cleanable.clean()
                            }
                        }
                    }
                    // The RustBuffer result is decoded to FfiSystemControlInfo by RustBufferLifter
                    // once the future completes.
                    return uniffiRustCallAsync(uniffi_ring_ffi_fn_method_ffiringclient_app_refresh_device,
                            RustBufferPollInvoker3(), RustBufferCompleteInvoker3(), RustBufferFreeInvoker2(), RustBufferLifter(), FfiException.ErrorHandler)
                }
            }
            CoroutineErrors.report(ObjectDescriber.describe(client, " object has already been destroyed"))
            return null
        }

        // i8 poll step for clearHardLine. It must stay paired with the complete and free functions
        // below.
        private fun clearHardLineLambda24(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_poll_i8(handle, callback, data)
        }

        // The Byte returned here is the raw value before Boolean lifting; completeClearHardLine
        // forwards to this function.
        private fun clearHardLineLambda25(handle: Long, status: UniffiRustCallStatus): Byte {
            return UniffiLib.ffi_ring_ffi_rust_future_complete_i8(handle, status)
        }

        private fun clearHardLineLambda26(handle: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_free_i8(handle)
        }

        // Decodes the clearHardLine Byte as Boolean.
        private fun clearHardLineLambda27(value: Byte): Boolean {
            return FfiConverterBoolean.lift(value)
        }

        // Void future family: completion carries only status and no value.
        private fun closeTouchTestLambda31(handle: Long, callback: UniffiRustFutureContinuationCallback, data: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_poll_void(handle, callback, data)
        }

        // Returns Unit. Any failure is reported only through status.
        private fun closeTouchTestLambda32(handle: Long, status: UniffiRustCallStatus): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_complete_void(handle, status)
        }

        // Frees the void future after completion. The handle is invalid afterwards.
        private fun closeTouchTestLambda33(handle: Long): Unit {
            return UniffiLib.ffi_ring_ffi_rust_future_free_void(handle)
        }

        // The lift step for a void result: there is nothing to decode, so it always returns Unit.
        private fun closeTouchTestLambda34(unit: Unit): Unit {
            return Unit
        }
    }
}
