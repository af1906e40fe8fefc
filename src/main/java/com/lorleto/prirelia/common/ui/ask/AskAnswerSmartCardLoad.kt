package com.lorleto.prirelia.common.ui.ask

import unnamed.NoteEditorState
import unnamed.TodoCardModel

internal suspend fun AskAnswerSmartCardLoad(
    editor: NoteEditorState,
    card: TodoCardModel,
) {
    editor.loadEditableTodo(null, card)
}
