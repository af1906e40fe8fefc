/*
 * Stops auto-sync for one card by marking it inactive in the session.
 */
package unnamed

suspend fun CardAutoSyncStopCoroutine(
    session: CardAutoSyncSession,
    cardId: String
) {
    session.setActive(cardId, false)
}
