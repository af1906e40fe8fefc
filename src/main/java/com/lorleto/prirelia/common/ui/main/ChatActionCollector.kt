/*
 * Collects chat actions. Note chat, ask AI and template actions count a rating conversation for
 * the held text; every other action is ignored.
 */
package com.lorleto.prirelia.common.ui.main

import unnamed.ChatAction
import unnamed.Emitter
import unnamed.incrementRatingConversationCount

class ChatActionCollector(
    private val activity: MainActivity,
    private val text: String,
) : Emitter<ChatAction> {
    override suspend fun emit(value: ChatAction) {
        when (value) {
            ChatAction.NOTE_CHAT, ChatAction.ASK_AI, ChatAction.TEMPLATE -> {
                activity.incrementRatingConversationCount(text)
                // Runs only after the count is incremented.
                MainActivity.handleRatingPrompt(activity, text, true)
            }

            else -> {}
        }
    }
}
