/*
 * Creates a new PathMeasureHolder wrapping a fresh PathMeasure on every call.
 */
package unnamed

import android.graphics.PathMeasure

object PathMeasureFactory : () -> PathMeasureHolder {
    override fun invoke(): PathMeasureHolder {
        return PathMeasureHolder(PathMeasure())
    }
}
