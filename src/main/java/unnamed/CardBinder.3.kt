package unnamed

import android.app.Application
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.lorleto.prirelia.R

class CardBinder(
    val context: Application,
    val transferService: CardFileSyncService,
    val eventBus: CardBusEventBus,
    val identityStore: CardStateRepository,
    val trustedDeviceStore: CardBoundBookStore,
    val cardNameStore: CardNameStore,
) {
    /** Operation locks, keyed by device key. */
    val operationLock2 = ConcurrentHashMap<String, StateMachineRecorder>()

    /**
     * Connects and binds [client]. Before each step it checks that no refresh is needed and that
     * [macAddress] is still the current device; if not, it returns false. Returns true once the
     * card is registered as bound. The operation lock is released on every path.
     */
    suspend fun attemptConnect(
        client: CardLinkClient,
        macAddress: String,
        displayName: String,
        generation: Int,
    ): Boolean {
        val key = client.key
        val lock = operationLock2(key)
        // A null result means the device's lock is busy, and connecting fails with an error.
        val pendingCard = lock.tryAcquire(SessionState3.Formatting)
            ?: throw ConnectionException(context.getString(R.string.now_please_wait))
        try {
            // A timeout yields null, which "== true" turns into false, so it is treated like a
            // failed delivery.
            val delivered = withTimeoutOrNull(30_000L) {
                performBindOnBusSuspend(client)
            } == true

            // Staleness is checked before the delivery result, so an attempt that is out of date
            // returns false rather than throwing, even after a timeout.
            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            if (!delivered) throw ConnectionException(context.getString(2132018192))

            cardNameStore.reset(displayName)
            // finish operation reset card files
            transferService.resetCard(macAddress, displayName)
            // finish operation reset card status
            identityStore.clearCardEntry(macAddress, displayName)

            // Each step before this can suspend, so the device may have changed; the check is
            // repeated before every later step.
            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            client.setConnected(true)

            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            //  在完成所有reset操作之后，刷新最新的status
            refreshSession(client, displayName, macAddress, generation)

            if (needsRefresh(client, generation) || currentMac() != macAddress) return false
            registerBound(client, macAddress, generation, displayName)
            // The device must still be current here, so an outdated key never posts Bound.
            if (isCurrentDevice(key)) eventBus.post(BindState.BoundState.Bound)
            return true
        } finally {
            // NonCancellable lets the lock be released even after the caller is cancelled; without
            // it the cleanup could be skipped and the device would stay busy.
            withContext(NonCancellable) { lock.resetState(pendingCard) }
        }
    }

    /**
     * Transfer a single [cardFile] through the connected session. Rejects when there is no
     * connected session with an identity, or when the device's lock is busy.
     */
    suspend fun startTransfer(
        cardFile: CardFileInfo,
        checksumVerify: Function1,
        progressCallback: ProgressCallback,
        checkCardChange: Boolean,
    ): ImportResult2 {
        val client = getConnectedSession() ?: return ImportResult2.Rejected(RejectReason.NotConnected)
        val session = client as CardLinkImpl.Client
        val sn = session.identity.value?.authSN
        // An identity with a blank authSN is treated as not connected.
        if (sn.isNullOrBlank()) return ImportResult2.Rejected(RejectReason.NotConnected)

        val lock = operationLock2(session.key)
        val pendingCard = lock.tryAcquire(SessionState3.Transferring)
            ?: return ImportResult2.Rejected(RejectReason.Busy)
        return try {
            transferService.transferFile(
                client = client,
                boundCardMac = sn,
                cardFile = cardFile,
                operationLock2 = lock,
                checksumVerify = checksumVerify,
                progressCallback = progressCallback,
                checkCardChange = checkCardChange,
            )
        } finally {
            withContext(NonCancellable) { lock.resetState(pendingCard) }
        }
    }

    /** Stored offset of the bound card, or 0 when there is none. */
    fun getStoredOffset(): Long =
        trustedDeviceStore.boundMac.value?.let { mac ->
            trustedDeviceStore.boundCards.value[normalizeMac(mac)]?.linkGen
        } ?: 0L

    /** True if [boundKey] belongs to the currently-bound device. */
    fun isCurrentDevice(boundKey: String): Boolean {
        val mac = trustedDeviceStore.boundMac.value
        // Both sides are normalized, so two differently written forms of the same address still
        // match.
        return mac != null && normalizeMac(mac) == normalizeMac(boundKey)
    }
}
