/*
 * Asks the note repository to load full contents for the given note records, passing true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchFullNotesSuspend(owner: NoteViewModel2, notes: List<NoteRecord>) {
    owner.noteRepository.loadFullNotes(notes, true)
}
