/*
 * Wraps a text string; toString uses its own fixed label.
 */
package unnamed

data class Utf8Line(
        val utf8: String
) {
    override fun toString(): String = "YoutubeSegItemLine(utf8=$utf8)"
}
