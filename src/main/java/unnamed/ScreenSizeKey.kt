package unnamed

import android.content.Context

// Resolves to the larger screen dimension for both width and height.
// Equality is keyed on the Context.
class ScreenSizeKey(val context: Context) : SizeSource {
    override fun resolve(size: SizeContext): Size2 {
        val metrics = context.resources.displayMetrics
        // Always square: for example, 1080x2400 gives 2400x2400 in either orientation.
        val d = PixelDimension.Fixed(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size2(d, d)
    }

    /**
     * Two keys over the same Context are equal; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is ScreenSizeKey && this.context == other.context)

    override fun hashCode(): Int = context.hashCode()
}
