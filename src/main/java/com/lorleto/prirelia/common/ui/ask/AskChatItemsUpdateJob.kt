/*
 * Renders one chat item from an already read rectangle, passing it and the possibly null group
 * unchanged.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ChatGroup
import unnamed.RectF2

private suspend fun AskChatItemsUpdateJob(
    context: Context,
    vm: AskChatViewModel,
    media: RectF2?,
    card: ChatGroup?,
) {
    renderChatItem(context, vm, media, card)
}
