/*
 * Saves edits to an existing note. Empty text just leaves the screen; otherwise the note with the
 * nav args' id is updated with the text and the editor's hashtags and stored to the database.
 */
package com.lorleto.prirelia.common.ui.note.add.text

class HashtagSaveCoroutine(
    private val text: String?,
    private val fragment: AddTextNoteFragment,
) {
    suspend operator fun invoke() {
        if (text.isNullOrEmpty()) {
            fragment.navigateUp()
            return
        }

        val noteWrapper = fragment.noteEditorViewModel.updateNote(
            fragment.navArgs.noteId!!,
            text,
            fragment.binding.contentEditText.hashtags,
            shouldSaveToDb = true,
        ) ?: return

        fragment.noteEditorViewModel.setEditingNote(null)
        noteWrapper.noteId?.let { fragment.noteEditorViewModel.setLastNoteId(it) }

        fragment.navigateUp()
    }
}
