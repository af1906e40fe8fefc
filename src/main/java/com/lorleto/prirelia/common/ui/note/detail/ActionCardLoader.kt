/*
 * Reopens a chat's action card, written as a suspending block that takes a CoroutineScope so an
 * instance fits wherever such a block is expected. invoke loads the card through the activity's
 * view model. A custom card resumes at once, while any other type resumes only if the recreate
 * dialog request returns a state. Both paths share the companion's resume function.
 */
package com.lorleto.prirelia.common.ui.note.detail

import card.ActionCard
import card.ActionCardType
import data.ChatRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import model.ChatRef
import util.AppLogger

class ActionCardLoader(
    private val activity: NoteDetailActivity,
    private val chatRef: ChatRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.debug("onRecreate start", "OnPrireLia")
        try {
            // A missing card is turned into an exception, so the catch below logs it and the block
            // ends without reopening anything.
            val card = activity.viewModel.loadActionCard(chatRef.chatId)
                ?: throw RuntimeException("actionCard is null")
            if (card.type == ActionCardType.CUSTOM) {
                resumeCustomCardFlow(activity, card, chatRef)
            } else {
                AppLogger.debug("onRecreate recreateDialogState request", "OnPrireLia")
                val dialogState = activity.recreateDialogState.request()
                AppLogger.log("onRecreate recreateDialogState request lan -> $dialogState")
                // A null state from the request means a non-custom card is not reopened at all.
                if (dialogState != null) {
                    resumeCustomCardFlow(activity, card, chatRef)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("onRecreate " + e.message)
        }
    }

    companion object {
        /**
         * Replays the note's chats from the given chat onward, waits for the view model's flow
         * and then opens the action card again.
         */
        suspend fun resumeCustomCardFlow(
            activity: NoteDetailActivity,
            card: ActionCard,
            chatRef: ChatRef
        ) {
            val noteRecord = activity.viewModel.noteRecordFlow.value ?: throw RuntimeException("noteRecord is null")
            val chats: List<ChatRecord> = noteRecord.chats ?: emptyList()
            val targetChatId = chatRef.chatId
            // Example: chats a, b, c with chatId b give the sublist b, c. An unknown id gives an
            // empty list, yet the refresh and the card opening below still run.
            val subList = chats.indexOfFirst { it.chatId == targetChatId }
                .takeIf { it != -1 }
                ?.let { chats.subList(it, chats.size) }
                ?: emptyList()
            for (chat in subList) {
                activity.viewModel.replayChat(noteRecord, chat)
            }
            activity.viewModel.refresh()
            // Suspends until the shared flow yields a value, and only then is the card opened.
            activity.viewModel.sharedFlow.first()
            activity.openActionCard(noteRecord, card, false)
        }
    }
}
