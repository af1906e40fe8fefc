/*
 * Maps raw event-type strings to enum constants, returning None for any string that matches no
 * constant's raw value.
 */
package unnamed

enum class StreamEventKind(val raw: String) {
    None(""),
    Title("title"),
    Info("info"),
    Intent("intent"),
    Routing("routing"),
    ContentSource("content_source"),
    RetrievalStart("retrieval_start"),
    RetrievalEnd("retrieval_end"),
    Note("note"),
    Reasoning("reasoning"),
    Sources("sources"),
    Content("content"),
    Done("done");

    companion object {
        fun from(raw: String): StreamEventKind {
            // Linear scan in declaration order; the first constant whose raw text equals the input
            // wins.
            return entries.firstOrNull { it.raw == raw } ?: None
        }
    }
}
