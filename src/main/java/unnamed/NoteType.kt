package unnamed

/**
 * The kind of a note by its stored code (a note's noteType); every code other than NOTE's, such as
 * an assistant chat saved as a note, is not a plain note.
 */
enum class NoteType(val value: String) {
    NOTE("note");

    companion object {
        /**
         * Unknown or missing codes give null, so they never count as NOTE.
         */
        fun fromValue(value: String?): NoteType? = entries.find { it.value == value }
    }
}
