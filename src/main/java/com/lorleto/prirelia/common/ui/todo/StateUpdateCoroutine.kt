/*
 * Stores the record the action returns for the item as the editor state's reminder.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.NoteEditorState2
import unnamed.NoteRecord
import unnamed.TodoRecord

internal suspend fun stateUpdateCoroutine(
  state: NoteEditorState2,
  action: suspend (TodoRecord) -> NoteRecord,
  item: TodoRecord,
) {
  state.reminder.value = action.invoke(item)
}
