/*
 * Maps integer codes to editor modes; unknown codes fall back to NORMAL.
 */
package unnamed

enum class EditorMode(val value: Int) {
    NORMAL(1),
    ADVANCED(2);

    companion object {
        fun of(value: Int): EditorMode = when (value) {
            1 -> NORMAL
            2 -> ADVANCED
            else -> NORMAL
        }
    }
}
