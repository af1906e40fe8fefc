/*
 * Sends a sync request for the selected card with a fractional Unix-seconds timestamp, and skips
 * it when the connection is unavailable.
 */
package unnamed

private class CardAutoSyncSession2(
    private val sync: CardAutoSyncRunner,
) {

    suspend fun run(): Double? {
        val connection = sync.cardRepository.connectionState.value
        if (connection.isUnavailable()) {
            // Returns 0.0 here, which differs from the null returned when no card is selected.
            return 0.0
        }

        val rawCard = sync.getSelectedCard() ?: return null

        val packageName = rawCard.uid
        val command = rawCard.authSn
        val timestampUnixSeconds = System.currentTimeMillis() / 1_000.0
        return sync.syncParams.sendSyncRequest(packageName, command, timestampUnixSeconds)
    }
}
