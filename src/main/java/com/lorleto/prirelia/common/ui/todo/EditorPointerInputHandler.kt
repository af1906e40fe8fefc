/*
 * Works like the gesture handler but without a selection callback: its tap block calls
 * editorPointerBlock with the scope, editor state, context and three suspend actions.
 */
package com.lorleto.prirelia.common.ui.todo

import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import unnamed.NoteEditorState2
import unnamed.PointerEventAwaiter
import unnamed.ScopeOwner
import unnamed.TodoRecord
import kotlinx.coroutines.CoroutineScope

internal class EditorPointerInputHandler(
  private val scope: CoroutineScope,
  private val state: NoteEditorState2,
  private val context: Context,
  private val primaryAction: suspend (TodoRecord) -> Unit,
  private val secondaryAction: suspend (TodoRecord) -> Unit,
  private val tertiaryAction: suspend (TodoRecord) -> Unit,
) : PointerInputEventHandler {
  override suspend fun ScopeOwner.invoke() {
    // The actions are fixed at construction, so changed actions take effect only through a new
    // handler instance.
    PointerEventAwaiter.detectTaps(this) {
      editorPointerBlock(
        scope,
        state,
        context,
        primaryAction,
        secondaryAction,
        tertiaryAction,
      )
    }
  }
}
