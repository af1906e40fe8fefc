/*
 * Holds window bounds with a density and compares them by value: equal bounds and density mean
 * equal instances with equal hashes.
 */
package unnamed

import android.graphics.Rect

class WindowMetrics(
    val bounds: Bounds,
    val density: Float,
) {
    /**
     * Lets callers pass an android Rect, which is wrapped in Bounds.
     */
    constructor(bounds: Rect, density: Float) : this(Bounds(bounds), density)

    /**
     * Builds a new Rect on each call, so changing it leaves these bounds unchanged.
     */
    fun toRect(): Rect {
        return Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WindowMetrics) return false

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$bounds, density=$density)"
    }
}
