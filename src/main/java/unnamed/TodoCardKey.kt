package unnamed

/**
 * The card's key, as the card grouping (NoteSessionResolver) and the todo widget spell it:
 * "session:<id>" for an agent session, "note:<id>" NUL and the note's sub-key (its session, else
 * its chat) for a note.
 */
fun TodoCardModel.cardKey(): String = when (sourceType) {
    TodoSourceType.AGENT_SESSION -> "session:$sourceId"
    TodoSourceType.NOTE -> "note:$sourceId\u0000" +
        (sourceSessionId?.let { "session:$it" } ?: "chat:${chatId.orEmpty()}")
    TodoSourceType.NONE -> "note:$sourceId"
}
