package unnamed

/** The servers an edition talks to: the mainland market's, or the global ones (Google's). */
enum class ServerRegion {
    Mainland,
    Google,
}
