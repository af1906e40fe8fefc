/*
 * Renders one chat item with the draft rectangle as read at call time, which may be null, together
 * with the given group.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.ChatGroup
import unnamed.RectF2

private suspend fun AskChatItemsRenderJob(
    context: Context,
    vm: AskChatViewModel,
    draft: MutableState<RectF2?>,
    card: ChatGroup?,
) {
    var rect = draft.value;
    renderChatItem(context, vm, rect, card)
}
