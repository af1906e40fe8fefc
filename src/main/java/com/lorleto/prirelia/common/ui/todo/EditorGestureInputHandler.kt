/*
 * Wraps tap detection as a Compose pointer input handler whose tap block calls editorGestureBlock
 * with the editor state, selection callback, scope, context and three suspend actions, all fixed
 * when the handler is constructed.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import unnamed.NoteEditorState2
import unnamed.PointerEventAwaiter
import unnamed.ScopeOwner
import unnamed.TodoRecord
import kotlinx.coroutines.CoroutineScope

internal class EditorGestureInputHandler(
  private val state: NoteEditorState2,
  private val onSelect: (TodoRecord) -> Unit,
  private val scope: CoroutineScope,
  private val context: Context,
  private val primaryAction: suspend (TodoRecord) -> Unit,
  private val secondaryAction: suspend (TodoRecord) -> Unit,
  private val tertiaryAction: suspend (TodoRecord) -> Unit,
) : PointerInputEventHandler {
  /**
   * The ScopeOwner receiver is passed on to detectTaps as the scope the taps are read from.
   */
  override suspend fun ScopeOwner.invoke() {
    PointerEventAwaiter.detectTaps(this) {
      editorGestureBlock(
        state,
        onSelect,
        scope,
        context,
        primaryAction,
        secondaryAction,
        tertiaryAction,
      )
    }
  }
}
