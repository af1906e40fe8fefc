package unnamed

/** Where a todo card's todos come from: a note, an agent session, or neither. */
enum class TodoSourceType {
    NOTE,
    AGENT_SESSION,
    NONE,
}
