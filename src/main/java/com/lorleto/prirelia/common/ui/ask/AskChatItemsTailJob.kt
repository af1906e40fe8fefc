/*
 * Renders one chat item using the draft rectangle's value at this moment, possibly null, and the
 * given, possibly null, group.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.ChatGroup
import unnamed.RectF2

private suspend fun AskChatItemsTailJob(
    context: Context,
    vm: AskChatViewModel,
    draft: MutableState<RectF2?>,
    card: ChatGroup?,
) {
    var rect = draft.value;
    renderChatItem(context, vm, rect, card)
}
