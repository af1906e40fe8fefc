/*
 * Passes the note ids and the assistant role value to the chat DAO's updateBatch.
 */
package unnamed

class LatestAssistantByNoteIdLoader(private val repository: NoteRepository2) {
    suspend operator fun invoke(noteIds: List<String>) =
        repository.chatDao.updateBatch(noteIds, ChatRole.ASSISTANT.value)
}
