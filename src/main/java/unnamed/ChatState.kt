package unnamed

/** How an answer of the ask chat ended when it did not complete: cut off by the user, or failed. */
enum class ChatState {
    Interrupted,
    Failed,
}
