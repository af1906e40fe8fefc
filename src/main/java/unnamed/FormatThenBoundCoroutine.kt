/*
 * Suspends until the repository's formatThenBind finishes for the given bank card request.
 */
package unnamed

private suspend fun formatThenBoundCoroutine(
    repository: CardRepository,
    request: BankCardInformation,
) {
    repository.formatThenBind(request)
}
