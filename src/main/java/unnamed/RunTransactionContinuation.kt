/*
 * Suspends on the updater's runTransaction with all three arguments null.
 */
package unnamed

private object RunTransactionContinuation {
    suspend fun run(
        this_: CardFirmwareUpdater,
    ): Unit {
        this_.runTransaction(null, null, null)
    }
}
