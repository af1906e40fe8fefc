package com.lorleto.prirelia.common.ui.note.detail

import actioncard.ActionCardType
import entity.ChatRecordEntity
import logging.AppLogger
import settings.ActionCardSettings
import wb.e

internal class TodoClickHandler(
    private val chatEntity: ChatRecordEntity,
    private val activity: NoteDetailActivity,
) {

    suspend operator fun invoke() {
        try {
            with(activity) {
                val noteId = chatEntity.noteId
                val chatId = chatEntity.chatId ?: throw RuntimeException("chatId is null")

                val (noteRecord, chatRecord, preChatRecord) =
                    noteDetailViewModel().loadNoteAndChat(
                        noteId = noteId,
                        chatId = chatId,
                    ) ?: throw RuntimeException("triple is null")

                // The third loaded record is only checked for presence and is not used afterwards.
                if (preChatRecord == null) {
                    throw RuntimeException("preChatRecord is null")
                }

                noteDetailViewModel().createPreChat(
                    note = noteRecord,
                    chatRecord = chatRecord,
                )

                // Suspends on the view model's chat flow before the TODO card is resolved
                noteDetailViewModel().chatFlow.e()

                val todoActionCard = ActionCardSettings.of(activity).actionCards()
                    .firstOrNull { it.type == ActionCardType.TODO }
                    ?: throw RuntimeException("todoActionCard is null")

                resolveTodo(chatRecord.id(), noteRecord, todoActionCard)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.log("NoteDetailTextComposeDelegate onTodoClick ${e.message}")
        }
    }
}
