package unnamed

import android.app.Application
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.lorleto.prirelia.R

class CardBinder internal constructor(
    private val bookRepository: DefaultBookState,
    private val tokenStore: CardFileRepository,
    private val deviceStore: CardFileSyncService,
    private val application: Application,
    private val sequence: AtomicLong,
    private val bookRepository2: CardBoundBookStore,
    private val bookOps: SessionGate2,
    private val cardPolicy: SyncRetryManager,
    private val devices: ConcurrentHashMap<String, StateMachineRecorder>,
    private val cardSettings: ContentLoader,
) : CoroutineScope {
    private val scope = Dispatchers2.create()

    private val bindMutex = Mutex()
    private val sessionMutex = Mutex()

    @Volatile
    private var bindGeneration = 0

    private val bindChannel = MutableSharedFlow<CardLinkEvent>()
    private val editMutex = Mutex()
    private val activeSessions: MutableSharedFlow<Map<String, CardLinkClient>> = MutableStateFlow(emptyMap())
    private val errorFlow = Mutex()
    private val clock = Channel3 { it.checkConnection(null, 3) }

    private val bindingMutex = Mutex()

    private val busFactory = ConcurrentHashMap<String, Long>()

    private val pendingKeys = ConcurrentHashMap.newKeySet<String>()

    suspend fun removeOfflineCard(index: Int, bookId: String): Boolean {
        // A non-positive index or blank bookId returns false before any session or lock is
        // touched.
        if (index <= 0 || bookId.isBlank()) return false
        val client = getConnectedSession() ?: return false
        val token = operationLock2((client as CardSdkClientHolder.CardSdkClientLink).mac)
        // A null token means another operation holds this MAC's lock; the call returns false
        // without touching the card.
        val token2 = token.acquire(CardOperation.Transferring) ?: return false
        return try {
            client.deleteOfflineFile(index, bookId)
            val authSn = client.identityState().identity.value?.authSN
            // The local entry is updated only when the card reports a non-blank authSN. The delete
            // still counts as success without it.
            if (authSn != null && authSn.isNotBlank()) {
                tokenStore.updateEntry(authSn, index, bookId)
            }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.Forest.tag("CardDevice")
            Timber.Forest.b("delete offline file failed sn=$index ${e.message}")
            false
        } finally {
            // Release the operation lock even when the coroutine was cancelled.
            withContext(NonCancellable) {
                token.release(token2)
            }
        }
    }

    suspend fun syncCurrentBook() {
        if (!HardwareEntryAccess.instance.computeEnabled(application)) return
        val bookId = bookRepository.bookState().id.value ?: return
        MacFormat.normalizeMac(bookId)?.let { pendingKeys.remove(it) }
        cardPolicy.runAttempt(
            stepId = ScanSession(bookId, 0),
            stepLabel = SyncStepLabel(0),
            operation = CardDisconnectCoroutine(this, bookId, null),
        )
    }

    suspend fun editBook(
        bookId: String,
        transform: (CardBoundBook) -> CardBoundBook?,
    ) {
        val r = bookRepository2
        PreferencesEditKt.edit(
            dataStore = r.dataStore,
            transform = CardBookStoreEditCoroutine(r, bookId, transform, null),
        )
        // Refreshed with force after the store edit so cached state is reloaded.
        cardSettings.refresh(force = true)
    }

    suspend fun bindInBackground(
        client: CardLinkClient,
        failure: UserMessage,
    ) {
        // Only a failure on the current device reaches onConnectFailed; other devices are just
        // logged with a masked MAC.
        if (isCurrentDevice(client.macAddress())) {
            onConnectFailed(failure)
        } else {
            val key = LogMasks.maskSecret(client.macAddress())
            Timber.Forest.tag("CardDevice")
            Timber.Forest.b("background card binding failed mac=$key: ${failure.detail}")
        }
        // The connection is rechecked in both branches.
        ClientTasks.run { client.checkConnection() }
    }

    suspend fun unbindCard(
        client: CardLinkClient,
        bookId: String,
        authSn: String,
        generation: Int,
        reason: UnbindReason,
        reset: Boolean,
    ) {
        // The Release path takes no operation lock and never calls unbind on the card. It only
        // edits the book, clears the device record, rechecks the connection and returns.
        if (reason == UnbindReason.Release) {
            val key = LogMasks.maskSecret(client.macAddress())
            Timber.Forest.tag("CardDevice")
            Timber.Forest.d("card unbound on server, release mac=$key")
            editBook(bookId, ReleasedBookTransform(this, client, generation))
            val mac = client.macAddress()
            clearDevice(client.handle(), mac)
            ClientTasks.run { client.checkConnection() }
            return
        }
        val key = LogMasks.maskSecret(client.macAddress())
        Timber.Forest.tag("CardDevice")
        Timber.Forest.d("resume card unbind mac=$key reset=$reset")
        val token = operationLock2(client.macAddress())
        val token2 =
            token.acquire(CardOperation.Formatting)
                ?: throw ConnectionException(application.getString(R.string.card_unbind_in_progress))
        try {
            client.unbind(reset, true)
            // Only reconnect when no newer bind has started and the book is still the current one.
            if (generation == bindGeneration && currentBookId() == bookId) {
                // With reset the reconnect always happens; otherwise only when needsRefresh
                // reports false for this generation.
                if (reset || !needsRefresh(client, generation)) {
                    reconnect(client, bookId, authSn)
                }
            }
        } finally {
            // Release the operation lock even when the coroutine was cancelled.
            withContext(NonCancellable) {
                token.release(token2)
            }
        }
    }
}
