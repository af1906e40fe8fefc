/*
 * Runs the action on the item only after the user confirms the dialog, then emits null on the
 * editor state's events.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import unnamed.NoteEditorState2
import unnamed.TodoRecord

internal suspend fun confirmEmitCoroutine(
  context: Context,
  action: suspend (TodoRecord) -> Unit,
  item: TodoRecord,
  state: NoteEditorState2,
) {
  if (context.showConfirmDialog().not()) return

  action.invoke(item)
  state.events.emit(null)
}
