package unnamed

import android.app.Application
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import com.lorleto.prirelia.R
import com.prirelia.ring.sdk.ConnectionState

class CardBinder(
    private val application: Application,
    private val scope: CoroutineScope,
    private val state: CardStateRepository,
    private val tokenStore: CardDao,
    private val deviceStore: CardImporter,
    private val bookStore: CardBoundBookStore,
    private val bookRepository: DeviceConnectionHistoryRecorder,
    private val cardSettings: Coordinator,
    private val policy: CardConnectCoordinator
) : CardBookStore {
    private val scanScope = MutableStateFlow<Set<String>>(emptySet())
    private val devices = ConcurrentHashMap<String, CardChannel>()
    private val activeSessions = MutableStateFlow<Map<String, CardLinkAuthorization>>(emptyMap())
    private val advertisements = MutableStateFlow<List<CardAdvertisement>>(emptyList())
    private val boundMacs = MutableStateFlow<Any?>(null)

    /**
     * Volatile so that buildKey and getConnectedSession read the latest generation without
     * locking.
     */
    @Volatile
    var generation: Int = 0

    override fun buildKey(): String? {
        val mac = currentMac() ?: return null
        return buildBookName(generation, mac, "#")
    }

    fun registerPending(device: CardLinkClient, traceId: String, allowed: Int, pendingToken: String) {
        // Keys go through normalizeMacOrUpper so that getConnectedSession finds this entry
        // whatever case the session reports its MAC in.
        scanScope.update { it - normalizeMacOrUpper(device.macAddress()) }
        if (isCurrentDevice(device.macAddress())) boundMacs.value = null
        activeSessions.update {
            it + (normalizeMacOrUpper(device.macAddress()) to CardLinkAuthorization(traceId, allowed, device.macAddress(), pendingToken, device.connectedAt()))
        }
    }

    override fun getConnectedSession(): CardLinkClient? {
        if (!PermissionChecker.instance.computeEnabled(application)) return null
        val mac = bookRepository.currentSelection().mac.value ?: return null
        val session = bookRepository.findSession(mac)
            ?.takeIf { it.connection.state.value == ConnectionState.Connected }
            ?: return null
        // Only a connected session whose recorded authorization still matches is returned.
        val entry = activeSessions.value[normalizeMacOrUpper(session.mac)]
        // The entry is checked against the current generation and selected MAC, so an
        // authorization recorded before either changed no longer yields a session.
        return session.takeIf { entry.isLinkValid(it.mac, it.currentAccountKey, generation, currentMac()) }
    }

    override suspend fun awaitReady() {
        if (!PermissionChecker.instance.computeEnabled(application)) return
        cardSettings.refresh(false)
        // Suspends until readyFlow emits true, and does not return while it never does.
        cardSettings.readyFlow.first { it == true }
    }

    override suspend fun fetchToken(): CardBook {
        if (!PermissionChecker.instance.computeEnabled(application)) return CardBook()
        val mac = currentMac() ?: return CardBook()
        val bound = bookStore.findBoundBook(mac)
        // findBoundBook suspends, so the selection may change meanwhile; a book looked up for a
        // card that is no longer selected is dropped for an empty CardBook.
        return if (currentMac() == mac) bound else CardBook()
    }

    override suspend fun refreshSession(
        device: CardLinkClient,
        password: String,
        expectedStamp: String,
        timestamp: Int
    ) {
        val keepToken = state.isCardResetName(expectedStamp, password)
        val advName = advertisements.value.firstOrNull { it.mac.macAddressesEqual(device.macAddress()) }?.name
        val isCurrent = isCurrentDevice(device.macAddress())
        editBook2(expectedStamp) { current ->
            val alreadyActiveCurrent = current?.let { it.isPresent && it.currentStatus == 1 && !it.mac.isNullOrEmpty() } == true
            current?.copy(
                accountToken = password,
                clearSecretKey = !keepToken,
                stateVersion = timestamp,
                connectionState = icon(ConnectionStatus.OFFLINE),
                signedKeyState = if (alreadyActiveCurrent) icon(ConnectionStatus.CONNECTING)
                else if (keepToken) current.signedKeyState
                else icon(ConnectionStatus.CONNECTING),
                mac = device.macAddress(),
                currentStatus = 1,
                nickname = advName ?: current.nickname ?: "IF HERE #",
                isPresent = true,
                _signedKeyState = current.currentSignedKeyState,
                currentNickname = current.nickname,
                isBoundByAccount = isCurrent
            ) ?: CardBook(
                mac = device.macAddress(),
                stateVersion = timestamp,
                currentStatus = 1,
                connectionState = icon(ConnectionStatus.OFFLINE),
                accountToken = password,
                signedKeyState = icon(ConnectionStatus.CONNECTING),
                nickname = advName ?: "IF HERE #",
                isPresent = true,
                currentNickname = "IF HERE #",
                isBoundByAccount = isCurrent
            )
        }
    }

    override suspend fun requestAuth(
        device: CardLinkClient,
        expectedStamp: String,
        password: String,
        timestamp: Int
    ): BookStatus? {
        val result = ConnectionPolicy.retryWithBackoff(
            { getToken(device, timestamp, password) },
            { currentMac() == expectedStamp },
            { it == null }
        )
        // An account change maps to null like a missing status, so it does not raise the auth
        // error.
        return when (result) {
            is StatusResult.Success -> result.status
            null, StatusResult.AccountChanged -> null
            else -> throw ConnectionException(application.getString(R.string.err_auth_failed))
        }
    }

    override suspend fun reconnect(device: CardLinkClient, mac: String, expectedStamp: String) {
        // Stored token and card state are cleared before the book is unbound, and the client is
        // disconnected only after its disconnect is recorded.
        tokenStore.clearEntry(expectedStamp)
        deviceStore.syncPending(mac, expectedStamp)
        state.setCardEntry(mac, expectedStamp)
        state.resetCardEntry(mac, expectedStamp, null)
        editBook2(mac, UnbindBookAction(device))
        recordDisconnect(device.connectedAt(), device.macAddress())
        device.disconnect()
    }
}
