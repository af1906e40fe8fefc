/*
 * Writes the edited text into the loaded item in place, then persists it through the view model's
 * repository together with its note.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

class SaveContentJob(
    private val activity: LikeEditorActivity
) {

    suspend operator fun invoke(content: String) {

        val viewModel = activity.viewModel
        // Does nothing if the note or the item has not loaded yet.
        val note = viewModel.noteState.value ?: return
        val item = viewModel.itemState.value ?: return
        item.content = content
        viewModel.repository.updateItem(
            note,
            item,
            true
        )
    }
}
