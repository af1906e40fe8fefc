package com.lorleto.prirelia.common.ui.ask

import android.util.Log
import unnamed.AskDirective
import unnamed.ChatGroup
import unnamed.SessionState
import unnamed.StringAppender

private suspend fun askDirectiveTraceLogContinuation(
    skipTrace: Boolean,
    viewModel: AskChatViewModel,
    directive: AskDirective,
    chatGroup: ChatGroup,
    sessionState: SessionState,
    directiveItems: IdentifierConstants.DirectiveItemsRef,
) {
    if (skipTrace) return
    viewModel.syncNoteChatItems(directive)
    val value = viewModel.currentChatId.value
    val chatGroupId = chatGroup.id
    // Uses fallbackMessageId when messageId is null.
    val messageId = sessionState.messageId ?: sessionState.fallbackMessageId
    val runId = sessionState.runId
    val size = directiveItems.items.size
    val size2 = directive.items.size
    val builder = StringBuilder("stage=model session=")
    builder.append(value)
    builder.append(" answer=")
    builder.append(chatGroupId)
    builder.append(" message=")
    StringAppender.appendParts(builder, messageId, " run=", runId, " directiveItems=")
    builder.append(size)
    builder.append(" modelItems=")
    builder.append(size2)
    Log.i("TodoCardTrace", builder.toString())
}
