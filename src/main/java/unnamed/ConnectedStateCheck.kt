/*
 * Decides whether a card's session link is still current. It looks up the connection for the card
 * id and requires the Connected state. It then compares authSN and linkGen with the session map
 * entry keyed by the normalized card id. Any missing piece yields false.
 */
package unnamed

class ConnectedStateCheck(val state:CardWifiSession) : Function0<Any?>{
    override fun invoke(): Any? {
        val session = state.session

        val connection = session.bookRepository.findConnection(state.cardId)?: return false

        val connectionState = connection.connectionState

        if (connectionState.flow.value!=ConnectionState5.Connected) return false

        val authInfo = connection.identityState.flow.value as CardIdentity?
        val assist = (session.errorFlow.flow.value as Map<*, *>)[normalizeMacOrUpper(state.cardId)] as CardLinkInfo?
        val matches = authInfo?.authSN == assist?.authSN
        // Two nulls compare equal here, so a missing identity and a missing record pass this step.
        // They are rejected only by the final null check.
        if (!matches) return false

        // The link record is read again before comparing the link generation
        val linkMatched = (session.errorFlow.flow.value as Map<*, *>)[normalizeMacOrUpper(state.cardId)] as CardLinkInfo?

        return linkMatched != null && connection.linkGen == linkMatched.linkGen
    }
}
