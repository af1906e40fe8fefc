/*
 * Creates a new note from the entered text, the selected media and the editor's hashtags, then
 * opens the category screen for it. The screen is left without saving only when both the text and
 * the media are empty, so a note with only media is kept. A null result from createNote stops the
 * call with the screen unchanged; otherwise the editing note is cleared, and the new id is
 * recorded and passed as "arg_note_id".
 */
package com.lorleto.prirelia.common.ui.note.add.text

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lorleto.prirelia.common.R
import helper.NavOptionsHelper

class NoteSaveCoroutine(
    private val text: String?,
    private val fragment: AddTextNoteFragment,
) {
    suspend operator fun invoke() {
        val tags = fragment.tagViewModel.selectedMedia.value

        if (text.isNullOrEmpty() && tags.isEmpty()) {
            fragment.navigateUp()
            return
        }

        val bodyText = text ?: ""
        val noteWrapper = fragment.noteEditorViewModel.createNote(
            bodyText,
            tags,
            fragment.binding.contentEditText.hashtags,
        ) ?: return

        fragment.noteEditorViewModel.setEditingNote(null)
        fragment.noteEditorViewModel.setLastNoteId(noteWrapper.id)

        val navController = fragment.findNavController()
        val noteId = noteWrapper.id
        val navOptions = NavOptionsHelper.defaultNavOptions(fragment)
        val bundle = Bundle()
        bundle.putString("arg_note_id", noteId)
        navController.navigate(
            R.id.action_addTextNoteFragment_to_addCategoryFragment,
            bundle,
            navOptions,
        )
    }
}
