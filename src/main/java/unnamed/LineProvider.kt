/*
 * A sealed provider type whose shown subtype wraps a LineBlock and computes an Int line value from
 * a DrawScope.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Line provider backed by a block.
 */
sealed class LineProvider {
    class BlockLineProvider(val lineProviderBlock: LineBlock) : LineProvider() {
        /**
         * The block is cast unchecked to a DrawScope-to-Number function, and its result is
         * truncated by toInt, so 2.7 becomes 2.
         */
        @Suppress("UNCHECKED_CAST")
        fun provideLine(drawScope: DrawScope): Int =
            (lineProviderBlock.block as (DrawScope) -> Number).invoke(drawScope).toInt()

        /**
         * Equality and hashCode depend only on lineProviderBlock.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlockLineProvider) return false

            if (lineProviderBlock != other.lineProviderBlock) return false

            return true
        }

        override fun hashCode(): Int {
            return lineProviderBlock.hashCode()
        }

        override fun toString(): String {
            return "Block(lineProviderBlock=$lineProviderBlock)"
        }
    }
}
