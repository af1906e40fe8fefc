/*
 * Builds a path for the link range under the current selection and hands it to the player as its
 * popup position, then starts playing. The path is built only when the composer's annotated text
 * equals the selection text and truncateSpan returns a range; otherwise nothing is set.
 */
package unnamed

/**
 * Clips a layer to the shape of a link's text range.
 */
class SelectionHandleUpdater(
    private val owner: TextLinkComposer,
    private val position: du0.c,
) : (PlayerListener) -> Unit {
    override fun invoke(player: PlayerListener) {
        val composer = owner
        val text = composer.annotatedText
        val state = composer.linkState
        val popupPositionProvider =
            if (text == state.value?.selection?.text) {
                val value = state.value
                if (value != null) {
                    val layout = value.layout
                    val hintRect = TextLinkComposer.truncateSpan(position, value)
                    if (hintRect != null) {
                        val textEnd = hintRect.c
                        val textStart = hintRect.b
                        val path = value.targetFor(textStart, textEnd)
                        val startBounds = value.boundsAt(textStart)
                        val endBounds = value.boundsAt(textEnd - 1)
                        // Bounds are read at textEnd - 1 so the last character of the range is
                        // measured. When start and end share a line, the smaller left edge is
                        // used, e.g. lefts 30 and 10 give 10. A range spanning lines uses 0, so
                        // the path is shifted only by its top.
                        val left = if (layout.lineOf(textStart) == layout.lineOf(textEnd - 1)) {
                            minOf(endBounds.left, startBounds.left)
                        } else {
                            0f
                        }
                        val top = startBounds.top
                        // Moves the path by (-left, -top); the offset packs both float bit patterns, sign bits flipped.
                        path.setPackedOffset(
                            ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)) xor
                                ((1L shl 63) or (1L shl 31))
                        )
                        qmw(path)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        if (popupPositionProvider != null) {
            player.setPopupPosition(popupPositionProvider)
            player.setPlaying(true)
        }
    }
}
