package unnamed

/** The kinds of file the assistant accepts as an attachment, each with its own size limit. */
enum class MediaKind {
    Image,
    Document,
    TextDocument,
}
