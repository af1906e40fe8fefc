/*
 * Adds one block through the view model as a single-item list, then refreshes.
 */
package com.lorleto.prirelia.common.ui.note.detail

import entity.NoteBlock

private suspend fun NoteDetailActivity.AddItemsFromListJob(block: NoteBlock) {
    viewModel.addItems(listOf(block))
    viewModel.refresh()
}
