package unnamed

/**
 * A failure that is expected in normal use (a probe that finds nothing, refused content): callers
 * log it as a warning where other failures are errors.
 */
class ProbeException(message: String) : Exception(message) {
    companion object {
        /** Words a request may not carry while the store's review config is in force (the first commit lists none). */
        val blocked: List<String> = emptyList()
    }
}
