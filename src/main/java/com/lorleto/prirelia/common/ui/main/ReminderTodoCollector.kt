package com.lorleto.prirelia.common.ui.main

import unnamed.Emitter
import unnamed.UserSessionManager

class ReminderTodoCollector(
    private val activity: MainActivity,
) : Emitter<Long> {
    override suspend fun emit(value: Long) {
        val context = activity
        val noteRepo = context.mainViewModel.noteRepository
        val userId = UserSessionManager.sessionFor(noteRepo.context).uid
        // With no signed-in user, the scheduler receives an empty list.
        val todos = if (userId == null) {
            emptyList()
        } else {
            noteRepo.todoDao.findTodos(userId, System.currentTimeMillis())
        }
        activity.todoReminder.scheduleTodosReminder(activity, todos)
    }
}
