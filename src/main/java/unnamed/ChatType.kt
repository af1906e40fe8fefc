package unnamed

/**
 * How a recording's text reads: plain text, one speaker (monologue) or several (conversation);
 * value is the stored and sent code, which ChatSupport.parseDialogueMode reads back.
 */
enum class ChatType(val value: String) {
    TEXT("text"),
    MONOLOGUE("monologue"),
    CONVERSATION("conversation"),
}
