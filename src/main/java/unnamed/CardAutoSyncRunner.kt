/*
 * Adapts the card repository, recording controller, firmware updater and file repository into the
 * callbacks a CardAutoSyncSession needs. On the first enabled call to ensureStarted it launches
 * collectors that turn Wi-Fi transitions, ledger updates, external triggers, selection changes and
 * busy states into request or trigger calls on that session. Session progress is combined with the
 * connection state into a localized status line exposed by progressFlow, which is null while idle.
 * getSelectedCard re-resolves the card identity on every call, and fetchCardList and loadCardInfo
 * both depend on it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import com.lorleto.prirelia.R

/**
 * Runs automatic card sync and wires up the events that trigger it.
 */
internal class CardAutoSyncRunner(
    appContext: AppContext,
    private val cardRepository: CardBinder,
    private val syncSettings: CardRecordingController,
    private val cardStore: CardFirmwareUpdater,
    private val cardApi: CardFileRepository,
    private val syncParams: CardSyncParams,
) : CoroutineScope {
    /**
     * Every launch in this class runs in this scope through coroutineContext.
     */
    private val scope = AppScopes.newScope()

    private val appContext: Context = appContext.applicationContext
    private val prefs = ConfigManager.get(this.appContext)
    /**
     * Lets ensureStarted launch its collectors at most once per instance; nothing resets it.
     */
    private val started = AtomicBoolean(false)

    /** Human-readable sync status text (null = idle). */
    private val progressState = MutableStateFlow<String?>(null)
    val progressFlow: StateFlow<String?> = progressState.asStateFlow()

    /**
     * Values go in as lambdas, so the clock, the selected card and the params are read fresh each
     * time the session calls them, not captured at construction.
     */
    private val syncController = CardAutoSyncSession(
        this,
        { System.currentTimeMillis() },
        { fetchCardList() },
        { index: Int, fileName: String -> loadCardInfo(index, fileName) },
        { HardwareEntryAccess.instance.computeEnabled(this.appContext) },
        { getSelectedCard() },
        { getSelectedCard() != null },
        { syncParams },
        syncSettings::awaitingLiveFile,
        { cardStore },
        { cardApi },
        { cardRepository },
        { syncSettings },
    )

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Boots internal sync trackers and observers for card auto-sync.
     **/
    fun ensureStarted() {
        // Checked before the flag, so a call made while hardware is disabled does not use up the
        // single start, and a later call can still start.
        if (!HardwareEntryAccess.instance.computeEnabled(appContext)) return
        if (!started.compareAndSet(false, true)) return

        launch {
            // The text is rebuilt whenever either the progress or the connection state emits.
            combine(syncController.progressFlow, cardRepository.connectState) { state, connection ->
                state to connection
            }.collect { (state, connection) ->
                progressState.value = if (state == null) {
                    null
                } else {
                    val total = state.total
                    // done is clamped to 0..total. For example, done 3,000,000 of total 6,000,000
                    // gives 50, and done 7,000,000 gives 100. A total of zero or less shows 0
                    // rather than dividing by zero.
                    val percent = if (total <= 0L) 0 else (state.done.coerceIn(0L, total) * 100L / total).toInt()
                    buildString {
                        append(appContext.getString(
                            R.string.ui_sync_total_text,
                            state.count,
                            state.size
                        ))
                        append(" · ")
                        append(percent)
                        append("%")
                        // 5 MiB
                        if (!WifiStateRules.isReady(connection) && total >= 5242880L) {
                            append("\n")
                            append(appContext.getString(R.string.ui_sync_preparing_wifi_text))
                        }
                    }
                }
            }
        }

        launch {
            // distinctUntilChanged makes repeated Connected emissions count once, so a request is
            // sent only on each transition into Connected.
            cardRepository.connectState
                .map { it == WifiConnectionState.Connected }
                .distinctUntilChanged()
                .collect { connected ->
                    if (connected) {
                        syncController.request("wifi-connected", true)
                    }
                }
        }

        watchBusy(syncSettings.recording, { it }, "recording")

        // Busy while either pending or running is true.
        watchBusy(
            combine(syncSettings.askAiPending, syncSettings.askAiRunning) { pending, running ->
                pending || running
            },
            { it },
            "ask-ai",
        )

        watchBusy(cardStore.otaInProgress, { it }, "ota")

        launch {
            cardApi.ledgerUpdates.collect {
                syncController.request("ledger", true)
            }
        }

        launch {
            ScopedResourceRunner.instance.externalTriggers.collect {
                ensureStarted()
                syncController.request("external", true)
            }
        }

        launch {
            syncController.trigger("app-started")
        }

        launch {
            // collectLatest cancels a still-suspended trigger for the previous selection when a
            // new MAC arrives.
            cardRepository.deviceManager.selectedMac.collectLatest {
                syncController.trigger("selection")
            }
        }

        launch {
            // Every NotConnected emission triggers a reset, including repeats.
            cardRepository.connectState.collect { state ->
                if (state == WifiConnectionState.NotConnected) {
                    syncController.trigger("reset")
                }
            }
        }
    }

    /**
     * Forwards the busy state read from [flow] to the sync session under [reason].
     */
    private fun <T> watchBusy(flow: Flow<T>, isBusy: (T) -> Boolean, reason: String) {
        // Each emission is forwarded unfiltered, so repeated equal values reach the session
        // repeatedly.
        launch {
            flow.collect { value ->
                syncController.request(reason, isBusy(value))
            }
        }
    }

    /**
     * Manually trigger synchronization of the card.
     */
    fun syncManually() {
        syncController.trigger("manual")
    }

    /**
     * Resolves the connected, authorized card selected for auto-sync, or null.
     */
    fun getSelectedCard(): SelectedCard? {
        // Returns null unless the saved uid is non-blank after trimming, a MAC is selected, the
        // device is known and Connected, an auth record exists under mac.toMacKey(), and CardRules
        // accepts it. The trimmed uid is returned.
        val savedMac = prefs.uid?.trim()?.ifBlank { null } ?: return null
        val mac = cardRepository.deviceManager.selectedMac.value ?: return null
        val device = cardRepository.deviceManager.findDevice(mac) ?: return null
        if (device.connectionState.value != CardConnectionState.Connected) return null
        val auth = cardRepository.authRecords.value[mac.toMacKey()] ?: return null
        if (!CardRules.isValidCard(auth, mac, device.info, cardRepository.settings, savedMac)) {
            return null
        }
        return SelectedCard(mac = mac, authSN = auth.authSn, uid = savedMac)
    }

    private suspend fun loadCardInfo(index: Int, fileName: String): CardLedgerView? {
        val api = cardApi
        // The ledger is looked up by the selected card's authSN, so no selected card means no
        // lookup.
        val uid = getSelectedCard()?.authSN ?: return null
        val items = api.getLedger(uid)
        // Both index and file name must match; if several entries match, the first one wins.
        val match = items.firstOrNull { it.index == index && it.fileName == fileName } ?: return null
        val phone = match.phone
        val audio = match.hasAudio
        val token = match.token
        // Compared with the untrimmed prefs uid, unlike the trimmed value in getSelectedCard.
        val verifiedToken = token.takeIf { match.ownerUid == prefs.uid }
        // Also requires the entry to fall within LedgerRules' window at the current time.
        val verified = match.ownerUid == prefs.uid && LedgerRules.isWithinWindow(match, System.currentTimeMillis())
        return CardLedgerView(
            phone = phone,
            verifyToken = verifiedToken,
            verifyAudio = audio,
            verified = verified,
        )
    }

    private suspend fun fetchCardList(): List<CardRecording>? {
        getSelectedCard() ?: return null
        // All non-success states collapse to null, so the session cannot tell Busy from Failed.
        return when (val result = cardRepository.connectCard()) {
            is RequestState.Success -> result.value
            RequestState.NotConnected,
            RequestState.Busy,
            is RequestState.Failed -> null
        }
    }

    suspend fun syncDownloads() {
        syncController.pause()
    }

    /**
     * Pauses the automatic hardware sync engine temporarily
     * and resumes immediately after block completes.
     */
    suspend fun <T> runWithWifiPermission(block: suspend () -> T): T {
        // The finally block triggers the session even if block throws or is cancelled, so a pause
        // is never left standing by this method.
        syncController.pause()
        try {
            return block()
        } finally {
            syncController.trigger("wifi-permission")
        }
    }

    /**
     * Holds the resolved identity of the selected card.
     */
    data class SelectedCard(
        val mac: String,
        val authSN: String,
        val uid: String,
    )
}
