/*
 * Pairs each retrieval item with its loaded note and replaces the list's contents with those
 * pairs, in item order. Items whose note was not returned are dropped, and null items leave the
 * list untouched.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.common.data.protocols.b
import unnamed.NoteRecord
import unnamed.RetrievalActionSheetState

class RetrievalNotesLoader(
    private val controller: RetrievalActionSheetState,
    private val noteSource: RetrievalActionSheetState,
    private val pairs: SnapshotStateList<Pair<b.b_2, NoteRecord>>
) {
    suspend operator fun invoke() {
        val items = controller.items.value ?: return
        val noteIds = items.mapNotNull { it.noteId }
        val notes = noteSource.noteRepository.getNotesByIds(noteIds, includeDeleted = false)
        val map = notes.associateBy { it.noteId }
        val loaded = items
            .mapNotNull { item -> map[item.noteId]?.let { note -> item to note } }
        // Clear and addAll run back to back, with no suspension between them.
        pairs.clear()
        pairs.addAll(loaded)
    }
}
