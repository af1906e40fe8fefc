/*
 * Lists the recording files on the connected card device and turns them into UI rows in Compose
 * state. It also runs manual downloads, deletes and the start of a Wi-Fi transfer. Collectors
 * started in init call refreshFiles, which holds the connection lock around loadFiles. Every load
 * or download first calls syncSessionKey, which wipes per-session state whenever the
 * user:device:authSN key changes; results from an older key are then dropped. The busy flags
 * (loading, currentTransferKey, saving, paused) are checked through isBusy before any list,
 * download or delete starts. A running download records pendingImport and loadJob so
 * startWifiTransfer can cancel it and launch it again.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import timber.log.Timber

/**
 * The constructor dependencies are shared with the rest of the app. connection supplies the lock
 * that serialises card access, and fileListCache keeps the last list per session key.
 */
class CardRecordingDataViewModel(
    val context: AppContext,
    val recordingRepository: CardBinder,
    val connection: CardAutoSyncRunner,
    val fileListCache: TagListCache
) : ViewModel() {
    // (file, flag) of the download that is currently running
    var pendingImport: Pair<CardFileInfo, Boolean>? = null
    /**
     * Not read or written by any method shown here.
     */
    var transferJobs: Pair<String, TransferJob>? = null
    /**
     * Session key last applied by syncSessionKey. Loads, row updates and downloads capture it and
     * compare it after suspending, to drop stale results.
     */
    var currentKey: String? = null
    /**
     * Job of the coroutine currently inside downloadFile. syncSessionKey cancels it, and
     * startWifiTransfer cancels it and waits for it to finish.
     */
    var loadJob: Job? = null

    val connectionState = recordingRepository.bookRepository.connectionState()
    val rows = mutableStateOf(emptyList<CardRecordingRowUi>())

    val loading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val downloadState = mutableStateOf<CardDownloadProgress?>(null)
    val currentTransferKey = mutableStateOf<String?>(null)
    /**
     * True only while a single-file delete is in progress; makes isBusy true.
     */
    val saving = mutableStateOf(false)
    /**
     * True while delete-all runs; loadFiles and isBusy treat it as busy.
     */
    val paused = mutableStateOf(false)
    val selectedFile = mutableStateOf<CardFileInfo?>(null)
    val manualImport = mutableStateOf(false)
    /**
     * showMessage and the other callers use tryEmit, which does not suspend. With collectors
     * attached, at most 8 messages wait in the buffer, and any more are dropped.
     */
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val messageFlow = messages.asSharedFlow()
    val transferState = mutableStateOf(ConnectionState4.Off)
    val transferStarting = mutableStateOf(false)
    /**
     * Set once a list load succeeds in this session and cleared by syncSessionKey.
     * startWifiTransfer and canStartAction read it together with hasUnimportedRows.
     */
    val listPaused = mutableStateOf(false)
    val pendingPath = mutableStateOf<String?>(null)
    val wifiPaused = mutableStateOf(false)

    /**
     * Latest file list, taken from the cache or from the device; updateRows builds rows from it.
     */
    var files: List<CardFileInfo> = emptyList()

    /**
     * A change in either the connection state or the device info triggers a full reload.
     */
    init {
        viewModelScope.launch {
            recordingRepository.wifiEvents.collect { handleWifiEvent(it) }
        }
        viewModelScope.launch {
            connectionState.collect { refreshFiles() }
        }
        viewModelScope.launch {
            recordingRepository.bookRepository.deviceInfo().collect { refreshFiles() }
        }
        viewModelScope.launch {
            recordingRepository.wifiTransferState.collect { transferState.value = it }
        }
    }

    /**
     * On Stopped, a transfer that was not restored and left no unimported rows ends quietly; the
     * transfer is stopped only if it succeeded. Otherwise the user gets a result message. On
     * failure, the code tries the saved network again.
     */
    suspend fun handleWifiEvent(event: WifiTransferEvent) {
        when (event) {
            is WifiTransferEvent.Stopped -> {
                val success = event.success
                val restored = event.restored
                if (!restored && !hasUnimportedRows()) {
                    if (success) {
                        recordingRepository.stopWifiTransfer()
                    }
                    return
                }
                if (success) {
                    showMessage(2132018304)
                    if (!restored) {
                        connection.reset()
                        connection.preferences.putBoolean("external", true)
                    }
                } else {
                    // try to get back onto the network used before the transfer
                    val network = connection.savedNetwork()
                    val reconnected = if (network == null) {
                        false
                    } else {
                        // first() suspends until the connector emits its first result and uses
                        // that as the reconnect outcome.
                        connection.wifiConnector.connect(network.ssid, network.password).first()
                    }
                    showMessage(if (reconnected) 2132018302 else 2132018303)
                }
            }

            is WifiTransferEvent.FileTransferred -> {
                val current = pendingImport
                // Only reports a transferred file whose sn matches the download that is running.
                if (current != null && current.first.sn == event.sn) {
                    showMessage(2132018280)
                }
            }
        }
    }

    fun showMessage(resId: Int) {
        val text = context.getString(resId)
        messages.tryEmit(text)
    }

    /**
     * Holds the connection lock so listing never overlaps a delete, a download or the start of a
     * transfer.
     */
    suspend fun refreshFiles() {
        connection.lock()
        try {
            loadFiles()
        } finally {
            connection.unlock()
        }
    }

    suspend fun loadFiles() {
        syncSessionKey()
        // Skips the load while anything else is running; the caller reloads after that work ends.
        if (isLoading() || transferKey() != null || isSaving() || paused.value) {
            return
        }
        // When disconnected, stale error and selection state is cleared and nothing is fetched.
        if (connectionState.value != ConnectionState5.Connected) {
            setLoading(false)
            setErrorMessage(null)
            setSelectedFile(null)
            return
        }
        // A null key means user, device or authSN is missing, so there is nothing to list.
        val key = currentKey ?: return
        // Shows the cached list for this key at once, while the fresh list is fetched.
        files = fileListCache.get(key)
        setLoading(true)
        setErrorMessage(null)
        try {
            updateRows()
            val result = fetchOfflineFiles(
                { buildSessionKey() == key },
                { recordingRepository.listOfflineFiles() }
            )
            // The user, device or card changed during the fetch, so this result belongs to another
            // session.
            if (buildSessionKey() != key) {
                return
            }
            when (result) {
                is OfflineListResult.Success -> {
                    val list = result.files
                    files = list
                    // Writes the list only if the cache still holds this session's key, so another
                    // session's entry is never overwritten.
                    synchronized(fileListCache) {
                        if (key == fileListCache.key) {
                            fileListCache.files = list.toList()
                        }
                    }
                    updateRows()
                    listPaused.value = true
                }

                OfflineListResult.Busy ->
                    setErrorMessage(context.getString(errorMessageRes(CardError.Busy)))

                OfflineListResult.NotConnected ->
                    setErrorMessage(context.getString(errorMessageRes(CardError.NotConnected)))

                is OfflineListResult.Failed -> {
                    Timber.tag("CardRecordingData").e("list offline files failed: " + result.error)
                    setErrorMessage(context.getString(2132018182))
                }
            }
        } finally {
            // Runs even when the fetch throws or the session changed, so loading never stays stuck
            // at true.
            setLoading(false)
        }
    }

    // Resets all per-session state when the user, device or card changed
    suspend fun syncSessionKey() {
        val key = buildSessionKey()
        if (key == currentKey) {
            return
        }
        currentKey = key
        // Any running download belongs to the old key. Its callbacks would be ignored anyway, so
        // it is cancelled.
        loadJob?.cancel()
        loadJob = null
        pendingImport = null
        currentTransferKey.value = null
        setDownloadState(null)
        listPaused.value = false
        rows.value = emptyList()
        files = fileListCache.get(key)
        setSelectedFile(null)
        manualImport.value = false
        setErrorMessage(null)
        updateRows()
    }

    fun setDownloadState(state: CardDownloadProgress?) {
        downloadState.value = state
    }

    fun setErrorMessage(message: String?) {
        errorMessage.value = message
    }

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun setSelectedFile(file: CardFileInfo?) {
        selectedFile.value = file
    }

    fun setTransferStarting(starting: Boolean) {
        transferStarting.value = starting
    }

    /**
     * Checks run in order: connection, busy state, list state, then device support and Wi-Fi
     * access. Each failure shows its own message and returns before anything is started.
     */
    suspend fun startWifiTransfer(activity: HostActivity) {
        if (connectionState.value != ConnectionState5.Connected) {
            showMessage(2132018237)
            return
        }
        val canPause = canPauseWifi()
        // Busy work is allowed only when canPauseWifi holds, meaning the only work running is a
        // download in its Downloading phase.
        if (isBusy() && !canPause || ConnectionStateUtils.isBlocked(wifiState()) || transferStarting.value) {
            showMessage(2132018222)
            return
        }
        if (listPaused.value && !canPause && !hasUnimportedRows()) {
            showMessage(2132018298)
            return
        }
        val deviceId = recordingRepository.bookRepository.selectedDeviceId().value
        if (deviceId == null) {
            showMessage(2132018309)
            return
        }
        val device = recordingRepository.bookRepository.findDevice(deviceId)
        if (device == null || !device.supportsWifiTransfer()) {
            showMessage(2132018309)
            return
        }
        // prepare receives a lambda that asks the activity for Wi-Fi access; false aborts the
        // start.
        val prepared = connection.prepare { activity.requestWifiAccess() }
        if (!prepared) {
            showMessage(2132018300)
            return
        }
        setTransferStarting(true)
        try {
            // a running manual download is stopped and resumed once the transfer has started
            val interrupted = if (canPauseWifi()) pendingImport else null
            if (interrupted != null) {
                Timber.tag("CardRecordingData").i("wifi transfer pauses manual import sn=" + interrupted.first.sn)
                // The download holds the connection lock until its finally block runs. Joining
                // lets it release the lock before lock() is called below.
                loadJob?.cancelAndJoin()
            }
            connection.lock()
            try {
                recordingRepository.startWifiTransfer()
            } finally {
                connection.unlock()
            }
            if (interrupted != null) {
                val file = interrupted.first
                val flag = interrupted.second
                // The stopped download is launched again in the background once the transfer has
                // started; it is not awaited.
                viewModelScope.launch { downloadFile(file, flag) }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not swallowed by the generic Exception branch
            // below.
            throw e
        } catch (e: WifiTransferException) {
            showMessage(
                when (e.reason.ordinal) {
                    0 -> 2132018309
                    1 -> 2132018300
                    2 -> 2132018290
                    3 -> 2132018222
                    4 -> 2132018237
                    5 -> 2132018279
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        } catch (e: Exception) {
            Timber.tag("CardRecordingData").e("start wifi transfer failed " + e.message)
            showMessage(2132018279)
        } finally {
            setTransferStarting(false)
        }
    }

    /**
     * The key and file list are captured before the suspending lookup of imported records. If the
     * session changed meanwhile, the rows are left untouched.
     */
    suspend fun updateRows() {
        val key = currentKey
        val snapshot = files
        val info = (recordingRepository.currentDevice() as DeviceManager.Device?)?.info?.value
        val records = if (info != null) {
            recordingRepository.records.findImported(info.authSN)
        } else {
            emptyList()
        }
        if (key != buildSessionKey()) {
            return
        }
        val label = context.getString(2132018187)
        // Files of size 0 or less are hidden. sortedBy is stable and false sorts before true, so
        // rows not yet imported come first and keep their order.
        rows.value = snapshot.asSequence()
            .filter { it.size > 0L }
            .map { CardRecordingRowUi(it, records, label) }
            .sortedBy { it.imported }
            .toList()
    }

    /**
     * Stops the transfer only when the Wi-Fi state is blocked. The stop is launched through
     * recordingRepository because viewModelScope is already cancelled at this point.
     */
    override fun onCleared() {
        if (!ConnectionStateUtils.isBlocked(wifiState())) {
            return
        }
        recordingRepository.launch {
            recordingRepository.stopWifiTransfer()
        }
    }

    /**
     * For example, user "u1", device "d2" and authSN "A9" give "u1:d2:A9". A missing value or a
     * blank authSN gives null.
     */
    fun buildSessionKey(): String? {
        val snapshot = recordingRepository
        val values = snapshot.userId
        val books = snapshot.bookRepository
        val userId = values.value ?: return null
        val deviceId = books.selectedDeviceId().value ?: return null
        val value = books.deviceInfo().value ?: return null
        val filter = value.authSN
        return if (filter.isBlank()) null else "$userId:$deviceId:$filter"
    }

    suspend fun deleteFile(sn: Int, name: String): Boolean {
        connection.lock()
        try {
            return deleteFileLocked(sn, name)
        } finally {
            connection.unlock()
        }
    }

    /**
     * Expects the caller to hold the connection lock.
     */
    suspend fun deleteFileLocked(sn: Int, name: String): Boolean {
        if (isBusy()) {
            val text = context.getString(2132018222)
            messages.tryEmit(text)
            return false
        }
        saving.value = true
        // saving stays true for the whole call so isBusy blocks other work, and finally clears it
        // even if the delete throws.
        val deleted = try {
            recordingRepository.deleteFile(sn, name).also {
                if (!it) {
                    setErrorMessage(context.getString(2132018170))
                }
            }
        } finally {
            saving.value = false
        }
        // Reloads only after saving is false again; otherwise loadFiles would see isSaving and
        // return early.
        if (deleted) {
            refreshFiles()
        }
        return deleted
    }

    fun findFile(sn: Int, name: String): CardFileInfo? =
        files.firstOrNull { it.sn == sn && it.name == name }

    suspend fun deleteAllFiles(): Boolean {
        connection.lock()
        try {
            return deleteAllFilesLocked()
        } finally {
            connection.unlock()
        }
    }

    /**
     * Unlike a single delete, this checks only the transfer and the saving flag, and uses paused
     * as its busy marker.
     */
    suspend fun deleteAllFilesLocked(): Boolean {
        if (transferKey() != null || isSaving()) {
            return false
        }
        paused.value = true
        val deleted = try {
            recordingRepository.deleteAllFiles().also {
                if (!it) {
                    setErrorMessage(context.getString(2132018164))
                }
            }
        } finally {
            paused.value = false
        }
        // paused is already false here, so the reload that follows is not skipped.
        if (deleted) {
            setSelectedFile(null)
            refreshFiles()
        }
        return deleted
    }

    fun isBusy(): Boolean =
        isLoading() || transferKey() != null || isSaving() || paused.value

    fun isSaving(): Boolean = saving.value

    fun downloadProgress(): CardDownloadProgress? = downloadState.value

    fun transferKey(): String? = currentTransferKey.value

    fun hasUnimportedRows(): Boolean = rows.value.any { !it.imported }

    fun isLoading(): Boolean = loading.value

    /**
     * True only when a manual download is in its Downloading phase and no save, delete-all or load
     * is running. Only that case may give way to a Wi-Fi transfer.
     */
    fun canPauseWifi(): Boolean =
        currentTransferKey.value != null &&
                downloadProgress()?.status == CardDownloadPhase.Downloading &&
                !saving.value && !paused.value && !isLoading()

    /**
     * Ordinal 0 allows an action unless a start is pending, and only if a download can be paused
     * or the view is idle with a list worth acting on. Ordinals 1 and 2 always block, and 3 and 4
     * always allow.
     */
    fun canStartAction(): Boolean =
        when (wifiState().ordinal) {
            0 -> !transferStarting.value &&
                    (canPauseWifi() || !isBusy() && (!listPaused.value || hasUnimportedRows()))

            1, 2 -> false
            3, 4 -> true
            else -> throw NoWhenBranchMatchedException()
        }

    fun wifiState(): ConnectionState4 = transferState.value

    /**
     * The calling coroutine's Job is stored so it can be cancelled. It is cleared only if no newer
     * download has replaced it. locked makes sure unlock runs only when lock() returned, and not
     * when it was cancelled while waiting.
     */
    suspend fun downloadFile(file: CardFileInfo?, flag: Boolean) {
        syncSessionKey()
        val job = coroutineContext[Job]
        loadJob = job
        var locked = false
        try {
            connection.lock()
            locked = true
            performDownload(file, flag)
        } finally {
            if (loadJob === job) {
                loadJob = null
            }
            if (locked) {
                connection.unlock()
            }
        }
    }

    suspend fun performDownload(file: CardFileInfo?, flag: Boolean) {
        syncSessionKey()
        // Rejects a file that is not in the current session's list, for example one picked before
        // the session changed.
        if (file != null && !files.contains(file)) {
            setErrorMessage(context.getString(2132018153))
            return
        }
        val connected = connectionState.value == ConnectionState5.Connected
        val busy = isBusy()
        val error = if (!connected) {
            CardError.NotConnected
        } else if (busy) {
            CardError.Busy
        } else {
            null
        }
        // A null file is reported as InvalidFile. A file that failed for any reason other than
        // Busy is kept selected, with its flag, so the same import can be tried again.
        if (error != null || file == null) {
            val shown = error ?: CardError.InvalidFile
            setErrorMessage(context.getString(errorMessageRes(shown)))
            if (shown != CardError.Busy && file != null) {
                setSelectedFile(file)
                manualImport.value = flag
            }
            val text = context.getString(2132018180)
            messages.tryEmit(text)
            return
        }
        val key = currentKey
        // Identifies the row being transferred; for example, sn 12 and name "a.wav" give
        // "12_a.wav".
        val rowKey = "${file.sn}_${file.name}"
        val transferJob = TransferJob { SystemClock.elapsedRealtime() }
        if (wifiState() == ConnectionState4.Resuming) {
            showMessage(2132018301)
        }
        pendingImport = file to flag
        currentTransferKey.value = rowKey
        // The download starts at zero progress, and a negative file size is reported as a total of
        // 0.
        setDownloadState(CardDownloadProgress(0, null, 0L, file.size.coerceAtLeast(0L)))
        setErrorMessage(null)
        val result = try {
            recordingRepository.downloadFile(
                file,
                { progress: CardDownloadProgress ->
                    if (key == currentKey && transferKey() == rowKey) {
                        setDownloadState(progress)
                    }
                },
                { progress: CardDownloadProgress ->
                    if (transferJob.shouldEmit() && key == currentKey && transferKey() == rowKey) {
                        setDownloadState(progress)
                    }
                },
                flag
            )
        } finally {
            // Clears pendingImport and the transfer state only if they still belong to this file
            // and row, so a newer download's entries are not erased.
            if (pendingImport?.first === file) {
                pendingImport = null
            }
            if (key == currentKey && transferKey() == rowKey) {
                currentTransferKey.value = null
                setDownloadState(null)
            }
        }
        // Throws if the coroutine was cancelled, for example by startWifiTransfer, so no result
        // message is shown for a stopped download.
        coroutineContext.ensureActive()
        // Results from an older session are discarded.
        if (key != buildSessionKey()) {
            return
        }
        when (result) {
            is DownloadResult.Success -> {
                setSelectedFile(null)
                val text = context.getString(2132018181)
                messages.tryEmit(text)
                refreshFiles()
            }

            is DownloadResult.Exists -> {
                setSelectedFile(null)
                val text = context.getString(2132018163)
                messages.tryEmit(text)
                refreshFiles()
            }

            is DownloadResult.Failed -> {
                setSelectedFile(file)
                manualImport.value = flag
                setErrorMessage(context.getString(errorMessageRes(result.error)))
                val text = context.getString(2132018180)
                messages.tryEmit(text)
            }
        }
    }
}
