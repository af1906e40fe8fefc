/*
 * Copies the pinned flag of the note's latest agent session into attachments; a null noteId skips
 * this, and no session writes null.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskChatState

private suspend fun AskChatState.loadLatestNoteSession(noteId: String?, sessionId: String) {
    if (noteId != null) {
        _attachments.value =
            agentRepository.agentDao.findLatestSession(
                characterId = sessionId,
                noteId = noteId
            )?.isPinned
    }
}
