/*
 * Sends a note update through noteRepository.process, passing it as updatedNote and null as
 * deletedNote.
 */
package com.lorleto.prirelia.common.ui.note.detail

import notes.NoteUpdate

suspend fun NoteDetailActivity.updateNote(note: NoteUpdate) {
    noteRepository.process(deletedNote = null, updatedNote = note)
}
