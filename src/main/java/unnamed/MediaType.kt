package unnamed

/** The kind of file an upload carries, as the server names it. */
enum class MediaType(val value: String) {
    Image("image"),
    Document("document"),
}
