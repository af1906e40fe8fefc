package unnamed

/**
 * A note's state code as stored; unknown codes read as NONE.
 */
enum class NoteState(val value: Int) {
    NONE(0),
}
