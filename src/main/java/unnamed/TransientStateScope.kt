/*
 * Runs a drawing block through a reusable DrawScope holder while lending it another DrawScope's
 * density, layout direction, canvas, size and graphics layer. The target is cast to DrawScope, so
 * any other argument throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TransientStateScope(
    private val holder: DrawScope,
    private val block: (DrawScope) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        val scope = target as DrawScope
        val density = scope.drawContext.density
        val layoutDirection = scope.drawContext.layoutDirection
        val canvas = scope.drawContext.canvas
        val size = scope.drawContext.size
        val graphicsLayer = scope.drawContext.graphicsLayer

        val prevDensity = holder.drawContext.density
        val prevLayoutDirection = holder.drawContext.layoutDirection
        val prevCanvas = holder.drawContext.canvas
        val prevSize = holder.drawContext.size
        val prevGraphicsLayer = holder.drawContext.graphicsLayer

        // Point the holder at the target's drawing state for the duration of the block
        holder.drawContext.apply {
            this.density = density
            this.layoutDirection = layoutDirection
            this.canvas = canvas
            this.size = size
            this.graphicsLayer = graphicsLayer
        }
        canvas.save()
        try {
            block.invoke(holder)
        } finally {
            canvas.restore()
            holder.drawContext.apply {
                this.density = prevDensity
                this.layoutDirection = prevLayoutDirection
                this.canvas = prevCanvas
                this.size = prevSize
                this.graphicsLayer = prevGraphicsLayer
            }
        }
    }
}
