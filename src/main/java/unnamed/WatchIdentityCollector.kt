/*
 * Combines Bluetooth availability, the stored address and the error map into pairs of availability
 * and the identity recorded for the normalized address, forwarding each distinct pair to an
 * IdentityCollector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

private class WatchIdentityCollector(private val owner: CardAutoSyncRunner) {
    suspend fun watchIdentity() {
        val cardRepository = owner.cardRepository
        // These refs live for one watchIdentity call, so the first-value skip of a reset applies
        // once per collection.
        val firstSeen = Ref.BooleanRef()
        val lastPair = Ref.ObjectRef<Pair<String?, String?>>()
        val collector = IdentityCollector(firstSeen, lastPair, owner)
        combine(
            cardRepository.bluetoothAvailable,
            cardRepository.bookRepository.observeAddress(),
            cardRepository.errorFlow
        ) { bluetoothAvailable, macAddress, errors ->
            bluetoothAvailable to macAddress?.let { errors[it.normalizeMac()]?.identity }
        }.distinctUntilChanged().collect { identityPair ->
            collector.onIdentity(identityPair)
        }
    }
}
