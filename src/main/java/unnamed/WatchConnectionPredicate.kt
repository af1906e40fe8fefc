/*
 * Returns true only when getSelectedCard yields a non-null card.
 */
package unnamed

suspend fun CardAutoSyncRunner.watchConnectionPredicate(): Boolean {
    return getSelectedCard() != null
}
