/*
 * Wraps one native ring client in a Kotlin API: the constructor builds two BLE radios and client
 * options from the display size and tuning arguments, and most methods forward to the native
 * client, converting native types to public ones. A single native listener installed in init fans
 * each event out to the registered state observers and the optional event listener. stateLock
 * guards both, and they are snapshotted under it before dispatch. Recording to a file goes through
 * startFileRecording, which pairs a MediaCodec sink with a native recording session.
 */
package com.prirelia.ring.sdk

import android.content.Context
import com.prirelia.ring.internal.FfiClientOptions
import com.prirelia.ring.internal.FfiDownloadProgress
import com.prirelia.ring.internal.FfiDownloadProgressHandler
import com.prirelia.ring.internal.FfiDownloadResult
import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.internal.FfiOtaTuning
import com.prirelia.ring.internal.FfiRecordingOptions
import com.prirelia.ring.internal.FfiRingClient
import com.prirelia.ring.internal.FfiRingClientEvent
import com.prirelia.ring.internal.FfiRingClientListener
import com.prirelia.ring.internal.audio.MediaCodecPcmSink
import com.prirelia.ring.internal.ble.AndroidBleRadio
import androidx.compose.runtime.Stable

class RingClient(
    context: Context,
    verbose: Boolean = false,
    tracing: Boolean = false,
    screenWidth: UInt? = null,
    screenHeight: UInt? = null,
    touchShield: UInt? = null,
    gestureShield: UInt? = null,
    systemTouchShield: UInt? = null,
    longPressDuration: UInt? = null,
    shortPressDuration: UInt? = null,
    sleepDuration: UInt? = null,
    hidName: String = "prirelia-ring",
) {
    /**
     * Guards stateObservers and listener; the native event callback, setListener, clearListener
     * and the observer methods all synchronize on it.
     */
    private val stateLock = Any()
    /**
     * Insertion-ordered set: observers are notified in the order added, the same lambda instance
     * added twice keeps one entry, and removal needs that same instance.
     */
    private val stateObservers = linkedSetOf<(ConnectionState) -> Unit>()

    /**
     * Receives every event kind; while null, events reach only the state observers.
     */
    private var listener: ((RingEvent) -> Unit)? = null
    /**
     * Built before init runs, because property initializers and init blocks execute in declaration
     * order, so the registration in init always finds it. Two separate radios are created: one for
     * the normal link and one for DFU.
     */
    private val ring: FfiRingClient =
        let {
            val displayMetrics = context.resources.displayMetrics
            val hidScreenSize = HidPixelSize.requireNonZero(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val radio = AndroidBleRadio(context)
            val dfuRadio = AndroidBleRadio(context)
            // FfiClientOptions takes positional arguments in its own parameter order, not this
            // constructor's, which is why sleepDuration sits between touchShield and
            // gestureShield; the HID size comes from the current display metrics, apart from the
            // nullable screenWidth and screenHeight.
            FfiRingClient.withOptionsAndDfuRadio(
                radio = radio,
                dfuRadio = dfuRadio,
                options =
                    FfiClientOptions(
                        tracing,
                        verbose,
                        HidDeviceName.requireFits(hidName),
                        hidScreenSize.first,
                        hidScreenSize.second,
                        screenWidth,
                        screenHeight,
                        touchShield,
                        sleepDuration,
                        gestureShield,
                        systemTouchShield,
                        longPressDuration,
                        shortPressDuration,
                    ),
            )
        }
    internal fun addStateObserver(observer: (ConnectionState) -> Unit) {
        synchronized(stateLock) {
            stateObservers.add(observer)
        }
    }

    /**
     * A dispatch already in progress still calls an observer removed during it, because it works
     * from a snapshot.
     */
    internal fun removeStateObserver(observer: (ConnectionState) -> Unit) {
        synchronized(stateLock) {
            stateObservers.remove(observer)
        }
    }


    init {
        // Registers the single native listener; the public setListener only swaps the Kotlin
        // lambda this forwards to.
        ring.setListener(object : FfiRingClientListener {
            override fun onEvent(event: FfiRingClientEvent) {
                // Snapshot state observers and the listener under the lock,
                // then dispatch outside it.
                val (observersToNotify, currentListener) =
                    synchronized(stateLock) {
                        // Observers are copied only for StateChange events, since
                        // dispatchRingClientEvent calls them for no other kind.
                        val observers =
                            if (event is FfiRingClientEvent.StateChange)
                                stateObservers.toList()
                            else
                                emptyList()
                        observers to listener
                    }
                // Called with the lock released, so a slow callback cannot block other threads
                // that change observers or the listener; callbacks run on the thread that
                // delivered the native event.
                dispatchRingClientEvent(event, observersToNotify, currentListener)
            }
        })
    }

    /**
     * Replaces any previous listener; an event already snapshotted still goes to the old one.
     */
    fun setListener(newListener: (RingEvent) -> Unit) {
        synchronized(stateLock) {
            listener = newListener
        }
    }

    @Throws(FfiException::class)
    suspend fun close() {
        ring.shutdown()
    }

    @Throws(FfiException::class)
    suspend fun connect(deviceId: String) =
        ring.connect(deviceId)

    suspend fun disconnect() =
        ring.disconnect()

    fun clearListener() {
        synchronized(stateLock) {
            listener = null
        }
    }

    /**
     * Not suspending: reads the native state synchronously and converts it to the public
     * ConnectionState.
     */
    fun getState(): ConnectionState =
        ring.getState().toPublic()

    suspend fun getBtName(): String =
        ring.getBtName()

    suspend fun setBtName(name: String) =
        ring.setBtName(name)

    suspend fun getSn(): String =
        ring.getSn()

    suspend fun resumeDeviceRecording() =
        ring.resumeDeviceRecording()

    suspend fun pauseDeviceRecording() =
        ring.pauseDeviceRecording()

    suspend fun getVersion(): String =
        ring.getVersion()

    suspend fun getHardwareVersion(): String =
        ring.getHardwareVersion()

    @Throws(FfiException::class)
    suspend fun getUid(): String =
        ring.getUid()

    @Throws(FfiException::class)
    suspend fun setUid(uid: String) =
        ring.setUid(uid)

    @Throws(FfiException::class)
    suspend fun setHid(touch: Long, gesture: Long, system: Long? = null) =
        ring.setHid(touch, gesture, system)

    @Throws(FfiException::class)
    suspend fun getHid(): HidMode {
        // Copies the three native mode fields into the public HidMode.
        val mode = ring.getHid()
        return HidMode(mode.touch, mode.gesture, mode.system)
    }

    @Throws(FfiException::class)
    suspend fun getHidCode(hidCode: Long): HidCode {
        // Fields are passed positionally in HidCode's declared order; since most share the type
        // Boolean?, a reordering on either side would swap flags without a compile error.
        val code = ring.getHidCode(hidCode)
        return HidCode(
            code.raw,
            code.touchBits,
            code.gestureBits,
            code.touchPhotograph,
            code.touchShortVideo,
            code.touchMusic,
            code.touchPpt,
            code.touchAudio,
            code.gesturePhotograph,
            code.gestureShortVideo,
            code.gestureMusic,
            code.gesturePpt,
            code.gestureSnapFingers,
        )
    }

    @Throws(FfiException::class)
    suspend fun getTouchShieldSeconds(): Int =
        ring.getTouchShieldSeconds().toInt()

    /**
     * Int widens to Long with its sign kept, so a negative time reaches the native call as a
     * negative value.
     */
    @Throws(FfiException::class)
    suspend fun setTouchShieldSeconds(time: Int) =
        ring.setTouchShieldSeconds(time.toLong())

    @Throws(FfiException::class)
    suspend fun getBattery(): UByte =
        ring.getBattery()

    suspend fun getSystemControlInfo(): SystemControlInfo =
        ring.systemControl().toPublic()

    suspend fun getBatteryStatus(): BatteryStatus =
        ring.getBatteryStatus().toPublic()

    suspend fun vibrateOnce() =
        ring.vibrateOnce()

    /**
     * Each argument is widened to Long in the same order.
     */
    @Throws(FfiException::class)
    suspend fun setMotorParam(arg1: Int, arg2: Int, arg3: Int, arg4: Int) =
        ring.setMotorParam(arg1.toLong(), arg2.toLong(), arg3.toLong(), arg4.toLong())

    suspend fun startRecording() =
        ring.startRecording()

    suspend fun pauseRecording() =
        ring.pauseRecording()

    suspend fun resumeRecording() =
        ring.resumeRecording()

    suspend fun stopRecording() =
        ring.stopRecording()

    /**
     * The three block-size values are bundled into FfiOtaTuning; any left null stays null inside
     * it.
     */
    suspend fun startOta(fileName: String, data: ByteArray, version: String? = null, md5: String? = null, sendBlockCount: UInt? = null, sendMaxBlockSize: UInt? = null, bleSendMaxBlockSize: UInt? = null) =
        ring.startOta(fileName, data, version, md5, FfiOtaTuning(sendBlockCount, sendMaxBlockSize, bleSendMaxBlockSize))

    @Throws(FfiException::class)
    suspend fun setLocalRecording(enabled: Boolean, keepaliveSec: Long, timeoutSec: Long): Boolean =
        ring.setLocalRecording(enabled, keepaliveSec, timeoutSec)

    suspend fun initializeGestureRecording(a: Long? = null, b: Long? = null, c: Long? = null): SystemControlInfo =
        ring.initializeGestureRecording(a, b, c).toPublic()

    @Throws(FfiException::class)
    suspend fun setSerial(data: ByteArray): Boolean =
        ring.setSerial(data)

    suspend fun setLight(requestData: ByteArray) =
        ring.setLight(requestData)

    @Throws(FfiException::class)
    suspend fun requestFileList() =
        ring.requestFileList()

    suspend fun listFilesFull(): List<FileListEntry> =
        ring.listFilesFull().map { it.toPublic() }

    @Throws(FfiException::class)
    suspend fun getFileState() =
        ring.getFileState()

    @Throws(FfiException::class)
    suspend fun getFileMemory() =
        ring.getFileMemory()

    @Throws(FfiException::class)
    suspend fun getFileContent(indexFile: String) =
        ring.getFileContent(indexFile)

    suspend fun deleteFile(fileName: String) =
        ring.deleteFile(fileName)

    suspend fun formatFs() =
        ring.formatFs()

    @Stable
    suspend fun listFiles(): List<FileListEntry> =
        listFilesFull()

    suspend fun downloadFileFull(
        fileName: String,
        progressCallback: ((DownloadProgress) -> Unit)? = null,
    ): DownloadedRingAudio {
        // Without a callback the handler is null and no progress objects are built; with one, each
        // native report becomes a DownloadProgress carrying received, total and percent.
        val handler = progressCallback?.let { callback ->
            object : FfiDownloadProgressHandler {
                override fun onProgress(progress: FfiDownloadProgress) {
                    callback(DownloadProgress(progress.received, progress.total, progress.percent))
                }
            }
        }
        return ring.downloadFileFull(fileName, handler).toPublic()
    }

    /**
     * Not suspending, so decoding runs on the caller's thread. The call is fully qualified so it
     * resolves to the package function rather than this member of the same name, after the public
     * result is rebuilt field by field as an FfiDownloadResult.
     */
    @Throws(FfiException::class)
    fun decodeDownloadedAudio(
        file: DownloadResult,
        sampleRateHint: UInt? = null,
    ): DecodedRingAudio =
        com.prirelia.ring.internal.decodeDownloadedAudio(
            FfiDownloadResult(file.name, file.data, file.fileType, file.codecKind, file.suspicious),
            sampleRateHint,
        ).toPublic()

    /**
     * Each native log record is converted to a public LogEntry in the order returned.
     */
    fun takeLogs(): List<LogEntry> =
        ring.takeLogs().map { it.toPublic() }

    /**
     * Start a recording session for [fileName].
     *
     * The sample rates must be equal: resampling is not implemented, so a mismatch is rejected
     * with [FfiException.Other].
     */
    @Throws(FfiException::class)
    suspend fun startFileRecording(
        fileName: String,
        inputSampleRate: Double = 8_000.0,
        outputSampleRate: Double = 8_000.0,
        channels: UInt = 1u,
        bitrate: UInt = 32_000u,
    ): RecordingSession {
        // Exact Double comparison: 8000.0 against 16000.0 throws here, before any sink or native
        // session is created.
        if (inputSampleRate != outputSampleRate)
            throw FfiException.Other(
                "inputSampleRate and outputSampleRate must be equal; resampling is not implemented",
            )
        val options =
            FfiRecordingOptions(
                outputPath = fileName,
                inputSampleRate = inputSampleRate,
                outputSampleRate = outputSampleRate,
                channels = channels,
                bitRate = bitrate,
            )
        // The sink and the session share one options object, so output path, rate, channels and
        // bit rate agree.
        val sink = MediaCodecPcmSink(options)
        // A fresh native session is started with the sink, and the returned wrapper holds it for
        // finish, abort and droppedFrames.
        val session = ring.recordingSession()
        session.start(options, sink)
        return RecordingSession(session)
    }
}
