/*
 * Tests a value taken from target's packed center against range's left and right edges.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.geometry.Offset

class SameRangeLambda:
    Function2<FloatRect, FloatRect, Boolean>,
    Lambda<Boolean>(2) {
    override fun invoke(range: FloatRect, target: FloatRect): Boolean = run {
		val left = range.left;
        val right = range.right;
        val x = Offset.f(target.centerPacked());
		// Half-open: with left 0 and right 10, 0 passes and 10 fails.
		x >= left && x < right;
    }

    companion object {
        val instance: SameRangeLambda = SameRangeLambda()

    }
}
