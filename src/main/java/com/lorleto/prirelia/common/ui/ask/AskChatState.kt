package com.lorleto.prirelia.common.ui.ask

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.lorleto.prirelia.common.data.protocols.StreamEventType
import com.lorleto.prirelia.common.data.protocols.parseAskAgentStreamEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ActionCard
import unnamed.AgentSessionRepository
import unnamed.ApiClientHolder2
import unnamed.ChatMessage
import unnamed.ChatQueryRequest
import unnamed.ChatRole
import unnamed.IdGenerator2
import unnamed.LoadOutcome
import unnamed.SseEventSource
import unnamed.SuggestionItem

/**
 * The ask page's chat: the draft and its attachments, the questions and the answers as they
 * stream in from the assistant's server, the session they belong to, and the topics it was asked in.
 */
class AskChatState(private val application: Application) {
    /** The attachments that go with the next question, in the order shown. */
    val pageContent = mutableStateListOf<AskAttachment>()
    val draftText = mutableStateOf(TextFieldValue(""))
    val selectedCard = mutableStateOf<ActionCard?>(null)
    val selectedItem = mutableStateOf<SuggestionItem?>(null)

    /** The questions and answers, oldest first; the answer being streamed grows in place. */
    val messages = mutableStateListOf<ChatMessage>()
    val lastSessionId = MutableStateFlow<String?>(null)
    val skillsRefresh = MutableStateFlow(0)

    /** The ids of the topics the chat was asked in; the page shows the one at topicIndex. */
    val topics = mutableStateListOf<String>()
    val topicIndex = mutableStateOf(0)

    val visible = mutableStateOf(false)
    private var stream by mutableStateOf<SseEventSource?>(null)

    /** Handed in by the app's DI (its session repository); without it no session can be loaded. */
    var sessionRepository: AgentSessionRepository? = null

    val isBusy: Boolean
        get() = stream != null

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    fun topicCount(): Int = topics.size

    fun setTopicIndex(index: Int) {
        topicIndex.value = index
    }

    /** Drops the attachments whose upload failed or was refused, keeping those that can be sent. */
    suspend fun resolveAttachments() {
        pageContent.removeAll { it !is AskAttachment.Event && it !is AskAttachment.Todo && it.toAttachment() == null && !it.isUploading() }
    }

    private fun AskAttachment.isUploading(): Boolean = when (this) {
        is AskAttachment.Image -> uploadResult.value is UploadResult.Uploading
        is AskAttachment.Document -> uploadResult.value is UploadResult.Uploading
        else -> false
    }

    /** Shows the session's questions and answers; Failed when it can't be read. */
    suspend fun loadSession(sessionId: String, isInitial: Boolean): LoadOutcome {
        val detail = try {
            sessionRepository?.getSessionDetail(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return LoadOutcome.Failed
        // An initial load replaces whatever the page showed; a later one does too, as the page
        // shows one session at a time.
        cancel()
        messages.clear()
        detail.messages.forEach { message ->
            val sender = if (message.role.name == "USER") ChatRole.USER else ChatRole.ASSISTANT
            messages += ChatMessage(id = message.id, sessionId = sessionId, sender = sender.value, content = message.content)
        }
        lastSessionId.value = sessionId
        return LoadOutcome.Loaded
    }

    /** Loads the session shown before again. */
    suspend fun reloadSession() {
        lastSessionId.value?.let { loadSession(it, isInitial = false) }
    }

    /**
     * Asks the question in the current session (a new one when there is none): the question is
     * shown at once, and the answer grows as the server's delta events arrive.
     */
    fun send(text: String) {
        val query = text.trim()
        if (query.isEmpty() || isBusy) return
        val sessionId = lastSessionId.value
        val messageId = IdGenerator2.newId()
        messages += ChatMessage(sessionId = sessionId.orEmpty(), sender = ChatRole.USER.value, content = query)
        val answer = ChatMessage(id = messageId, sessionId = sessionId.orEmpty(), sender = ChatRole.ASSISTANT.value)
        messages += answer
        val attachments = pageContent.mapNotNull { it.toAttachment() }
        pageContent.clear()
        val client = ApiClientHolder2.getInstance(application)
        val request = ChatQueryRequest(
            client.getUpdatedClientInfo(),
            query = query,
            sessionId = sessionId,
            messageId = messageId,
            attachments = attachments,
        )
        stream = client.startStream(
            "prirelia/agent/chat/stream",
            request,
            { envelope -> onEvent(answer, envelope) },
            { _: Throwable? -> finish(answer, failed = true) },
            { finish(answer, failed = false) },
        )
    }

    private fun onEvent(answer: ChatMessage, envelope: unnamed.AgentSseEnvelope) {
        val event = parseAskAgentStreamEvent(envelope) ?: return
        when (event.eventType) {
            StreamEventType.Session -> event.sessionId?.takeIf { it.isNotBlank() }?.let { lastSessionId.value = it }
            StreamEventType.Delta -> update(answer) { it + event.content.orEmpty() }
            StreamEventType.Done -> event.finalReply?.let { reply -> update(answer) { reply } }
            StreamEventType.Error -> update(answer) { event.errorMessage.orEmpty() }
            else -> Unit
        }
    }

    private fun update(answer: ChatMessage, change: (String) -> String) {
        val index = messages.indexOfFirst { it.id == answer.id }
        if (index < 0) return
        val current = messages[index]
        messages[index] = ChatMessage(id = current.id, sessionId = lastSessionId.value.orEmpty(), sender = current.sender, content = change(current.content))
    }

    private fun finish(answer: ChatMessage, failed: Boolean) {
        stream = null
        if (failed && messages.firstOrNull { it.id == answer.id }?.content.isNullOrEmpty()) {
            messages.removeAll { it.id == answer.id }
        }
    }

    /** Stops the answer being streamed, if any. */
    fun cancel() {
        stream?.cancel()
        stream = null
    }

    /** Forgets the chat shown: its session, questions, answers and draft. */
    fun clear() {
        cancel()
        messages.clear()
        pageContent.clear()
        lastSessionId.value = null
        draftText.value = TextFieldValue("")
    }
}
