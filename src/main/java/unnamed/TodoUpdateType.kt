package unnamed

/**
 * The kinds of message on the realtime socket (ClientEventMessage.messageId), each a handler's key
 * in WebSocketManager's registry (the handlers name theirs with @HandlesUpdate). The numbers are
 * this app's own; the local stand-in server takes them from the messages a test hands it, and
 * sends NOTE_DELETE and NOTE_UPDATE itself after a note's delete or update (endpoints_socket.py).
 */
enum class TodoUpdateType(val id: Int) {
    /** A message id this app knows no kind of; no handler is registered for it. */
    UNKNOWN(0),
    NOTE_DELETE(1),
    TODO_UPDATE(2),
    USER_PROMPT(3),
    MAINTAIN(4),
    AGENT_SESSION_SYNC(5),
    AGENT_SESSION_DELETE(6),
    LIVE_CAPTION_START(7),
    LIVE_CAPTION_AUDIO(8),
    LIVE_CAPTION_CONTROL(9),
    LIVE_CAPTION_CLOSE(10),
    LIVE_CAPTION_EVENT(11),
    NOTE_UPDATE(12);

    companion object {
        fun fromId(id: Int): TodoUpdateType = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
