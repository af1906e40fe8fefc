/*
 * A view model for the selected card device that gives the UI state flows and suspend actions to
 * select, connect, confirm, import firmware, toggle recording and track sessions. The processing
 * flag gates connectCard, connectDevice, importFile and confirmCard, and selectCard returns
 * Skipped while it is set. uiState is written by importFile, applyCheckResult, clearError and
 * resetSelection. The firmware and target awaiting confirmation are held in two fields that
 * applyCheckResult sets and resetSelection clears. Transfer status and progress come from the
 * updater but are shown only while its target serial matches the selected serial.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

@OptIn(ExperimentalCoroutinesApi::class)
class CardDeviceViewModel(
    private val context: AppContext,
    private val repository: DeviceStore,
    private val cardRepository: CardRecordingController,
    private val fileRepository: CardFirmwareUpdater,
    private val deviceRepository: FirmwareInfo,
    private val eventTracker: CardSyncParams,
    cardLookup: CardAutoSyncRunner,
    private val syncManager: RingDeviceManagerHolder,
    private val connectionState: DeviceConnectionHistoryRecorder,
) : ViewModel() {

    /**
     * Set only while a check result reports NeedsConfirmation; applyCheckResult and resetSelection
     * clear it otherwise.
     */
    private var pendingUpdate: FirmwareRelease? = null
    private var pendingTarget: CardOtaTarget? = null

    /**
     * Volatile, so a write from one thread is seen at once by readers on other threads.
     */
    @Volatile
    var busy: Boolean = false

    val selectedCard = syncManager.selectedCard

    // Last known count for the selected card, keyed by its serial number
    val cardCount = MutableStateFlow<Pair<String, Int>?>(null)

    /**
     * Built from the application context, which lives longer than this view model.
     */
    private val prefs = ConfigManager.create(context.getApplicationContext())

    /**
     * Emits false without asking the tracker when there is no device or the saved serial is null
     * or blank. mapLatest cancels an unfinished isEnabled call when the device or serial changes.
     * WhileSubscribed(5000) keeps the upstream running for 5 seconds after the last collector
     * leaves.
     */
    val sessionEnabled = combine(repository.bindings.deviceStore(), prefs.snFlow) { device, sn -> device to sn }
        .mapLatest { (device, sn) ->
            device != null && !sn.isNullOrBlank() && eventTracker.isEnabled(sn.trim(), device.authSN)
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val loginState = cardLookup.selectedCard

    init {
        // cardLookup is not stored as a field, so the lookup is started here at construction and
        // is otherwise used only for loginState.
        cardLookup.start()
    }

    val uiState = MutableStateFlow(CardFirmwareUi())

    val processing = MutableStateFlow(false)

    val cardState = MutableStateFlow(CardList(0))

    // Firmware transfer state, only reported while it concerns the selected card
    val syncState = combine(
        fileRepository.status,
        fileRepository.targetSn,
        repository.bindings.selectedSn(),
    ) { status, targetSn, selected ->
        if (isSameIgnoreCase(targetSn, selected)) status else SyncStatus.Idle
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SyncStatus.Idle)

    /**
     * Reports 0.0 whenever the transfer target is not the selected card. Eagerly starts collecting
     * at once, so value holds the latest figure even before the UI subscribes.
     */
    val progress = combine(
        fileRepository.progress,
        fileRepository.targetSn,
        repository.bindings.selectedSn(),
    ) { value, targetSn, selected ->
        if (isSameIgnoreCase(targetSn, selected)) value else 0.0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    val messageState = MutableStateFlow<CardState?>(null)

    fun setUiState(value: CardFirmwareUi) {
        uiState.value = value
    }

    fun setProcessing(value: Boolean) {
        processing.value = value
    }

    fun currentUiState() = uiState.value
    fun isProcessing() = processing.value

    /**
     * Any status except NeedsConfirmation is dropped, so clearing an error never hides an update
     * prompt that is still waiting for the user.
     */
    fun clearError() {
        val state = currentUiState()
        setUiState(
            if (state.status != null && state.status != FirmwareCheckStatus.NeedsConfirmation) {
                state.copy(status = null)
            } else {
                state
            }
        )
    }

    /**
     * Drops the remembered firmware and target, and also clears the status if it was
     * NeedsConfirmation, so the prompt and its stored data go away together.
     */
    fun resetSelection() {
        pendingUpdate = null
        pendingTarget = null
        val state = currentUiState()
        setUiState(
            if (state.status == FirmwareCheckStatus.NeedsConfirmation) {
                state.copy(status = null, pendingVersion = null)
            } else {
                state.copy(pendingVersion = null)
            }
        )
    }

    /**
     * Returns null unless the card is connected, a device is stored, its BLE MAC is not blank and
     * an account key exists. Otherwise it pairs the MAC with that key.
     */
    fun resolveTarget(): CardOtaTarget? {
        val repo = repository
        if (repo.bindings.state().value != CardConnectionState.Connected) return null
        val device = repo.bindings.deviceStore().value ?: return null
        val mac = device.bleMac.takeUnless { it.isBlank() } ?: return null
        val authSn = repo.accountKey() ?: return null
        return CardOtaTarget(mac, authSn)
    }

    suspend fun selectCard(sn: String): CardResult {
        if (isProcessing()) return CardResult.Skipped
        // The card list is reloaded whether or not the selection succeeded
        try {
            return repository.selectCard(sn)
        } finally {
            loadCardState()
        }
    }

    /**
     * Throws if another action is running or the recording controller already holds the selected
     * serial, compared ignoring case. A null current serial never counts as the same. The finally
     * block resets processing even when connecting throws.
     */
    suspend fun connectCard(force: Boolean) {
        val target = repository.bindings.selectedSn().value
        val current = cardRepository.sn()
        val isSame = current != null && current.equals(target, ignoreCase = true)
        if (isProcessing() || isSame) {
            throw ConnectionException(context.getString(R.string.card_connection))
        }

        setProcessing(true)
        try {
            repository.connectCard(force)
        } finally {
            setProcessing(false)
        }
    }

    /**
     * Same guard and processing handling as connectCard, but the serial is passed in rather than
     * read from the selection.
     */
    suspend fun connectDevice(sn: String) {
        val current = cardRepository.sn()
        val isSame = current != null && current.equals(sn, ignoreCase = true)
        if (isProcessing() || isSame) {
            throw ConnectionException(context.getString(R.string.card_connection))
        }

        setProcessing(true)
        try {
            repository.connectDevice(sn)
        } finally {
            setProcessing(false)
        }
    }

    /**
     * Order matters here. The guard and target are checked before processing is set, so a rejected
     * call leaves state untouched. The updater is prepared and the UI is marked busy for the
     * target MAC before the file is copied.
     */
    suspend fun importFile(uri: Uri) {
        val state = currentUiState()
        if (state.busy || isProcessing()) {
            throw ConnectionException(context.getString(R.string.busy))
        }
        val target = resolveTarget()
            ?: throw ConnectionException(context.getString(R.string.error_no_iot_devices))

        setProcessing(true)
        fileRepository.prepare()
        setUiState(CardFirmwareUi(target.mac, true, null, null, null, null))

        try {
            val file = deviceRepository.copyFrom(uri).file
            // Applies each firmware check result reported during the transfer
            val onCheckResult = { inspection: CardFirmwareInspection, checked: CardOtaTarget ->
                applyCheckResult(this, inspection, checked)
            }
            // The transfer runs only for a regular file of 1 to 16_777_216 bytes (16 MiB) that
            // parses as a firmware package. An empty file, for example, yields Error(Failed)
            // without contacting the card.
            val firmware = if (file.isFile
                && file.length() in 1L..16_777_216L
                && FirmwarePackage.parse(file) != null
            ) {
                fileRepository.transfer(target, onCheckResult) {
                    fileRepository.install(file, target, onCheckResult)
                }
            } else {
                FirmwareInstallResult.Error(Failure.Failed)
            }
            setUiState(currentUiState().copy(busy = false, outcome = firmware))
        } finally {
            // Runs after the outcome has been stored, and also when copying or transferring
            // throws, so the UI never stays busy.
            setUiState(currentUiState().copyIdle())
            setProcessing(false)
        }
    }

    suspend fun refreshOrSync(): Boolean {
        // Depends on the enum's declaration order. Ordinals 0 and 1 both toggle recording on the
        // main thread, ordinal 2 returns false, and any further ordinal throws.
        val action = when (cardRepository.state.value.ordinal) {
            0 -> RecordingAction.Start
            1 -> RecordingAction.Open
            2 -> RecordingAction.Ignore
            else -> throw NoWhenBranchMatchedException()
        }
        return when (action) {
            RecordingAction.Start, RecordingAction.Open ->
                withContext(Dispatchers.Main.immediate) { cardRepository.toggleRecording() }
            RecordingAction.Ignore -> false
        }
    }

    suspend fun loadCardState() {
        cardState.value = repository.loadCards()
    }

    /**
     * The count is cleared when nothing is selected or the selected serial has no binding. The
     * recorder is cleared before counting, and a null count leaves the previous pair in place.
     */
    suspend fun updateSelectedCard() {
        val sn = repository.bindings.selectedSn().value
        if (sn == null || repository.bindings.find(sn) == null) {
            cardCount.value = null
            return
        }

        connectionState.clear()
        val count = connectionState.count(sn)
        if (count != null) {
            cardCount.value = sn to count
        }
    }

    /**
     * The entry is released after a delay only when it is connected, no transfer is in progress,
     * the card is not in Ota mode and the entry is not busy.
     */
    suspend fun autoConnectIfNeeded() {
        val sn = repository.bindings.selectedSn().value ?: return
        val entry = repository.bindings.find(sn) ?: return

        val connected = entry.connectionState.value == CardConnectionState.Connected
        val pending = syncState.value
        val mode = repository.cardStatus(sn).mode
        val entryBusy = entry.isBusy.value
        if (connected && !DownloadTaskUtils.isInProgressState(pending) && mode != CardRecordingStart.Ota && !entryBusy) {
            DownloadTaskUtils.releaseAfterDelay(entry)
        }
    }

    suspend fun confirmCard(target: CardLinkAuthorization, sn: String) {
        // Unlike the connect methods, an overlapping call fails here with IllegalStateException.
        check(!isProcessing())
        setProcessing(true)
        try {
            repository.confirmCard(target, sn)
            loadCardState()
        } finally {
            setProcessing(false)
        }
    }

    suspend fun updateBanner() {
        val selected = repository.loadCards().selected() ?: return
        val sn = selected.sn
        val entry = repository.bindings.find(sn)
        // The controller's recording state counts only when its serial is the selected one
        // ignoring case; otherwise Idle is used.
        val recording = if (cardRepository.sn().equals(sn, ignoreCase = true)) {
            cardRepository.state.value
        } else {
            RecordingState.Idle
        }
        val mode = repository.cardStatus(sn).mode
        val entryBusy = entry?.isBusy?.value == true
        val connected = entry?.connectionState?.value == CardConnectionState.Connected
        val banner = CallStateMapper.mapCallState(recording, mode, entryBusy, connected)
        messageState.value = banner
        // The card is refreshed only when no banner is shown.
        if (banner != null) return

        repository.refreshCard(sn)
    }

    suspend fun findCardModel(sn: String): CardModel? {
        return try {
            syncManager.cardModel(sn)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * The timestamp is in seconds with a fractional part, so 1500 ms becomes 1.5. It returns false
     * when the serial, device or auth serial is missing, or when tracking throws.
     */
    suspend fun trackSession(enabled: Boolean): Boolean {
        val sn = prefs.sn()?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        val device = repository.bindings.deviceStore().value ?: return false
        val sourceMac = device.authSN.takeUnless { it.isBlank() } ?: return false
        return runCatching {
            eventTracker.track(sn, sourceMac, enabled, System.currentTimeMillis() / 1000.0)
        }.isSuccess
    }

    /**
     * Takes the view model as a parameter; importFile passes this. The version is kept only for
     * NeedsConfirmation. Notes are kept only when non-empty after trimming and the status is
     * NeedsConfirmation or UpToDate.
     */
    fun applyCheckResult(
        viewModel: CardDeviceViewModel,
        inspection: CardFirmwareInspection,
        target: CardOtaTarget,
    ) {
        val state = viewModel.currentUiState()
        val info = inspection.payload
        val version = if (inspection.status == FirmwareCheckStatus.NeedsConfirmation) info?.versionName else null
        val notes = info?.releaseNotes?.trim()?.takeUnless { it.isEmpty() }
            ?.takeIf {
                inspection.status == FirmwareCheckStatus.NeedsConfirmation ||
                    inspection.status == FirmwareCheckStatus.UpToDate
            }

        viewModel.setUiState(
            state.copy(
                busy = false,
                status = inspection.status,
                pendingVersion = version,
                releaseNotes = notes,
            )
        )

        // Keep the firmware and target only while the user still has to confirm the update
        if (inspection.status == FirmwareCheckStatus.NeedsConfirmation) {
            viewModel.pendingUpdate = info
            viewModel.pendingTarget = target
        } else {
            viewModel.pendingUpdate = null
            viewModel.pendingTarget = null
        }
    }

    private fun isSameIgnoreCase(a: String?, b: String?): Boolean {
        // Two nulls never match. " AB1 " and "ab1" match after trimming.
        return a != null && b != null && a.trim().equals(b.trim(), ignoreCase = true)
    }
}
