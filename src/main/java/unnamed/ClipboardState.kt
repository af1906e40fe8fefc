package unnamed

/**
 * Where saving the offered clipboard text as a note stands.
 */
enum class ClipboardState {
    Idle,
    Saving,
    Saved,
    Error,
}
