package unnamed

/**
 * Where a note came from, stored by its value code; WEB is a note made from a shared link.
 */
enum class NoteSource(val value: String) {
    NONE("none"),
    WEB("web"),
}
