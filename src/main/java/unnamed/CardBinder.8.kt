package unnamed

import android.app.Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import com.prirelia.ring.sdk.ConnectionState

class CardBinder : CoroutineScope {

    lateinit var application: Application
    lateinit var cardPolicy: SyncRetryManager
    lateinit var cardSettings: ContentLoader
    lateinit var tokenStore: CardFileRepository
    lateinit var deviceStore: CardImporter
    lateinit var bookRepository: BookState

    lateinit var ioContext: StateFlowWrapper
    lateinit var defaultContext: StateFlowWrapper
    lateinit var accounts: JobScope

    lateinit var bluetoothAvailable: StateFlowWrapper
    lateinit var announceFlow: StateFlowWrapper
    lateinit var errorFlow: StateFlowWrapper

    val activeKeys = ConcurrentHashMap.newKeySet<String>()
    val sequence = AtomicLong()
    @Volatile
    var generation = 0
    lateinit var bluetoothMonitor: Notifier

    fun currentAccount(): String? {
        val account = getPreferences(application).storedAccount()
        // A blank or whitespace-only stored account counts as no account.
        return account?.trim()?.takeIf { it.isNotEmpty() }
    }

    suspend fun beginSync(user: String) {
        if (!PermissionChecker.instance.now(application)) return
        prepareAdapter()
        val card = user.trim()
        val environment = bookRepository.findSession(card)
        val isCallActive = environment?.callActive?.flow?.value == true
        val isCardConnected = environment?.connectionState?.flow?.value == ConnectionState.Connected
        val uiState = StateEvaluator.mapCallState(
            mode = ConnectionMode.Idle,
            connectionState = operationLock2(card).state,
            isConferenceActive = isCallActive,
            isLeConnected = isCardConnected
        )
        // Any non-null state blocks the sync, and only DeviceRecording gets its own message.
        if (card.isEmpty() || uiState != null) {
            val message = if (uiState == ErrorCode2.DeviceRecording) {
                application.getString(2132018159)
            } else {
                application.getString(2132018193)
            }
            notifyFailure(message, true)
            return
        }
        cardPolicy.executeWithRetry(card, RecordingTask(this, card))
    }

    suspend fun connect(mac: String, password: String, roomId: String?) {
        if (!PermissionChecker.instance.now(application)) {
            return
        }
        val user = currentAccount() ?: return
        // Snapshot taken before any suspension, so the catch block can tell whether the generation
        // moved on while this attempt ran.
        val generation = this.generation
        val card = normalizeKey(password)
        // Only one connection attempt per card key runs at a time.
        if (roomId == null || roomId != buildKey() || !activeKeys.add(card)) {
            return
        }
        try {
            // Null here covers both a 30-second timeout and deviceSync itself returning null, and
            // both report the same failure.
            val device = withTimeoutOrNull(30000L) {
                deviceSync(mac, password, user, generation)
            }
            if (device == null) {
                notifyFailure(application.getString(2132017337), true)
                return
            }
            val auth = requestAuth(device, mac, user, generation) ?: return
            when (ConnectionPolicy.checkBinding(auth, user, mac)) {
                BindingAction.WaitForToken -> {
                    bindInBackground(
                        device,
                        UserMessage(
                            Objects.requireNonNull(application.getString(2132018190)),
                            true
                        ),
                    )
                }
                BindingAction.AlreadyBound, BindingAction.RebindOldCard -> {
                    val message = FlowRunner.connect(
                        ConfirmRebindFailureContinuation(this, device, user, mac, generation, null)
                    )
                    if (message != null && !needsRefresh(device, generation)) {
                        bindInBackground(device, message)
                    }
                }
                BindingAction.BindNewCard -> {
                    // A missing identity throws here, which the generic catch turns into the
                    // failure notification.
                    val identity = device.identityState().flow.value
                        ?: throw IllegalArgumentException("Required value was null.")
                    bindCard(device, identity as CardIdentity, generation)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Report only if nothing changed while the attempt was running.
            if (generation == this.generation && currentAccount() == user) {
                notifyFailure(application.getString(2132017337), true)
            }
        } finally {
            // Runs on every exit from the try, including the early returns and cancellation, so
            // the card key can be claimed again.
            activeKeys.remove(card)
        }
    }
}
