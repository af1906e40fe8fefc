package unnamed

/** The screen that owns a voice session: home, the assistant's chat, or the note editor. */
enum class ChatMode {
    HOME,
    CHAT,
    EDITOR,
}
