/*
 * Fills a missing reminder: if none is set and an item exists, it runs the action on the IO
 * dispatcher and stores the result through stateUpdateCoroutine.
 */
package com.lorleto.prirelia.common.ui.todo

import kotlinx.coroutines.launch
import unnamed.IoDispatcher
import unnamed.NoteEditorState2
import unnamed.NoteRecord
import unnamed.TodoRecord
import kotlinx.coroutines.CoroutineScope

internal fun stateCheckCoroutine(
  scope: CoroutineScope,
  state: NoteEditorState2,
  action: suspend (TodoRecord) -> NoteRecord,
) {
  if (state.reminder.value == null) {
    state.item.value?.also { item ->
      scope.launch(context = IoDispatcher.dispatcher) {
        stateUpdateCoroutine(state, action, item)
      }
    }
  }
}
