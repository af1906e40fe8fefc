/*
 * Holds built chat items, per-answer sources, session sources and a pending-question flag.
 */
package unnamed

data class BuiltChatItems(
    val items: ArrayList<ChatItem>,
    val answerSources: LinkedHashMap<String, List<ChatSourceRef>>,
    val sessionSources: ProtocolIndexCache,
    val pendingQuestion: Boolean
)
