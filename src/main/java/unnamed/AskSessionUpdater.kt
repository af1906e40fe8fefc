/*
 * Applies a freshly loaded chat session to the ask view model once its chat items have been built;
 * it is used as a callback that receives a BuiltChatItems. It first either resets the model or
 * clears only its in-flight request state. It then copies the session's fields and message-derived
 * values into the model's observable state and clears the loading flag of any cached question for
 * this chat. Next it replaces the chat items, answer caches and source list, and may queue an
 * unanswered ask-user tool call. Finally it records activity and syncs the agent runner.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskModelTier
import com.lorleto.prirelia.common.ui.ask.AskViewModel2

class AskSessionUpdater(
    val viewModel: AskViewModel2,
    val sessionData: DomainSessionDetail,
    val sessionId: String,
    val keepState: Boolean,
    val forceRefresh: Boolean,
    val syncToolResults: Boolean
) : (BuiltChatItems) -> Unit {
    override fun invoke(build: BuiltChatItems) {
        // A blank session id falls back to the requested id, so session.id "" with sessionId "abc"
        // resolves to "abc".
        val resolvedChatId = sessionData.session.id.ifBlank { sessionId }
        if (keepState) {
            val currentChatId = viewModel.currentChatId.value
            // A null or blank current chat counts as a different chat, so the reset then starts a
            // new session.
            val isSameChat = !currentChatId.isNullOrBlank() && currentChatId == resolvedChatId
            viewModel.reset(clearStorageMessages = false, incrementSession = !isSameChat)
        } else {
            viewModel.pendingChatItemIds.clear()
            viewModel.cancelledIds.clear()
            viewModel.cancelRequested = false
            viewModel.askRequestHandler.clear()
            viewModel.isSending.value = false
        }
        viewModel.isPinnedFlag.value = sessionData
        viewModel.currentChatId.value = resolvedChatId
        viewModel.draftText.value = sessionData.session.title
        viewModel.imageUrls.value = sessionData.session.modelName
        AskModelTier.ModelInfoCompanion.fromModelName(sessionData.session.modelName)?.let {
            viewModel.loadingState.value = it
        }
        viewModel.draftText2.value = sessionData.session.state
        viewModel.lastError.value = sessionData.messageCount
        viewModel.isBusy2.value = sessionData.activeRun
        viewModel.isSending.value = false
        // The last user message with a non-blank id is tracked only while a run is active;
        // otherwise the value is cleared to null.
        val lastUserMessageId = if (sessionData.activeRun) {
            sessionData.messages
                .lastOrNull { it.role == MessageRole2.USER && it.id.isNotBlank() }
                ?.id
        } else {
            null
        }
        viewModel.draftInput.value = lastUserMessageId
        val hasUserMessage = sessionData.messages.any { it.role == MessageRole2.USER }
        if (hasUserMessage) {
            val uid = AppContainer.getPreferences(viewModel.appContext).uid
            if (uid != null) {
                val questionStore = PendingStores.questionCache
                // The shared cache is locked so that finding the entry and replacing it happen
                // together with respect to other code locking the same store.
                synchronized(questionStore) {
                    val question = questionStore.findEntry(uid, resolvedChatId)
                    if (question != null) {
                        // The entry is keyed by uid and request id, and it is replaced by a copy
                        // that is no longer loading.
                        questionStore.entries[uid to question.requestId] = question.copy(isLoading = false)
                    }
                }
            }
        }
        viewModel.chatItems.clear()
        // Loading placeholders are kept only while a run is active or a question is pending.
        val items = if (sessionData.activeRun || build.pendingQuestion) {
            build.items
        } else {
            build.items.filter { it.kind.value != ChatItemKind.Loading }
        }
        viewModel.chatItems.addAll(items)
        viewModel.answerCache.clear()
        viewModel.answerCache.putAll(build.answerSources)
        val answerStore = viewModel.answerStore
        answerStore.clear()
        answerStore.addAll(build.sessionSources.items.toList())
        // This only ever sets askStatus to true and never clears it.
        if (viewModel.isBusy.value) {
            viewModel.askStatus.value = true
        }
        if (syncToolResults) {
            // This checks assistant messages that carry ask-user input and have no later user
            // message, and keeps the last non-null payload. For [A1(ask), U, A2(ask)], A1 is
            // skipped and A2's payload is enqueued.
            val pendingToolCallId = sessionData.messages.mapIndexedNotNull { index, message ->
                if (message.role != MessageRole2.ASSISTANT) return@mapIndexedNotNull null
                if (!ChatItemUtils.hasAskUserInput(message)) return@mapIndexedNotNull null
                val hasUserAfter = sessionData.messages
                    .drop(index + 1)
                    .any { it.role == MessageRole2.USER }
                if (hasUserAfter) {
                    null
                } else {
                    ChatItemUtils.findAskUserInputPayload(message.toolDisplays)
                }
            }.lastOrNull()
            pendingToolCallId?.let { viewModel.askRequestHandler.enqueue(it) }
        }
        viewModel.recordActivity(forceRefresh)
        viewModel.agentRunner?.syncSession(resolvedChatId, sessionData.session.state)
        // With no active run, the chat's note entry is dropped and the model's flags are reset.
        if (!sessionData.activeRun) {
            val noteStore = viewModel.agentRunner?.noteSessions
            noteStore?.removeNote(resolvedChatId)
            viewModel.resetFlags()
        }
    }
}
