/*
 * Declares the full command surface of a ring client: connection control, device queries and
 * settings, file transfer, recording, sensors, OTA and logs. Most calls suspend;
 * audioQueueCapacity, clearListener, droppedAudioFrames, getState, recordingSession, setListener
 * and takeLogs do not. Numeric arguments are usually Long, while results come back in narrower
 * unsigned types such as UByte or UInt. Some setters return Boolean and others Unit, so success is
 * reported differently per call.
 */
package com.prirelia.ring.internal

// Suspending calls deliver their result when the native future completes.
interface FfiRingClientInterface {
    fun audioQueueCapacity(): UInt

    suspend fun accelerationShimi(): Boolean

    suspend fun appBindDevice(userId: Long): FfiSystemControlInfo

    suspend fun appConnectDevice(userId: Long, timestamp: Long): FfiSystemControlInfo

    suspend fun appRefreshDevice(userId: Long, timestamp: Long): FfiSystemControlInfo

    suspend fun clearHardLine(): Boolean

    /**
     * Counterpart of setListener; neither suspends, so both can be called outside a coroutine.
     */
    fun clearListener()

    suspend fun closeTouchTest()

    suspend fun communicationLoopbackRate(packetCount: Long, payload: ByteArray): FfiLoopbackRateResult

    suspend fun communicationUploadSpeed(packetCount: Long, packetSize: Long)

    suspend fun connect(address: String)

    suspend fun deleteFile(fileName: String)

    suspend fun disconnect()

    suspend fun downloadAllFiles()

    suspend fun downloadFile(fileName: String)

    /**
     * Unlike downloadFile, this returns the downloaded audio directly; progressHandler may be null
     * to skip progress callbacks.
     */
    suspend fun downloadFileFull(fileName: String, progressHandler: FfiDownloadProgressHandler?): FfiDownloadedRingAudio

    fun droppedAudioFrames(): ULong

    suspend fun formatFs()

    suspend fun getAlarmClock(): List<FfiAlarmClockRecord>

    suspend fun getBattery(): UByte

    suspend fun getBatteryStatus(): FfiBatteryStatus

    suspend fun getBtName(): String

    suspend fun getCloseWifi(): Boolean

    suspend fun getCollection(): UInt

    suspend fun getFileContent(fileName: String)

    suspend fun getFileMemory()

    suspend fun getFileState()

    suspend fun getGomoreAuthorization(): FfiGomoreKeyResult

    suspend fun getGomoreSleep(): String

    suspend fun getGomoreUserinfo(): FfiGomoreUserInfo

    suspend fun getHardLine(): FfiHardLineInfo

    suspend fun getHardwareVersion(): String

    /**
     * Both bounds are nullable; getSpo2 takes only a start, and readHistory takes the same pair.
     */
    suspend fun getHeartRate(startTime: Long?, endTime: Long?): UByte

    suspend fun getHid(): FfiHidMode

    suspend fun getHidCode(mode: Long): FfiHidCode

    suspend fun getHidFenda(): FfiHidFendaSetting

    suspend fun getHolidaySetting(index: Long): FfiHolidaySetting

    suspend fun getJmCollection(): FfiJmCollectionState

    suspend fun getLaohuaModel(): FfiLaohuaModelInfo

    suspend fun getOpenAcceleration(): Boolean

    suspend fun getOpenGyroscope(): Boolean

    suspend fun getOpenPpg(): Boolean

    suspend fun getOpenTemperature(): Boolean

    suspend fun getOpenWifi(): Boolean

    suspend fun getPpgAutomaticCollection(): Boolean

    suspend fun getPpgFrequency(): UShort

    suspend fun getPpgRawData(): UInt

    suspend fun getScheduledStartup(): FfiScheduledStartup

    suspend fun getSensorFrequency(): FfiSensorFrequency

    suspend fun getSn(): String

    suspend fun getSpo2(startTime: Long?): UByte

    fun getState(): FfiConnectionState

    suspend fun getSteps(): UInt

    suspend fun getTemperature(): Double

    suspend fun getTouchShieldSeconds(): UByte

