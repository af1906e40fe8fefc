package unnamed

/**
 * What an entry of the ask chat is: the user's question, the assistant's answer, an answer still
 * loading or refused for want of tokens; and the kinds of a tool's display in an answer.
 */
enum class ChatItemKind {
    Ask,
    Answer,
    Loading,
    NoTokens,
    ToolSummary,
    ToolResult,
}
