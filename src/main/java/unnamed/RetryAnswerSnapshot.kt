/*
 * An immutable bundle of a chat item's kind, stream end state and cards, plus optional retrieval
 * data and answer sources state.
 */
package unnamed

import com.lorleto.prirelia.common.data.protocols.RetrievalProtocol

data class RetryAnswerSnapshot(
    val type: ChatItemKind,
    val streamTerminalState: StreamTerminalState,
    val messages: List<AskCard>,
    val retrieval: List<RetrievalProtocol.RetrievalData>?,
    val answerSourcesState: ProtocolIndexCache?
)