    suspend fun getUid(): String

    suspend fun getVersion(): String

    suspend fun hello()

    /**
     * All three arguments are nullable, and the result is the same FfiSystemControlInfo that
     * systemControl and the app device calls return.
     */
    suspend fun initializeGestureRecording(mode: Long?, duration: Long?, interval: Long?): FfiSystemControlInfo

    suspend fun keyVerificationFd(key: List<Long>): UByte

    suspend fun listFilesFull(): List<FfiFileListEntry>

    suspend fun mcuIdFd(): ByteArray

    suspend fun openTouchTest()

    suspend fun pauseDeviceRecording()

    suspend fun pauseRecording()

    suspend fun read3AxisSensorsShimi()

    suspend fun read6AxisSensorsShimi()

    suspend fun readHistory(startTime: Long?, endTime: Long?)

    suspend fun readRssi(): Short

    /**
     * Returns a session object without suspending; its start(options, sink) is the call that
     * suspends.
     */
    fun recordingSession(): FfiRecordingSession

    suspend fun requestFileList()

    suspend fun resetDevice()

    suspend fun resumeDeviceRecording()

    suspend fun resumeRecording()

    suspend fun setBreathLight(mode: Long)

    suspend fun setBtName(name: String)

    suspend fun setCollection(mode: Long): Boolean

    suspend fun setGomoreAuthorization(key: String): FfiGomoreKeyResult

    /**
     * Seven Long arguments in a row, so a positional call can silently swap height and weight or
     * the two heart rates; named arguments make the order explicit.
     */
    suspend fun setGomoreUser(age: Long, gender: Long, height: Long, weight: Long, restingHeartRate: Long, maxHeartRate: Long, birthYear: Long): Boolean

    /**
     * extra is nullable, unlike mode and code.
     */
    suspend fun setHid(mode: Long, code: Long, extra: Long?)

    suspend fun setHidFenda(mode: Long, singleTap: Long, doubleTap: Long, longPress: Long): Boolean

    suspend fun setHolidaySetting(setting: FfiHolidaySetting): Boolean

    suspend fun setJmCollection(mode: Long, interval: Long, duration: Long): FfiJmCollectionState

    suspend fun setLaohuaModel()

    suspend fun setLed(enabled: Boolean)

    suspend fun setLight(pattern: ByteArray)

    fun setListener(listener: FfiRingClientListener)

    suspend fun setLocalRecording(enabled: Boolean, interval: Long, duration: Long): Boolean

    suspend fun setMotorParam(strength: Long, duration: Long, interval: Long, count: Long)

    suspend fun setOpenPpgAutomaticCollection(enabled: Boolean): Boolean

    suspend fun setOpenPpgRawData(mode: Long): Boolean

    suspend fun setPpgFrequency(frequency: Long): Boolean

    suspend fun setScheduledStartup(mode: Long, hour: Long, minute: Long): Boolean

    suspend fun setSerial(serial: ByteArray): Boolean

    suspend fun setTouchShieldSeconds(seconds: Long)

    suspend fun setUid(uid: String)

    suspend fun setUserInfo(age: Long, gender: Long, height: Long, weight: Long)

    suspend fun shutdown()

    suspend fun startExercise(type: Long?, duration: Long?)

    /**
     * version and checksum may be null; firmware is passed whole as one ByteArray together with
     * FfiOtaTuning.
     */
    suspend fun startOta(fileName: String, firmware: ByteArray, version: String?, checksum: String?, tuning: FfiOtaTuning)

    suspend fun startRecording()

    suspend fun startSport()

    suspend fun stopExercise()

    suspend fun stopPlayShimi(): Boolean

    suspend fun stopRecording()

    suspend fun stopSport()

    suspend fun syncTime(timestamp: Long)

    /**
     * timeZone is a UByte, unlike the Long timestamp beside it.
     */
    suspend fun syncTimeZone(timeZone: UByte, timestamp: Long)

    suspend fun systemControl(): FfiSystemControlInfo

    fun takeLogs(): List<FfiLogEntry>

    suspend fun vibrateOnce()
    companion object
}
