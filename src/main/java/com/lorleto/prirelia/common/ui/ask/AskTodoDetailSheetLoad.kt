package com.lorleto.prirelia.common.ui.ask

import unnamed.TodoCardModel
import unnamed.TodoRecord

internal suspend fun AskTodoDetailSheetLoad(
    viewModel: AskChatViewModel,
    todo: TodoRecord,
    card: TodoCardModel,
) {
    viewModel.draftStore.loadEditableTodo(todo, card)
}
