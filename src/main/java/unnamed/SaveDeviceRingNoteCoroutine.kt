/*
 * Creates a note from the recording service's current title, folder, tags, attachments and device
 * data, marked "idearing" and keyed with the ring session handler's key. If a note was created and
 * the service's text is non-empty, the handler is resolved with the user's uid and access token
 * and the note is updated with that text; any created note then flushes the session. Returns the
 * note, or null when createNote returned null, in which case nothing else runs.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService

internal class SaveDeviceRingNoteCoroutine(
    private val service: RecordingService,
    private val ringSession: MutexRunner,
    private val noteText: String,
) {
    suspend fun run(): NoteRecord? {
        val repository = service.getNoteRepository()
        // Image attachments go in as one JSON string from the shared Gson instance, while
        // recording attachments go in as a list copy.
        val note = repository.createNote(
            service.getTitle().value,
            "",
            null,
            null,
            service.getFolderId(),
            "idearing",
            service.getTagList(),
            null,
            null,
            service.getRecordingAttachments().toList(),
            noteText,
            service.getDeviceLabel().value,
            ApiRequests.gson.toJson(service.getImageAttachments().toList()),
            false,
            null,
            false,
            null,
            service.getRingName(),
            ringSession.handler.getKey(),
            null,
        )
        if (note != null && service.getTextState().value.text.isNotEmpty()) {
            // resolve runs before updateNote, so the key passed to the update is read after
            // resolution.
            ringSession.handler.resolve(
                ConfigManager.factory.getInstance(service).getUid(),
                ConfigManager.factory.getInstance(service).getAccessToken(),
            )
            repository.updateNote(
                note,
                service.getTitle().value,
                service.getTextState().value.text,
                null,
                ringSession.handler.getKey(),
            )
        }
        if (note != null) service.flushSession()
        return note
    }
}
