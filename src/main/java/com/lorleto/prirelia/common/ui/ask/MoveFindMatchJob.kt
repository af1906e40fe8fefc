/*
 * Scrolls the chat channel to one find match, keeping that match's fraction.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskChatChannel
import unnamed.AskChatFindMatch

private class MoveFindMatchJob(
    private val channel: AskChatChannel,
    private val matches: List<AskChatFindMatch>,
    private val index: Int,
    private val afterCurrent: Boolean
) {
    suspend fun run() {
        // The target is chatIndex plus one, plus one more when afterCurrent: chatIndex 4 gives 6,
        // or 5 without it; index must lie within matches.
        val targetIndex = matches[index].chatIndex + 1 +
            (if (afterCurrent) 1 else 0)
        val targetFraction = matches[index].fraction

        AskTextUtils.scrollToPosition(
            chatChannel = channel,
            targetIndex = targetIndex,
            fraction = targetFraction
        )
    }
}
