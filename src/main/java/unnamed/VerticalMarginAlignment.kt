/*
 * Computes a vertical offset for content of a given size inside packedSize, keeping a margin at
 * both edges. Content that does not fit between the margins is centred instead. Equality and
 * hashing use only the alignment and the margin.
 */
package unnamed

import androidx.compose.ui.BiasAlignment
import kotlin.math.roundToInt

public class VerticalMarginAlignment(
    private val alignment: BiasAlignment.Vertical,
    private val margin: Int,
) : ChunkReader {
    override fun readChunk(source: ByteSource, packedSize: Long, position: Int): Int {
        val totalSize = packedSize.toInt()
        // Example: totalSize 100 and margin 10 leave 80 for content.
        val availableMargin = totalSize - margin * 2

        return when {
            // Content at least that large is centred: position 90 gives (100 - 90) / 2 = 5.
            position >= availableMargin -> {
                totalSize.minus(position).toFloat().div(2f).times(1f).roundToInt()
            }
            else -> {
                // Otherwise the bias offset is clamped: position 40 with top bias gives 0, which
                // is raised to 10, while the upper bound is 100 - 10 - 40 = 50.
                val aligned = alignment.align(position, totalSize)
                aligned.coerceIn(margin, totalSize - margin - position)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalMarginAlignment) return false
        if (alignment == other.alignment && margin == other.margin) {
            return true
        }
        return false
    }

    /**
     * Combines both fields with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int = alignment.hashCode().times(31).plus(margin)

    override fun toString(): String =
        StringBuilder("Vertical(alignment=")
            .append(alignment)
            .append(", margin=")
            .append(margin)
            .append(')')
            .toString()
}
