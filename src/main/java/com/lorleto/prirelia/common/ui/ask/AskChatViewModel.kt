package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ChatRole

/** The ask page's view model: it keeps the page's chat (AskChatState) across configuration changes. */
class AskChatViewModel(application: Application) : AndroidViewModel(application) {
    val chatState = AskChatState(application)

    /** A question whose answer was cut off while the page was away, asked again on return. */
    private var pendingRetry: String? = null

    /** Shows the topic's chat: the topic becomes the current one of the page. */
    suspend fun selectTopic(topicId: String) {
        val topics = chatState.topics
        if (topicId !in topics) topics.add(topicId)
        chatState.setTopicIndex(topics.indexOf(topicId))
    }

    /** Reads the shown session again, so answers finished elsewhere appear. */
    fun refreshSession() {
        if (chatState.isBusy) return
        val sessionId = chatState.lastSessionId.value ?: return
        viewModelScope.launch { chatState.loadSession(sessionId, isInitial = false) }
    }

    /** A scheduled-task entry starts from an empty chat. */
    fun resetRequest() {
        chatState.clear()
    }

    suspend fun consumePendingRetry() {
        val question = pendingRetry ?: return
        pendingRetry = null
        chatState.send(question)
    }

    /** The page was left: the answer being streamed stops and is kept to be asked again. */
    fun clearSession() {
        if (chatState.isBusy) {
            pendingRetry = chatState.messages.lastOrNull { it.sender == ChatRole.USER.value }?.content
        }
        chatState.clear()
    }

    override fun onCleared() {
        chatState.cancel()
    }
}
