/*
 * Logs a note_create event with a note count looked up by the title ref's id, stopping if the
 * context was cancelled before the refs are updated.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlin.jvm.internal.Ref

private class NoteCreateAnalytics(
    private val titleRef: Ref.ObjectRef<String?>,
    private val repository: NoteRepository,
    private val owner: CoroutineContext,
    private val source: String,
    private val feedbackText: String,
    private val timestampRef: Ref.ObjectRef<Long>,
    private val noteState: Note,
) {
    suspend fun run() {
        // Throws IllegalStateException if the title ref is still null.
        val noteId = checkNotNull(titleRef.element)
        val numberOfNotes = repository.dao.selectById(noteId)
        owner.ensureActive()
        StringUtils.updateNoteRefs(titleRef, timestampRef, noteState)
        Analytics
            .logEvent(
                repository.activity, "note_create", mapOf(
                    "type" to when {
                        // For example "phone_watch" maps to watch, "replay" to internal_recording,
                        // "web" to weblink, and any other source falls back to text.
                        source == "watch" || source.endsWith("_watch") -> "watch"
                        source == "replay" -> "internal_recording"
                        source == "web" -> "weblink"
                        else -> "text"
                    }, "quantity" to numberOfNotes, "feedback" to feedbackText
                )
            )
    }
}
