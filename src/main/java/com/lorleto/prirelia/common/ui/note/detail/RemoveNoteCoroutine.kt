/*
 * Sends a note for deletion through noteRepository.process, passing it as deletedNote and null as
 * updatedNote.
 */
package com.lorleto.prirelia.common.ui.note.detail

import model.NoteDelete

suspend fun NoteDetailActivity.removeNote(note: NoteDelete) {
    noteRepository.process(deletedNote = note, updatedNote = null)
}
