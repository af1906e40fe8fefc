package unnamed

/** Who wrote a message of an assistant session, as the session's history gives it. */
enum class MessageRole {
    USER,
    ASSISTANT,
    UNKNOWN,
}
