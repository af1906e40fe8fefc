package com.lorleto.prirelia.common.ui.todo

import android.content.Context

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.TodoItemTapListener
import unnamed.TodoItem
import unnamed.TodoEditorState
import kotlinx.coroutines.CoroutineScope

class TodoPointerHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val block: suspend TodoItem.() -> Unit,
    private val item: TodoItem,
    private val editorState: TodoEditorState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A new listener is built each time pointer input starts, using the same fixed constructor
        // values.
        detectTapGestures(onTap = TodoItemTapListener(scope, context, block, item, editorState))
    }
}
