package unnamed

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/** Swings back and forth, fading out, and ends where it started (0 at the end). */
class ShakeInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (sin(input * 4 * 2 * PI) * (1 - input)).toFloat()
}
