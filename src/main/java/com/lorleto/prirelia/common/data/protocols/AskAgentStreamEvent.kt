package com.lorleto.prirelia.common.data.protocols

import unnamed.AskContentSourceContent
import unnamed.StatusCode

/**
 * Every field has a default, so an event carries only what its type fills in; eventType falls back
 * to Unknown, sources to an empty list, and errorCode to StatusCode.CODE_NEG1 rather than null.
 */
data class AskAgentStreamEvent(
    val eventType: StreamEventType = StreamEventType.Unknown,
    val sessionId: String? = null,
    val messageId: String? = null,
    val runId: String? = null,
    val title: String? = null,
    val contentSource: AskContentSourceContent? = null,
    val sources: List<AskAICompletionChoice.RetrievalData> = emptyList(),
    val reasoning: String? = null,
    val reasoningContent: String? = null,
    val content: String? = null,
    val finalReply: String? = null,
    val toolCallId: String? = null,
    val toolName: String? = null,
    val toolIcon: String? = null,
    val toolContent: String? = null,
    val toolArgsDelta: String? = null,
    val toolResultPayload: String? = null,
    val usageCost: Double? = null,
    val abortReason: String? = null,
    val errorCode: Int = StatusCode.CODE_NEG1.code,
    val errorMessage: String? = null,
    val awaitingUserInput: Boolean? = null,
    val errorType: String? = null
)
