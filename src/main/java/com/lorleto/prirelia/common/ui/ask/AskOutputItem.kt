/*
 * Bundles one chat item's id and position with the group and session it came from; the card
 * segment may be null.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatGroup
import unnamed.ItemKind
import unnamed.SessionState

data class AskOutputItem(
    val chatItemId: String,
    val chatIndex: Int,
    val title: String,
    val kind: ItemKind,
    val sourceChatItem: ChatGroup,
    val sourceMessageItem: SessionState,
    val directiveSegment: AskMessagePart.Card?,
)
