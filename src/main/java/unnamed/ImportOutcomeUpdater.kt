/*
 * Updates the import progress phase only if id and title still match the session's import, and
 * null progress stays null.
 */
package unnamed

private fun importOutcomeUpdater(
    expectedId: String,
    session: CardRecordingDataViewModel,
    expectedTitle: String,
    tag: DownloadPhase
) {
    if (expectedId == session.importId && session.importTitle == expectedTitle) {
        val currentProgress = session.importProgress
        session.importProgress = currentProgress?.copy(phase = tag)
    }
}
