/*
 * Chat messages are either text with optional reasoning and retrieval data, or tool output whose
 * displays may carry text and retrieval.
 */
package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice.RetrievalData
import unnamed.AssistantToolDisplay

sealed interface AskMessage {
    data class Text(val text: String, val reasoning: String = "", val reasoningContent: String = "", val retrieval: List<RetrievalData> = emptyList()) : AskMessage

    data class Tool(val displays: List<AssistantToolDisplay>, val text: String = "", val retrieval: List<RetrievalData> = emptyList()) : AskMessage
}
