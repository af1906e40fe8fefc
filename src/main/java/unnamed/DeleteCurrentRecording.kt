/*
 * Deletes the card file behind the active card recording, then idles the recording manager if
 * nothing changed meanwhile. run captures the session's segment and the manager's offset for the
 * card's mac as a version stamp. It hands deleteRecordingFile three callbacks: one rechecks that
 * stamp and the card identity, one stops and marks the segment recoverable, and one updates the
 * card file entry.
 */
package unnamed

internal class DeleteCurrentRecording(
    private val controller: CardRecordingController,
) {
    /**
     * Returns a failed result, without throwing, when there is no session or the card cannot be
     * reached.
     */
    suspend fun run(): CardRecordingDeleteResult {
        val session = controller.recordingManager.session
            ?: return CardRecordingDeleteResult(false, "No current card recording.")
        val state = session.repository.state.value
        val segment = state.segment
        val identity = segment.identity
        val startId = identity.mac
        // This offset becomes saved.startVersion; any later difference means the recording moved
        // on, which blocks deletion and idling.
        val startOffset = controller.recordingManager.getOffset(startId)
        val saved = CardDeleteTarget(segment, startOffset)
        val auth = controller.linkAuthorization(segment.linkGen, identity.mac)
        val live = controller.sdkClientHolder.lookup(identity.mac)
            ?.takeIf { it.linkGen == segment.linkGen }
        val fileSN = segment.fileSN
        val fileName = segment.fileName
        // All of connection, authorization, a live client on the same linkGen, a file serial and a
        // non-blank file name are required before anything is stopped or deleted.
        if (!state.connected || auth == null || live == null || fileSN == null || fileName.isNullOrBlank()) {
            return CardRecordingDeleteResult(false, "Card is still recording. Reconnect to control this recording.")
        }
        val channel = controller.channel.channelFor(auth.mac)
        val result = deleteRecordingFile(
            target = saved,
            client = live,
            cts = channel,
            ensureCurrent = {
                val identity = saved.segment.identity
                val lookup = controller.recordingManager.findMatchingLookup(saved.segment.linkGen, identity.mac)
                if (lookup == null ||
                    !controller.recordingManager.isCurrentKey(identity) ||
                    lookup.authSN != identity.authSN ||
                    controller.recordingManager.getOffset(identity.mac) != saved.startVersion
                ) {
                    // Thrown if the lookup is gone, the key is no longer current, authSN differs
                    // or the offset moved since capture.
                    throw MessageException(
                        "Card, account or recording changed. Card file was not deleted; retry from card files.",
                    )
                }
            },
            markRecoverable = {
                val stopped = controller.stopRecording(true, true)
                controller.markRecoverable(segment)
                stopped
            },
            deleteCardFile = { controller.cardFileRepository.updateEntry(auth.authSN, fileSN, fileName) },
        )
        // Reference equality on the session plus the unchanged offset keep a newer recording from
        // being reset to idle.
        if (result.cardFileDeleted &&
            controller.recordingManager.session === session &&
            controller.recordingManager.getOffset(auth.mac) == saved.startVersion
        ) {
            controller.recordingManager.setIdle(clearMetadata = true)
        }
        return result
    }
}
