/*
 * Drives the auto-sync session from identity pairs: a changed pair after the first one resets it,
 * a null or blank half stops it, and otherwise it kicks a sync.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class IdentityCollector(
    private val firstSeen: Ref.BooleanRef,
    private val lastPair: Ref.ObjectRef<Pair<String?, String?>>,
    private val owner: CardAutoSyncRunner,
) {
    suspend fun onIdentity(identityPair: Pair<String?, String?>) {
        val session = owner.cardAutoSyncSession
        if (firstSeen.element && identityPair != lastPair.element) {
            session.reset("identity")
        }
        firstSeen.element = true
        lastPair.element = identityPair
        if (identityPair.first.isNullOrBlank() || identityPair.second.isNullOrBlank()) {
            // Stop runs in a launched coroutine, so onIdentity returns without waiting for it.
            session.scope.launch { session.stop("logged-out") }
        } else {
            session.kick("identity", false)
        }
    }
}
