package com.lorleto.prirelia.common.ui.todo

import android.content.Context

import unnamed.TodoEditorState
import unnamed.TodoItem
import unnamed.UserRepository

import kotlinx.coroutines.flow.first

internal suspend fun TodoDismissAction(
    state: TodoEditorState,
    context: Context,
    onClear: suspend (TodoItem) -> Unit,
    onUpdate: suspend (TodoItem) -> Unit,
    onCreate: suspend (TodoItem) -> Unit,
) {
    // This is sent before any saving, so listeners get it even when the method returns early.
    state.events.emit(null)

    val content = state.textFieldValue.value.text
    val dueDate = state.dueDateState.value
    val existing = state.item.value
    if (existing != null) {
        // An existing todo whose text was cleared is handed to onClear instead of being saved
        if (content.isEmpty()) {
            onClear(existing)
            return
        }

        // Date and time both come from the same due date. formatTime is called even when that date
        // is null.
        existing.setDate(dueDate)
        existing.setTime(formatTime(dueDate))
        existing.setContent(content)
        onUpdate(existing)
    } else if (content.isNotEmpty()) {
        // If there is no user, nothing is created. A null uid below ends the method the same way.
        val user = UserRepository.getInstance(context).source.first() ?: return
        val target = state.target.value
        val date = state.dueDateState.value
        val item =
            TodoItem(
                id = null,
                uid = user.uid ?: return,
                sourceId = target?.sourceId ?: "",
                chatId = target?.chatId,
                chatTitle = target?.resolveTitle() ?: "",
                content = content,
                time = formatTime(date),
                date = date,
                done = false,
            )
        onCreate(item)
    }
}
