/*
 * Selects, via the view model, the first card in the loaded note whose id equals cardId.
 */
package com.lorleto.prirelia.common.ui.note.detail

import model.NoteCard

class CardSelectCoroutine(
    private val activity: NoteDetailActivity,
    private val cardId: String
) {
    suspend fun run() {
        val record = activity.viewModel.noteRecord.value ?: return
        // A null card list or no matching id selects nothing.
        record.cards?.firstOrNull { item -> item.id == cardId }?.let { item: NoteCard ->
            activity.viewModel.selectCard(record, item)
        }
    }
}
