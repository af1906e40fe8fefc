/*
 * Hands the given action card to the view model's refreshCard and does nothing else.
 */
package com.lorleto.prirelia.common.ui.note.detail

import cards.ActionCard

class CardSyncCoroutine(
    private val activity: NoteDetailActivity,
    private val card: ActionCard
) {
    suspend fun run() {
        activity.viewModel.refreshCard(card)
    }
}
