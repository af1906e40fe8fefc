package unnamed

import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CardBinder(
    val connectionRegistry: CardConnectionRegistry,
    val bindingRepository: CardBindingRepository,
    val bindingStore: CardBindingStore,
    val application: Application,
    val bindingApi: CardBindingApi,
    val events: CardEventDispatcher,
) : CardDeviceController {

    val connectionSequence = AtomicLong(1)

    // Normalized MACs of cards that are not owned by another account.
    val ownedCardMacs = MutableStateFlow<Set<String>>(emptySet())

    // =========================================================================
    // Card lifecycle
    // =========================================================================

    /**
     * Binding flow: checks the card MAC and the current account, resolves who
     * owns the card, binds, unbinds or skips accordingly, then connects.
     *
     * Returns false when the attempt went stale or ended without binding.
     */
    suspend fun bindCard(
        link: CardLinkClient,
        identity: CardIdentity,
        sequence: Int,
    ): Boolean {
        val context: Context = application
        if (!CardMac.matches(identity.mac, link.mac())) {
            val message = "card identity mac mismatch link=" + LogMask.mac(link.mac()) +
                " identity=" + LogMask.mac(identity.mac)
            Timber.k("CardDevice")
            Timber.b(message)
            throw CardBindException(context.getString(2132018191))
        }
        val account = currentCardSerial()
            ?: throw CardBindException(context.getString(2132018268))

        val deviceInfo = requestAuth(link, identity.cardId, account, sequence) as CardDeviceInfo?
            ?: return false
        // Each suspend call can let the link be replaced or the account change. Every later step
        // repeats this check and drops a stale attempt by returning false rather than throwing.
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        val ownership = CardOwnership.resolve(deviceInfo, account, identity.cardId)
        // Unavailable ownership is an error the user sees, unlike a stale attempt, which returns
        // false quietly.
        if (ownership == CardOwnershipState.Unavailable) {
            throw CardBindException(context.getString(2132018190))
        }
        val ownedBySelf = ownership == CardOwnershipState.OwnedBySelf
        val locallyBound = bindingStore.isBound(account, identity.cardId)
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }

        // A card owned by another account is never bound here. Its local binding is cleared and
        // its MAC leaves ownedCardMacs before the user is prompted, the link is released or the
        // link is disconnected.
        if (ownership == CardOwnershipState.OwnedByOther) {
            if (locallyBound) {
                bindingStore.clearBound(account, identity.cardId)
            }
            if (needsRefresh(link, sequence) || currentCardSerial() != account) {
                return false
            }
            ownedCardMacs.update { it - CardMac.normalize(link.mac()) }
            val connection = connectionRegistry.connections().states.value[CardMac.normalize(link.mac())]
            // The registry entry counts only if its connectionId matches this link, so a flag left
            // from an earlier connection to the same MAC is ignored.
            val explicitlyConnected =
                connection?.takeIf { it.connectionId == link.connectionId() }?.explicitlyConnected == true
            CardOwnership.handleOwnedByOther(
                explicitlyConnected,
                { promptOwnedByOther(identity, deviceInfo, link, account, sequence) },
                { releaseLink(account, link) },
                { link.disconnect() },
            )
            return false
        }

        ownedCardMacs.update { it + CardMac.normalize(link.mac()) }
        val pendingUnbind: Boolean? = bindingStore.getPendingUnbind(account, identity.cardId)

        if (ownership == CardOwnershipState.Unbound) {
            val binding = bindingApi.fetchBindings(account).findByMac(link.mac())
            val boundCardId = binding?.cardId
            // Both ids are trimmed before comparing, so surrounding whitespace does not change the
            // result.
            val boundToThisCard = boundCardId != null &&
                boundCardId.trim().takeIf { it.isNotEmpty() } ==
                identity.cardId.trim().takeIf { it.isNotEmpty() }
            if (needsRefresh(link, sequence) || currentCardSerial() != account) {
                return false
            }
            val connection = connectionRegistry.connections().states.value[CardMac.normalize(link.mac())]
            val explicitlyConnected =
                connection?.takeIf { it.connectionId == link.connectionId() }?.explicitlyConnected == true
            val hasPendingUnbind = pendingUnbind != null

            // A pending unbind resumes; a server binding to another card binds only
            // when the user connected explicitly; a stale own binding is released.
            var action = UnbindReason.ResumeUnbind
            // With pendingUnbind == false and a server binding to this card, the action stays
            // ResumeUnbind.
            if (pendingUnbind != true) {
                if (!boundToThisCard) {
                    action = if (explicitlyConnected) UnbindReason.Bind else UnbindReason.Skip
                } else if (!hasPendingUnbind) {
                    action = UnbindReason.Release
                }
            }
            if (action == UnbindReason.Skip) {
                val message = "skip binding card not explicitly connected mac=" + LogMask.mac(link.mac())
                Timber.k("CardDevice")
                Timber.d(message)
                // Disconnect failures are contained so a skip still ends in a plain false.
                CardCalls.runSafely { link.disconnect() }
                return false
            }
            if (action != UnbindReason.Bind) {
                unbindCard(link, account, identity.cardId, sequence, action, pendingUnbind == true)
                return false
            }
        }

        // The card is already bound on both sides, so the server bind call is skipped and only the
        // pending flag is cleared.
        if (locallyBound && ownedBySelf) {
            if (pendingUnbind != null) {
                bindingStore.setPendingUnbind(account, identity.cardId, null)
            }
            return attemptConnect(link, account, identity.cardId, sequence)
        }
        // Unbound reaches this point only when the action is Bind.
        if (!ownedBySelf) {
            val bound = bindingRepository.bind(
                identity.cardId,
                DeviceRegistration(type = "ideaCard", mac = link.mac()),
            )
            if (!bound) {
                throw CardBindFailure("bind failed", 0)
            }
        }
        if (pendingUnbind != null) {
            bindingStore.setPendingUnbind(account, identity.cardId, null)
        }
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        // The link is made active before refreshSession runs.
        link.setActive(true)
        if (needsRefresh(link, sequence) || currentCardSerial() != account) {
            return false
        }
        refreshSession(link, identity.cardId, account, sequence)
        if (!needsRefresh(link, sequence) && currentCardSerial() == account) {
            registerPending(link, account, sequence, identity.cardId)
            // The Bound event fires only for the current device, but the result is true either
            // way.
            if (isCurrentDevice(link.mac())) {
                events.dispatch(CardEvent.Bound)
            }
            return true
        }
        return false
    }
}
