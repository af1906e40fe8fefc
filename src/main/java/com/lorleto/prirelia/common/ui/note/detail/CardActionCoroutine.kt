/*
 * Opens one card's actions on the loaded note, passing true; skipped while the note value is null.
 */
package com.lorleto.prirelia.common.ui.note.detail

import cards.ActionCard

class CardActionCoroutine(
    private val activity: NoteDetailActivity,
    private val card: ActionCard
) {
    suspend fun run() {
        activity.viewModel.noteRecord.value?.let { note ->
            activity.openCardActions(
                note, card, true
            )
        }
    }
}
