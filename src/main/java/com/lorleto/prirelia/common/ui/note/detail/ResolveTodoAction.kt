package com.lorleto.prirelia.common.ui.note.detail

import actioncard.ActionCard

internal class ResolveTodoAction(
    private val activity: NoteDetailActivity,
    private val card: ActionCard,
) {

    suspend operator fun invoke() {
        with(activity) {
            // Skipped while no note is loaded in the view model's state.
            noteDetailViewModel().noteState.value?.let { note ->
                resolveCard(note = note, card = card, removeTodo = true)
            }
        }
    }
}
