/*
 * Tracks one Run per note id in insertion order and exposes the current id set as a StateFlow.
 * Removal republishes the set. updateSession only changes a Run that already exists and publishes
 * nothing, since the ids stay the same.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NoteSessionRegistry {
    data class Run(
        val noteId: String,
        val sessionId: String?,
        val detached: Boolean,
    )

    private val notes = LinkedHashMap<String, Run>()
    private val noteIdsFlow = MutableStateFlow<Set<String>>(emptySet())
    val noteIdsState: StateFlow<Set<String>> = noteIdsFlow.asStateFlow()

    @Synchronized
    fun removeNote(noteId: String) {
        /**
         * Blank ids return early without republishing.
         */
        if (noteId.isBlank()) return
        notes.entries.removeAll { it.key == noteId }
        publishNoteIds()
    }

    fun publishNoteIds() {
        noteIdsFlow.value = notes.values.mapTo(linkedSetOf()) { it.noteId }
    }

    @Synchronized
    fun updateSession(
        noteId: String,
        sessionId: String,
    ) {
        val existing = notes[noteId] ?: return
        notes[noteId] = existing.copy(sessionId = sessionId)
    }
}
