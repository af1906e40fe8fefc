/*
 * Detects taps on a pointer input scope and hands each one to a new SnippetTapAction. That action
 * is built from the two flags, the view model and the host context given at construction.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.ChatViewModel
import unnamed.SnippetTapAction

class RetrievalSnippetTapHandler(
    private val canTap: Boolean,
    private val controller: ChatViewModel,
    private val hostContext: Context,
    private val isChatEnabled: Boolean
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = SnippetTapAction(canTap, controller, hostContext, isChatEnabled))
    }
}
