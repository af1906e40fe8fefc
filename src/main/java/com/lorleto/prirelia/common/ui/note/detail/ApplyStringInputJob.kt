/*
 * Passes raw text input directly to the view model's applyStringInput.
 */
package com.lorleto.prirelia.common.ui.note.detail

private suspend fun NoteDetailActivity.ApplyStringInputJob(text: String) {
    viewModel.applyStringInput(text)
}
