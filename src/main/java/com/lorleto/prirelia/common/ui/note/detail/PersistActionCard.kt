/*
 * Asks the activity's note detail view model to persist an action card as a block.
 */
package com.lorleto.prirelia.common.ui.note.detail

import actioncard.ActionCard

internal class PersistActionCard(
    private val activity: NoteDetailActivity,
    private val card: ActionCard,
) {

    suspend operator fun invoke() {
        with(activity) { noteDetailViewModel().persistBlock(card) }
    }
}
