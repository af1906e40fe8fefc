/*
 * Turns the BLE SDK callbacks for one card device into events and state updates on a
 * CardSdkClientLink, and each override returns with no effect while isCallbackActive() is false.
 * The recording callbacks map raw status codes to actions and track the current started file so
 * that repeated Start reports are dropped. They also set up or reset the shared Opus decoder
 * session. onStream then decodes fixed-size packets through that session under its lock and
 * dispatches PCM frames. The battery, charging, version and storage callbacks write state fields
 * or post results to per-topic channels.
 */
package unnamed

import com.pelbedex.ble.callback.PelbeDexBleCallback
import com.pelbedex.ble.data.ErrorType
import com.pelbedex.ble.data.PelbeDexBleDevice
import com.pelbedex.ble.data.PelbeDexOpusFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class CardDeviceCallback(
    private val mac: String,
    private val viewModel: CardSdkClientLink,
    private val device: PelbeDexBleDevice,
    private val isCallbackActive: () -> Boolean,
    opusHolder: OpusDecoderHolder,
) : PelbeDexBleCallback() {

    /**
     * Holds the serial and name of the last Start that carried both. Any non-Start record event
     * clears it, and so does a Start missing either value. ignoreDuplicateStart reads and replaces
     * it.
     */
    private var currentRecord: CardStartedFile? = null
    /**
     * Its lock guards isClosed, needsReset and session. acceptOpusFormat and onStream both read
     * and write these, so either one may run while the other is in progress.
     */
    private val opusStream = ClientSessionHolder(opusHolder)
    val connectionState = MutableStateFlow<Any?>(null)
    val connectionStateFlow: StateFlow<Any?> = connectionState.asStateFlow()

    private val bleSession = CardFileCallback(mac, viewModel, isCallbackActive,
        CallbackDispatcher2(this, 0))

    // --- Identity & Lifecycle ---

    override fun onAuthSN(authSN: String?, labelSN: String?, appKey: String?, macAddr: String?) {
        if (!isCallbackActive()) return
        // If normalizeSerial returns null, the raw label is used, or an empty string when the
        // label is null too.
        val identity = DeviceIdentity(authSN.orEmpty(), macAddr.orEmpty(), normalizeSerial(labelSN) ?: labelSN.orEmpty())
        val deviceInfo = device.toCardDeviceInfo()
        // The same identity is published three ways: as an event, as state fields followed by
        // notifyStateChanged, and as a pair on identityChannel.
        viewModel.dispatch(DeviceEvent.IdentityEvent(identity, deviceInfo))
        val published = Pair(identity, deviceInfo)
        viewModel.identityState.value = identity
        viewModel.deviceInfoState.value = deviceInfo
        viewModel.notifyStateChanged()
        viewModel.identityChannel.post(published)
    }

    override fun onBlePrepared() {
        if (!isCallbackActive()) return
        Timber.tag("CardDevice").d("onBlePrepared mac=${mac.maskSecret()}")
        viewModel.publishPrepared()
        viewModel.dispatch(DeviceEvent.StatusEvent(DeviceStatus.Ready))
    }

    override fun onCommandFailed(command: String?) {
        if (!isCallbackActive()) return
        val label = command ?: "unknown"
        viewModel.dispatch(DeviceEvent.CommandFailedEvent(label))
        viewModel.onFailure(label)
    }

    override fun onBleFailed(errorType: ErrorType?) {
        if (!isCallbackActive())
            return
        // For example, a null error gives "bleFailed:unknown" and APP_KEY gives
        // "bleFailed:APP_KEY". Only APP_KEY also reaches onAppKeyFailure.
        val label = "bleFailed:${errorType?.name ?: "unknown"}"
        Timber.tag("CardDevice").w("onBleFailed mac=${mac.maskSecret()} $label")
        viewModel.dispatch(DeviceEvent.CommandFailedEvent(label))
        viewModel.onFailure(label)
        if (errorType == ErrorType.APP_KEY) {
            viewModel.onAppKeyFailure(label, null)
        }
    }

    // --- Action Parity Mapping ---

    override fun onDeviceRecord(status: Int, mode: Int, sameFile: Int) {
        if (!isCallbackActive()) return
        Timber.tag("CardRecord").d(
            "onDeviceRecord raw mac=${mac.maskSecret()} status=$status mode=$mode aiMode=$sameFile"
        )
        // Only status codes 0 to 3 are mapped. Any other code is logged and dispatches nothing,
        // and mode and sameFile pass through unchanged.
        val action = when (status) {
            0 -> DeviceRecordAction.Stop
            1 -> DeviceRecordAction.Start
            2 -> DeviceRecordAction.Cancel
            3 -> DeviceRecordAction.InterruptedByCall
            else -> null
        }
        val uiState = action?.let { CardUiState(it, mode, sameFile) }
        if (uiState == null) {
            Timber.tag("CardRecord").w("onDeviceRecord ignored unsupported status=$status")
            return
        }
        Timber.tag("CardRecord").d("onDeviceRecord mapped action=${uiState.state}")
        viewModel.dispatch(DeviceEvent.DeviceRecordIntentEvent(uiState))
    }

    override fun onRecordWithSN(state: Int, period: Int, sampleRate: Int, channelCode: Int, recordMode: Int, mode: Int, frame: Int, handSign: String?) {
        if (!isCallbackActive()) return
        // The device reports the channel count zero-based
        val channels = (channelCode + 1).coerceAtLeast(1)
        val params = createSessionParams(state, recordMode, frame, handSign, mode, sampleRate, channels) ?: return
        val action = params.action
        // The duplicate check runs before the decoder is touched, so a repeated Start keeps the
        // current session and dispatches no event.
        if (ignoreDuplicateStart(params)) return
        val startAction = action == CardAction.Start
        // A Start sets up the decoder for the announced format. Every other action resets the
        // stream session.
        if (startAction) acceptOpusFormat(
            sampleRate = sampleRate,
            channels = channels,
        )
        if (!startAction) opusStream.reset()
        Timber.tag("CardRecord").d("onRecordWithSN mac=${mac.maskSecret()} action=$action type=${params.type} recordMode=$recordMode fileSN=${params.fileSn} sampleRateHz=${params.sampleRateHz} channels=${params.channels}")
        viewModel.dispatch(DeviceEvent.RecordEvent(params))
    }

    override fun onRecordExtended(status: Int, flags: Int, format: PelbeDexOpusFormat?, recordMode: Int, ai: Int, channelMode: Int, filePath: String?) {
        if (!isCallbackActive()) return
        // Statuses other than 0 and 1 return here, before currentRecord or the decoder change.
        val action = when (status) {
            0 -> CardAction.Stop
            1 -> CardAction.Start
            else -> null
        } ?: return
        // Defaults to 16000 Hz and 2 channels when there is no format or its channel count is 0 or
        // less.
        val sampleRate = format?.sampleRate ?: 16000
        val channels = format?.channels?.takeIf { it > 0 } ?: 2
        val decision = createSessionParams(status, recordMode, channelMode, filePath, ai, sampleRate, channels)
        if (decision == null) return
        if (ignoreDuplicateStart(decision)) return
        val startAction = decision.action == CardAction.Start
        // With a null format, a Start leaves whatever decoder session already exists.
        if (startAction && format != null) acceptOpusFormat(
            sampleRate = format.sampleRate,
            channels = format.channels,
        )
        if (!startAction) opusStream.reset()
        Timber.tag("CardRecord").d("onRecordExtended mac=${mac.maskSecret()} action=$action type=${decision.type} recordMode=$recordMode fileSN=${decision.fileSn} sampleRateHz=${decision.sampleRateHz} channels=${decision.channels} packetBytes=${format?.packetSize ?: -1}")
        viewModel.dispatch(DeviceEvent.RecordEvent(decision))
    }

    override fun onRecordMark(status: Int, fileSn: Int, filePath: String?, outerIndex: Int, durationMillis: Int, timestampMillis: Int) {
        if (!isCallbackActive()) return
        val result = when (status) {
            0 -> RecordMarkResult.Success
            1 -> RecordMarkResult.FailedNotRecording
            2 -> RecordMarkResult.FailedBusy
            3 -> RecordMarkResult.FailedLimitReached
            else -> null
        }
        val markEvent = result?.let {
            CardRecordMarkEvent(
                result = it,
                fileSerial = fileSn.takeIf { value -> value != 0 },
                mediaPath = filePath.trimToNull(),
                segmentCount = outerIndex,
                durationMillis = durationMillis.takeIf { filePath != null },
                timestampMillis = timestampMillis,
            )
        } ?: run {
            Timber.tag("CardRecord").d("card_rec_mark_ignored mac=${mac.maskSecret()} reason=unknown_status status=$status")
            return
        }
        viewModel.dispatch(DeviceEvent.RecordMarkEvent(markEvent))
    }

    override fun onStream(data: ByteArray?, unitBytes: Int, len: Int) {
        if (!isCallbackActive() || data == null || unitBytes <= 0 || data.isEmpty()) return
        // Example: len 0, a 100-byte array and unitBytes 40 give 2 frames, and bytes 80 to 99 are
        // skipped. With len 200, frame 2 is a 20-byte partial (80 to 100) and frames 3 and 4 are
        // skipped by the end check.
        val total = if (len > 0) len else data.size
        val frames = total / unitBytes
        repeat(frames) { idx ->
            val start = idx * unitBytes
            val end = (start + unitBytes).coerceAtMost(data.size)
            if (end <= start) return@repeat
            val view = data.copyOfRange(start, end)
            // The lock is taken once per frame. A frame is dropped while the stream is closed or
            // waits for a reset. With no session yet, one is opened at 16000 Hz stereo.
            val pcmFrame = synchronized(opusStream.lock) {
                if (opusStream.isClosed || opusStream.needsReset) return@synchronized null
                val decoder = opusStream.session
                    ?: opusStream.obtainSession(16000, 2)
                val pcm = decoder?.decode(view)
                // If decoding fails, the frame is dropped. Dispatch happens outside the lock.
                if (decoder == null || pcm == null) {
                    return@synchronized null
                }
                PcmFrame(
                    sampleRate = decoder.sampleRate,
                    channels = decoder.channels,
                    payload = pcm,
                )
            }
            if (pcmFrame != null) {
                viewModel.dispatch(DeviceEvent.PcmEvent(pcmFrame))
            }
        }
    }

    // --- Peripheral Updates ---

    override fun onUpdateBattery(percent: Int, mode: Int, position: Int) {
        if (!isCallbackActive()) return
        // The field is written before refreshFlags so that the recomputed flags see the new level.
        viewModel.powerState.batteryLevel = percent
        viewModel.refreshFlags()
        viewModel.batteryChannel.post(percent)
    }

    override fun onChargeStatus(status: Int, enable: Int, low: Int, leftPower: Int) {
        if (!isCallbackActive()) return
        // Only status 1 counts as charging. Every other value is reported as not charging.
        val charging = status == 1
        viewModel.powerState.charging = charging
        viewModel.refreshFlags()
        viewModel.chargingChannel.post(charging)
    }

    override fun onQueryVersion(major: String?, status: String?) {
        if (!isCallbackActive()) return
        val version = DeviceVersion(major.orEmpty(), status.orEmpty())
        viewModel.versionState.value = version
        viewModel.notifyStateChanged()
        viewModel.versionChannel.post(version)
    }

    override fun onDeviceStorage(total: Long, free: Long) {
        if (!isCallbackActive()) return
        val result = DeviceStorage(total = total.toInt(), avail = free.toInt())
        viewModel.storageChannel.post(result)
    }

    override fun onUnbound(success: Boolean) {
        if (!isCallbackActive()) return
        viewModel.unboundChannel.post(success)
        // Success is only posted. A failure is also dispatched as a command failure labelled
        // "unbound".
        if (!success) {
            viewModel.dispatch(DeviceEvent.CommandFailedEvent("unbound"))
        }
    }

    override fun onBound(
        success: Boolean,
        wifi: Boolean
    ) {
        if (!isCallbackActive()) return
        viewModel.boundChannel.post(success)
        if (!success) {
            viewModel.dispatch(DeviceEvent.CommandFailedEvent("bound"))
        }
    }

    override fun onFactory(success: Boolean) {
        if (!isCallbackActive()) return
        viewModel.factoryChannel.post(success)
    }

    override fun onBleName(success: Boolean, name: String?) {
        if (!isCallbackActive()) return
        // A failed rename goes to onFailure instead of nameChannel. A null name is posted as an
        // empty string.
        if (success) {
            viewModel.nameChannel.post(name.orEmpty())
        } else {
            viewModel.onFailure("rename")
        }
    }

    override fun onFormatStorage(format: Boolean, total: Long, free: Long) {
        if (!isCallbackActive()) return
        // Only the format flag is forwarded. The size values go nowhere from here, and the same
        // holds for the overload below.
        viewModel.notifyFormatResult(format)
    }

    override fun onFormatStorage(format: Boolean, total: Long, used: Long, retry: Boolean, available: Long, free: Long) {
        if (!isCallbackActive()) return
        viewModel.notifyFormatResult(format)
    }

    override fun onDeviceStorage(deviceTotalMb: Long, hasData: Long, available: Long, deviceFree: Long) {
        if (!isCallbackActive()) return
        val result = DeviceStorage(total = deviceTotalMb.toInt(), avail = hasData.toInt())
        viewModel.storageChannel.post(result)
    }

    override fun onFlashNote(
        status: Int,
        index: Int,
        filePath: String?,
        opusFormat: PelbeDexOpusFormat?,
    ) {
        if (!isCallbackActive()) return
        // Unlike onRecordExtended, an unknown status becomes Failed and is still dispatched.
        val action = when (status) {
            0 -> FlashNoteAction.Stop
            1 -> FlashNoteAction.Start
            else -> FlashNoteAction.Failed
        }
        if (action == FlashNoteAction.Start && opusFormat != null) {
            acceptOpusFormat(
                sampleRate = opusFormat.sampleRate,
                channels = opusFormat.channels,
            )
        }
        // Stop and Failed both reset the stream session.
        if (action != FlashNoteAction.Start) {
            opusStream.reset()
        }
        val event = CardFlashNoteEvent(
            action = action,
            rawStatus = status,
            fileSerial = index.takeIf { it != 0 },
            mediaPath = filePath.trimToNull(),
            sampleRateHz = opusFormat?.sampleRate ?: 16000,
            channels = opusFormat?.channels?.takeIf { it > 0 } ?: 2,
        )
        Timber.tag("CardRecord").d(
            "onFlashNote mac=${mac.maskSecret()} action=$action status=$status " +
                "fileSN=${event.fileSerial} sampleRateHz=${event.sampleRateHz} " +
                "channels=${event.channels} " +
                "packetBytes=${opusFormat?.packetSize ?: -1}",
        )
        viewModel.dispatch(DeviceEvent.FlashNoteEvent(event))
    }

    /**
     * Runs under the stream lock. A closed stream is rejected. needsReset is set when no session
     * can be opened, so onStream drops packets until a later format succeeds. The warning is
     * logged outside the lock.
     */
    private fun acceptOpusFormat(sampleRate: Int, channels: Int) {
        val accepted = synchronized(opusStream.lock) {
            if (opusStream.isClosed) return@synchronized false
            val ready = opusStream.obtainSession(sampleRate, channels) != null
            opusStream.needsReset = !ready
            ready
        }
        if (!accepted) {
            Timber.tag("CardRecord").w(
                "reject live Opus format mac=${mac.maskSecret()} " +
                    "${sampleRate}Hz/${channels}ch",
            )
        }
    }

    /**
     * A Start counts as a duplicate only when it has a serial and a non-blank file name that both
     * match currentRecord. Example: Start 7/"a" followed by Start 7/"a" ignores the second one.
     * Start 7/"b" replaces the record, and any Stop clears it.
     */
    private fun ignoreDuplicateStart(event: CardRecordEvent): Boolean {
        val decision = if (event.action == CardAction.Start) {
            val serialNumber = event.fileSn
            val fileName = event.fileName?.takeIf(String::isNotBlank)
            val current = currentRecord
            if (serialNumber != null && fileName != null &&
                current?.serialNumber == serialNumber &&
                current.fileName == fileName
            ) {
                CardRecordStartDecision(current, duplicate = true)
            } else {
                CardRecordStartDecision(
                    startedFile = if (serialNumber != null && fileName != null) {
                        CardStartedFile(serialNumber, fileName)
                    } else {
                        null
                    },
                    duplicate = false,
                )
            }
        } else {
            CardRecordStartDecision(startedFile = null, duplicate = false)
        }
        // currentRecord is written before the return in every case, so a duplicate keeps the same
        // record.
        currentRecord = decision.startedFile
        if (!decision.duplicate) return false
        Timber.tag("CardRecord").d(
            "card_record_start_duplicate mac=${mac.maskSecret()} fileSN=${event.fileSn} ignored=true",
        )
        return true
    }
}
