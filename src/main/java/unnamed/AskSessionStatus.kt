package unnamed

/** What became of a session's answer handed to the page: applied, kept as rendered, or replaced by a newer one. */
enum class AskSessionStatus {
    Applied,
    KeptRendered,
    Superseded,
}
