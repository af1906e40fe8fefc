package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class BasePainter {
    private var paint: PaintAttributes? = null
    private var usesLayer = false
    private var colorFilter: ColorFilterHolder? = null
    private var alpha: Float = 1.0f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    /**
     * Draws the content of this painter through [onDraw].
     */
    private inner class InvalidateCallback : (DrawScope) -> Unit {
        override fun invoke(p1: DrawScope) {
            p1.onDraw()
        }
    }

    private val invalidateCallback = InvalidateCallback()

    /**
     * Intrinsic size of the painted content.
     */
    abstract val intrinsicSize: Long

    /**
     * Applies the given alpha, color filter and the layout direction of [drawScope],
     * then draws the content within [size].
     */
    fun drawWithAlpha(drawScope: DrawScope, size: Long, alpha: Float = 1.0f, colorFilter: ColorFilterHolder? = null) {
        // Callbacks fire only when the value changes.
        if (this.alpha != alpha) {
            // A true result means the subclass applies alpha itself, and usesLayer is left
            // unchanged.
            if (!onSetAlpha(alpha)) {
                if (alpha != 1.0f) {
                    // The paint is created lazily, only once a layer is needed.
                    val p = (paint ?: PaintAttributes().also { paint = it })
                    p.setAlpha(alpha)
                    usesLayer = true
                } else {
                    paint?.setAlpha(alpha)
                    usesLayer = false
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!onSetColorFilter(colorFilter)) {
                if (colorFilter != null) {
                    val p = (paint ?: PaintAttributes().also { paint = it })
                    p.setColorFilter(colorFilter)
                    usesLayer = true
                } else {
                    paint?.setColorFilter(null)
                    usesLayer = false
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onSetLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // Insets the right and bottom edges so the content fills the top-left of size. A 100×80
        // scope with size 60×40 insets both edges by 40.
        val translateWidth = Float.fromBits((drawScope.size shr 32).toInt()) - width
        val translateHeight = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - height
        drawScope.drawContext.transform.inset(0f, 0f, translateWidth, translateHeight)

        try {
            // Nothing is drawn for zero alpha or an empty size, but the inset is still undone.
            if (alpha > 0.0f && width > 0.0f && height > 0.0f) {
                if (usesLayer) {
                    val layerRect = rectFrom(0L, size)
                    val canvas = drawScope.drawContext.canvas
                    val layerPaint = paint ?: PaintAttributes().also { paint = it }
                    try {
                        // restore runs in finally, so an exception in onDraw cannot leave the
                        // layer unbalanced.
                        canvas.saveLayer(layerRect, layerPaint)
                        drawScope.onDraw()
                    } finally {
                        canvas.restore()
                    }
                } else {
                    drawScope.onDraw()
                }
            }
        } finally {
            // Reverses the inset so the scope is handed back unchanged.
            drawScope.drawContext.transform.inset(-0f, -0f, -translateWidth, -translateHeight)
        }
    }

    /**
     * Callback to handle [alpha] being mutated. Return true if this painter will handle its own alpha or if
     * the alpha is unsupported, otherwise return false to apply the default implementation which will draw to
     * a layer and use the `alpha` property to fade the content.
     */
    open fun onSetAlpha(alpha: Float): Boolean { return false }

    /**
     * Callback to handle [colorFilter] being mutated. Return true if this painter will handle its own color
     * filter or if the color filter is unsupported, otherwise return false to apply the default implementation
     * which will draw to a layer and use the `colorFilter` property to alter the color output of the content.
     */
    open fun onSetColorFilter(colorFilter: ColorFilterHolder?): Boolean { return false }

    /**
     * Callback invoked to change the layout direction
     */
    open fun onSetLayoutDirection(layoutDirection: LayoutDirection) {}

    /**
     * Draws the contents of the painter into the receiving [DrawScope].
     */
    abstract fun DrawScope.onDraw()
}
