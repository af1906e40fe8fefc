package unnamed

/** The result of loading a chat session into the ask page. */
enum class LoadOutcome {
    Loaded,
    Failed,
}
