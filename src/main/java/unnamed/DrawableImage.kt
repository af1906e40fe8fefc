package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * An [Image] that draws a [Drawable]. It is never shareable.
 */
class DrawableImage(
	val drawable: Drawable
) : Image {

	override val shareable: Boolean get() = false

	override fun draw(canvas: android.graphics.Canvas) {
		drawable.draw(canvas)
	}

	/**
	 * Implemented by drawables that report their own size in bytes.
	 */
	interface Sizeable {
		val size: Long
	}

	// Without a reported size, assume four bytes per pixel.
	override val size: Long
		get() {
			val size = if (drawable is Sizeable) {
				drawable.size
			} else {
				// For example, a 100 x 50 drawable gives 20,000 bytes. The 4L keeps the product in
				// Long, so it cannot overflow Int.
				drawable.width * 4L * drawable.height
			}
			// Negative dimensions or sizes are reported as zero.
			return size.coerceAtLeast(0L)
		}

	override val width: Int get() = drawable.width
	override val height: Int get() = drawable.height

	override fun equals(other: Any?): Boolean =
		if (this === other) true
		else other is DrawableImage &&
						drawable == other.drawable

	/**
	 * This mixes in shareable, which is always false. Equal images still hash equally.
	 */
	override fun hashCode(): Int = drawable.hashCode() * 31 + shareable.hashCode()

	override fun toString(): String =
		"DrawableImage(drawable=$drawable, shareable=$shareable)"
}
