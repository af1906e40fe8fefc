/*
 * Checks whether the selected card's ledger holds a record ready for auto-sync. It returns false
 * when no card is selected.
 */
package unnamed

suspend fun cardAutoSyncCheckCoroutine(runner: CardAutoSyncRunner): Boolean {
    val selectedCard = runner.getSelectedCard() ?: return false
    val deviceRecords = runner.cardApi.getLedger(selectedCard.authSn)
    
    // A record qualifies only if it passes all five checks. An empty ledger gives false.
    val hasEligible = deviceRecords.any { record ->
        val noteId = record.noteId
        record.streamComplete &&
        record.localAudioExists &&
        !noteId.isNullOrBlank() &&
        !record.deletable &&
        !record.transferMarked
    }
    return hasEligible
}
