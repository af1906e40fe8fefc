/*
 * Loads the record with this id from the binder's bookRepository.
 */
package unnamed

internal suspend fun CardBinder.reconnectCoroutine(id: String) = this.bookRepository.load(id)
