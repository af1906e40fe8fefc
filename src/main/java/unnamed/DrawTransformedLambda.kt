/*
 * Draw callback that renders the referenced image at the rectangle's top-left corner, with an
 * optional color filter.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DrawTransformedLambda(
    private val offset: FloatRect,
    private val paintRef: Ref.ObjectRef<Image>,
    private val size: Long,
    style: TintColorFilter?
) : (Dismissable) -> Unit {
    private val style: ColorFilterHolder? = style

    override fun invoke(drawWithContent: Dismissable) {
        drawWithContent.dismiss()
        val drawX = offset.left
        val drawY = offset.top
        // Moving the canvas lets the image draw at offset zero.
        drawWithContent.drawContext.canvas.translate(drawX, drawY)
        try {
            DrawScopeDefaults.drawImage(
                drawWithContent,
                paintRef.element,
                0L,
                size,
                0L,
                0L,
                0.0f,
                null,
                style,
                0,
                0,
                890
            )
        } finally {
            // Undone in finally so that later drawing on the shared canvas keeps its original
            // origin even if drawing throws.
            drawWithContent.drawContext.canvas.translate(-drawX, -drawY)
        }
    }
}
