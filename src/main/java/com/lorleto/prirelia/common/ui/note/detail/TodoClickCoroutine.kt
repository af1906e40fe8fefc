package com.lorleto.prirelia.common.ui.note.detail

import cards.ActionCardType
import kotlinx.coroutines.flow.first
import logging.AppLog
import session.AppSessionHolder

class TodoClickCoroutine(
    private val activity: NoteDetailActivity
) {
    suspend fun run() {
        try {
            // first() takes the flow's first emitted value; a null note throws.
            val note = activity.viewModel.noteRecord.first() ?: throw RuntimeException("noteRecord is null")
            val todoCard = AppSessionHolder.get(activity).cards().firstOrNull{item -> item.type == ActionCardType.TODO}?: throw RuntimeException("todoActionCard is null")
            activity.openCardActions(note, todoCard, true)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.d("NoteDetailTextComposeDelegate onTodoClick ", e.message)
        }
    }
}
