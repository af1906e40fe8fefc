/*
 * Returns a brush built from the current frame index, then advances the shared counter. Repeated
 * calls therefore cycle through frames 0, 1 and 2.
 */
package unnamed

import io.github.alexzhirkevich.qrose.QrCodePainter
import kotlin.jvm.internal.Ref

class QrCodeFrameProvider(
    private val colors: QrColorScheme,
    private val margin: Float,
    private val frameCounter: Ref.IntRef,
    private val painter: QrCodePainter
) : Function0<Any> {
    override fun invoke(): Any {
        val steps = AnimationConfig.Default
        val frame = frameCounter.element
        val style = painter.l
        val config = frameConfig(frame)
        val brush = colors.brush(margin, config)
        // Wraps modulo 3, so 2 goes back to 0.
        frameCounter.element = (frameCounter.element + 1) % 3
        return brush
    }
}
