package unnamed

/**
 * Checks whether a card belongs to the current sync session:
 * 1. Takes the runner's selected card and its auth SN; without either the answer is false.
 * 2. Fetches the ledger for that auth SN.
 * 3. Looks up the ledger entry matching [CardFileInfo]'s sn and name (null if none)
 *    and returns what [CardRules.isValidCard] says about the pair.
 */
internal class CardAutoSyncSessionJob
    constructor(
        private val runner: CardAutoSyncRunner,
    ) {
        suspend fun isSessionCard(card: CardFileInfo): Boolean {
            val selectedCard = runner.selectedCard ?: return false
            val authSn = selectedCard.authSn ?: return false
            // The ledger is fetched again on every call, and nothing is cached here.
            val ledgerCards = runner.cardApi.getLedger(authSn)

            // Both sn and name must match. Among duplicate entries, the first match wins.
            val ledgerCard =
                ledgerCards.firstOrNull { ledger ->
                    ledger.sn == card.sn && ledger.name == card.name
                }

            // ledgerCard may be null here, and isValidCard decides the outcome for unmatched
            // cards.
            return CardRules.isValidCard(card, ledgerCard)
        }
    }
