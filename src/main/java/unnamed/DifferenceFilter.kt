/*
 * Subtracts the second DelegateValue's result from the first's for each of the four measures. Both
 * sides always get the same density and layout direction.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * [first] 减去 [second] 的结果，各项不小于 0。
 */
data class DifferenceFilter(
    val first: DelegateValue,
    val second: DelegateValue
) : DelegateValue {
    override fun differenceWithContext(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        // Clamping keeps the result non-negative when second is larger. For example, 4 - 10 yields
        // 0 rather than -6.
        return (first.differenceWithContext(
            density,
            layoutDirection
        ) - second.differenceWithContext(density, layoutDirection)).coerceAtLeast(0)
    }

    override fun differenceBasic(density: Density) =
        (first.differenceBasic(density) - second.differenceBasic(density)).coerceAtLeast(0)

    override fun differenceCount(density: Density) =
        (first.differenceCount(density) - second.differenceCount(density)).coerceAtLeast(0)

    override fun differenceWithContextAlt(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        return (first.differenceWithContextAlt(
            density,
            layoutDirection
        ) - second.differenceWithContextAlt(density, layoutDirection)).coerceAtLeast(0)
    }

    /**
     * Nested filters print recursively, so a difference of differences reads as ((a - b) - c).
     */
    override fun toString() = "($first - $second)"
}
