/*
 * Converts the given chat settings to their model form through the mapper and hands it, with the
 * chat's id, to the activity; the scope argument is not read.
 */
package com.lorleto.prirelia.common.ui.note.detail

import kotlinx.coroutines.CoroutineScope
import model.ChatRef
import settings.ChatSettings
import settings.ChatSettingsMapper

class ChatSettingsApplier(
    private val activity: NoteDetailActivity,
    private val settings: ChatSettings,
    private val chatRef: ChatRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settingsModel = ChatSettingsMapper.toModel(settings)
        val chatId = chatRef.chatId
        activity.applyChatSettings(settingsModel, chatId)
    }
}
