package com.lorleto.prirelia.common.ui.note.add.text

import kotlinx.coroutines.CoroutineScope

/**
 * Opens a stored note for editing (written from AddTextNoteActivity's call): with a noteId the
 * note's text replaces the editor's.
 */
class NoteContentLoader(private val activity: AddTextNoteActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val noteId = activity.noteId ?: return
        val note = activity.viewModel.noteRepository.getNote(noteId, false) ?: return
        activity.binding.text.setText(note.content)
        activity.binding.text.setSelection(note.content.length)
    }
}
