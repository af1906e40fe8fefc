/*
 * Guards one card's transfer for the account active at construction. startTransfer acquires the
 * card's channel once and registers the calling coroutine's Job as the channel's pending job.
 * Before each use, validateCard rechecks that the check still passes, the account key is
 * unchanged, the card is connected, and its authorization matches the live link generation and
 * auth serial. The CardFlow receives this object through its condition and block arguments.
 */
package unnamed

import java.io.File
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

class CardWifiSession(
    lifecycleOwner: androidx.lifecycle.j,
    session: CardBinder,
    cardRepository: CardAutoSyncRunner,
    cardId: String,
    tempDir: File,
    stillValid: ActiveCheck,
) {
    val cardId = cardId
    /**
     * Captured once and compared with a fresh buildKey() in validateCard to detect an account
     * switch.
     */
    val accountId = session.buildKey()
    /**
     * The random UUID gives each session its own name; constructing the File does not create it on
     * disk.
     */
    val tempFile = File(tempDir, "card-wifi-power-${UUID.randomUUID()}.bin")
    val session = session
    val stillValid = stillValid
    val cardChannel = session.channelFor(cardId)
    val cardFlow = CardFlow(
        lifecycleOwner,
        CardScopeBlock(cardRepository, null),
        cardRepository::resumeAfterManual,
        PollCondition(this, 0),
        ForegroundPollCondition(this),
        SyncSuccessBlock(this, null),
        DeviceInfoBlock(this, null),
        PowerLevelBlock(this, null),
    )

    var card: CardLinkClient? = null
    var cardSession: Card? = null
    var job: Job? = null

    suspend fun startTransfer() {
        if (cardSession != null) return
        // A null from tryAcquire aborts with an IllegalStateException before any field is set.
        val card = cardChannel.tryAcquire(SessionState3.Transferring) ?: error("Card busy")
        cardSession = card
        job = coroutineContext[Job]
        cardChannel.pendingJob = job
    }

    fun validateCard(): CardLinkClient {
        val cardId = cardId
        val sessionSnapshot = session
        if (!stillValid() || sessionSnapshot.buildKey() != accountId) {
            error("Debug or account changed")
        }
        val card = sessionSnapshot.bookRepository.connectedCard(cardId)
        if (card == null) {
            error("Card disconnected")
        }
        val authorizations = sessionSnapshot.errorFlow.state.value
        val activeAuthorization = authorizations[cardId.normalizeMacOrUpper()]
        if (activeAuthorization == null || activeAuthorization.linkGen != card.linkGen) {
            error("Card ownership is not confirmed")
        }
        if (activeAuthorization.authSN != card.authInfo.state.value?.authSN) {
            error("Card ownership is not confirmed")
        }
        return card
    }
}
