/*
 * Turns detected taps into calls to gestureBlock, passing the coroutine scope, item selection
 * state, daily plan loader and editor state that were fixed when the handler was built.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import unnamed.DailyPlanLoader
import unnamed.ItemSelectionState
import unnamed.NoteEditorState2
import unnamed.PointerEventAwaiter
import unnamed.ScopeOwner
import kotlinx.coroutines.CoroutineScope

internal class GestureInputHandler(
  private val scope: CoroutineScope,
  private val selection: ItemSelectionState,
  private val loader: DailyPlanLoader,
  private val state: NoteEditorState2,
) : PointerInputEventHandler {
  override suspend fun ScopeOwner.invoke() {
    PointerEventAwaiter.detectTaps(this) {
      gestureBlock(scope, selection, loader, state)
    }
  }
}
