package unnamed

/**
 * Where a note's image came from, stored by its value code; unknown codes read as NONE.
 */
enum class ImageSource(val value: String) {
    NONE("none"),
}
