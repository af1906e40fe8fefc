/*
 * Produces one frame per call from the shared draw state, using the rotation index held in an
 * IntRef that the caller also holds, then returns the drawing target. When the painter's flag is
 * set, an extra rotation chosen from the index is applied between two pivot steps built from half
 * the size. The index advances afterwards, so successive calls cycle through its values.
 */
package unnamed

import io.github.alexzhirkevich.qrose.QrCodePainter
import kotlin.jvm.internal.Ref

internal class QrRotatingFrameProducer(
	private val drawState: l7q,
	private val rotation: Ref.IntRef,
	private val painter: QrCodePainter,
	private val size: Float
) : () -> Any {

	override fun invoke(): Any {
        val degrees = rotation.element
        val scaleFactor = painter.l
        val rotationMatrix = p7q.a(degrees)
        val target = drawState.a
        val factory = drawState.b
        val scope = drawState.c
        target.f()
        target.k(1)
        factory.a(target, scope, rotationMatrix)
        if (scaleFactor.a.f) {
            val decenterDegrees = when (rotation.element) {
                0 -> 0f
                1 -> -90f
                2 -> 90f
                else -> 180f
            }
            val halfSize = size / 2
            // Both halves hold the float bits of halfSize; xor with the sign bits negates both.
            val pivot = (halfSize.toRawBits().toLong() shl 32) or (halfSize.toRawBits().toLong() and 0xFFFFFFFFL)
            target.g(pivot xor -0x7FFFFFFF80000000L)
            val matrix = sfl.a()
            sfl.f(matrix, decenterDegrees)
            target.b(matrix)
            target.g(pivot)
        }
        // Wraps back to 0 after 2: (2 + 1) % 3 = 0, so the next call starts the cycle over.
        rotation.element = (rotation.element + 1) % 3
        return target
	}
}
