/*
 * Connects a book through bookRepository, passing false and default ConnectOptions.
 */
package unnamed

suspend fun CardBinder.handleConnectCoordinator(bookId: String) {
  bookRepository.connect(
      bookId,
      false,
      ConnectOptions())
}
