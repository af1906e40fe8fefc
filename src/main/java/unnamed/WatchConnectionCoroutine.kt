/*
 * Recomputes whether a card is selected each time the key, entries or error flow emits, and hands
 * every result to AutoSyncConnectionCollector.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import unnamed.uwg

private suspend fun CardAutoSyncRunner.watchConnection() {
    uwg.i(
        combine(
            cardRepository.bookRepository.keyFlow(),
            cardRepository.bookRepository.entriesFlow(),
            cardRepository.errorFlow,
        ) { _, _, _ -> watchConnectionPredicate() },
    ).collect(AutoSyncConnectionCollector(this))
}
