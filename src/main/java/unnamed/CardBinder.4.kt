package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext

class CardBinder(
    val bookRepository: CardSdkManager,
    val cardBinder: CardListSource,
    val cardStore: CardStore,
    val settings: CardSettings,
    val application: Application,
    val savedStateRepository: SavedStateRepository,
    val bookOps: SessionGate,
    val cardPolicy: CardPolicy,
    val fileRepository: FileRepository,
    val clock: MutableSharedFlow<BindEvent>,
    val bluetoothMonitor: BluetoothMonitor?,
    val lastError: String,
) : CoroutineScope {

    @Volatile
    var generation: Int = 0

    override val coroutineContext: CoroutineContext = qgd.b()

    val sequence = AtomicLong()

    // Serializes the post-sync work list.
    val coroutineScope = Mutex()

    val devices = ConcurrentHashMap<String, CardOperationLock>()
    val adapterReady = MutableStateFlow(false)
    val bindChannel = MutableStateFlow<String?>(null)
    val bindState: StateFlow<String?> = bindChannel.asStateFlow()
    val activeSessions = MutableStateFlow<Map<String, CardLinkAuthorization>>(emptyMap())
    val boundMacs = MutableStateFlow<String?>(null)
    val linkedMacs = MutableStateFlow<Set<String>>(emptySet())
    val linkedMacsState: StateFlow<Set<String>> = linkedMacs.asStateFlow()
    val syncingKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    val transferring = MutableStateFlow(false)
    val transferringState: StateFlow<Boolean> = transferring.asStateFlow()
    val lastSeenTimes = ConcurrentHashMap<String, Long>()
    val pendingKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    suspend fun connectCard(): RequestState {
        val client = getConnectedSession() ?: return RequestState.NotConnected
        val mac = (client as CardSdkClient.Link).instance
        val queue = operationLock(mac)
        // A null ticket means another operation holds this card's lock, so Busy is returned
        // without touching the device.
        val ticket = queue.acquire(CardOperationState.Transferring)
            ?: return RequestState.Busy
        return try {
            RequestState.Success(client.listOfflineFiles())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.tag("CardDevice").e("list offline files failed: ${error.message}")
            RequestState.Failed(error.message ?: "list failed")
        } finally {
            withContext(eem.b) {
                queue.release(ticket)
            }
        }
    }

    fun operationLock(mac: String): CardOperationLock {
        // The key goes through Tool.platform so that differing spellings of one mac share a single
        // lock.
        val key = Tool.platform(mac)
        return devices.getOrPut(key) { CardOperationLock() }
    }

    @Synchronized
    fun prepareAdapter() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        // This is checked under the lock, so prepare runs once while adapterReady stays true; if
        // prepare throws, the flag stays false and the next call retries.
        if (adapterReady.value) return
        Timber.tag("CardDevice").d("prepare PelbeDex adapter")
        bookRepository.prepare(application)
        adapterReady.value = true
    }

    // Gives up as soon as the session changed while suspended.
    suspend fun refreshFiles() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        val mac = currentMac() ?: return
        // Generation and a fresh nonce are captured together, and isSameSession checks both after
        // each suspension.
        val myGen = generation
        val invalNonce = sequence.incrementAndGet()

        val savedTime = savedStateRepository.load(mac)
        val result = cardBinder.listCards() ?: return
        if (!isSameSession(mac, myGen, invalNonce)) return
        // Device clients and active sessions are read once here, so the provider passed to
        // syncSessions returns this same snapshot on every call.
        val deviceTimes = bookRepository.deviceStates().value.mapValues { bookRepository.findClient(it.value.mac) }
        val active = activeSessions.value
        syncSessions(
            result, savedTime,
            { isSameSession(mac, myGen, invalNonce) },
            { bindChannel.value = it },
            { linkedMacs.value = it },
            { deviceTimes to active },
            this::operationLock,
            { lastSeenTimes[it] = invalNonce },
        )
        // A second check is needed because syncSessions suspends and the session may have changed
        // meanwhile.
        if (!isSameSession(mac, myGen, invalNonce)) return
        performLocked(myGen, mac)
    }

    suspend fun verifyCard(mac: String) {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        prepareAdapter()
        val key = Tool.normalizeMac(mac) ?: return
        val monitor = bluetoothMonitor
        val state = monitor?.unavailableState()
        // The card is connected right away unless the monitor reports Bluetooth unavailable; in
        // that case the key is only kept in pendingKeys when hasMatchingItem holds.
        if (monitor == null || state == null || !state.value) {
            cardPolicy.tryConnect(key, ConnectRequest())
            return
        }
        val current = currentMac()
        val boundTime = bookOps.hasMatchingItem(current, key)
        if (boundTime) pendingKeys.add(key)
    }

    suspend fun openSession(
        link: CardLinkAuthorization,
        openToken: String?,
    ) {
        val client = bookRepository.findClient(link.mac)
            ?: throw ConnectionException(application.getString(2132018153))
        val mac = link.mac
        val queue = operationLock(mac)
        withChannel(
            openToken,
            queue,
            { bookRepository.findClient(link.mac) === client },
            { client.isConnected() },
            { activeSessions.update { it + (Tool.platform(link.mac) to link) } },
        )
        launch { verifyCard(link.mac) }
    }

    fun onConnectFailed(message: UserMessage) {
        val text = message.detail
        val monitor = bluetoothMonitor
        // Failures are dropped while Bluetooth is unavailable, so no event is sent and boundMacs
        // is left unchanged.
        if (monitor?.unavailableState()?.value == true) {
            Timber.tag("CardDevice").d("ignore card failure while bluetooth unavailable: $text")
            return
        }
        boundMacs.value = text
        Timber.tag("CardDevice").e("connect failed: $text")
        val userMsg = application.getString(2132018160)
        // Text that is not user-facing is replaced by a generic string, while the raw detail is
        // still logged and kept in boundMacs.
        val userMessage = if (message.userFacing) text else userMsg
        // tryEmit never suspends, and it drops the event when the flow cannot accept it.
        clock.tryEmit(BindEvent.BindFailedState(userMessage))
    }

    fun notifyFailure(message: String?, alreadyUserMessage: Boolean) {
        if (message == null) return
        if (message == lastError) {
            onConnectFailed(
                UserMessage(application.getString(2132018194), true)
            )
            return
        }
        onConnectFailed(
            UserMessage(
                message,
                userFacing = alreadyUserMessage
            )
        )
    }

    suspend fun performLocked(gen: Int, mac: String) {
        // The mutex keeps two work lists from interleaving.
        coroutineScope.withLock {
            applyWorkList(
                { isSameSession(mac, gen, it) },
                { links -> activeSessions.update { current -> current + links } },
                { key -> activeSessions.update { current -> current - key } },
                { seq -> dropSessionIfGen(seq, mac) },
            )
        }
    }

    /**
     * The session is removed only when its linkGen equals gen, so a newer link stored for the same
     * card survives an older drop.
     */
    fun dropSessionIfGen(gen: Long, mac: String) {
        val key = Tool.platform(mac)
        activeSessions.update { current ->
            val link = current[key] ?: return@update current
            if (link.linkGen == gen) current - key else current
        }
    }

    suspend fun execute(
        mac: String,
    ): CardResult {
        if (!PermissionChecker.instance.computeEnabled(application)) {
            return CardResult.Unavailable
        }
        prepareAdapter()
        return cardPolicy.connectWithSession(mac, ConnectSession(this))
    }

    fun needsRefresh(client: CardLinkClient, gen: Int): Boolean {
        // This returns true once the generation has moved past gen or the client has disconnected.
        return gen != generation || !client.isConnected()
    }
}
