/*
 * Re-checks, when invoked, that a card's authorization has not changed. It logs the session and
 * card ids first, then throws if any of three values no longer matches expectedCard: the entry
 * stored under the normalized card id, the account epoch, or the connected device's authSN.
 */
package unnamed

class CardAuthorizationCheck(
    private val connection: AskAiSession,
    private val cardState: CardRecordingController,
    private val cardId: String,
    private val expectedCard: CardLinkAuthorization,
    private val controller: CardLinkClient,
) : () -> Unit {

    override fun invoke() {
        connection.logger.log(cardState.session.sessionId(), cardState.session.cardIdValue())
        val repository = cardState.bookRepository
        if (repository.authorizations.errorFlow.value[normalizeMac(cardId)] != expectedCard ||
            repository.generation != expectedCard.accountEpoch ||
            controller.connectedDevice().flow.value?.authSN != expectedCard.authSN
        ) {
            error("Card authorization changed")
        }
    }
}
