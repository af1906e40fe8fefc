package com.lorleto.prirelia.common.ui.ask

import unnamed.TodoRecord

internal suspend fun AskSmartCardSubmit(
    viewModel: AskChatViewModel,
    todo: TodoRecord,
) {
    viewModel.updateAskFlag(todo.id, todo.isCompleted)
}
