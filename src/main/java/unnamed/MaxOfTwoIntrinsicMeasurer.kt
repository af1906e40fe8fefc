/*
 * Combines two intrinsic measurers so that each of the four intrinsic queries (min and max width
 * and height) returns the larger of the two results, letting a layout sized this way fit both.
 * Equality and hashing compare the pair in order, and toString shows it as a union.
 */
package unnamed

import androidx.compose.ui.unit.Density

class MaxOfTwoIntrinsicMeasurer(val first: DelegateValue, val second: DelegateValue) : DelegateValue {

    override fun minIntrinsicWidth(density: Density, layoutDirection: DirectionValue): Int {
        return maxOf(
            this.first.minIntrinsicWidth(density, layoutDirection),
            this.second.minIntrinsicWidth(density, layoutDirection)
        )
    }

    override fun minIntrinsicHeight(density: Density): Int {
        // For example, heights of 10 from first and 24 from second give 24.
        return maxOf(first.minIntrinsicHeight(density), second.minIntrinsicHeight(density))
    }

    override fun maxIntrinsicHeight(density: Density): Int {
        return maxOf(first.maxIntrinsicHeight(density), second.maxIntrinsicHeight(density))
    }

    override fun maxIntrinsicWidth(density: Density, layoutDirection: DirectionValue): Int {
        return maxOf(
            first.maxIntrinsicWidth(density, layoutDirection),
            second.maxIntrinsicWidth(density, layoutDirection)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MaxOfTwoIntrinsicMeasurer) {
            return false
        }
        val measurer: MaxOfTwoIntrinsicMeasurer = other
        return measurer.first == first && measurer.second == second
    }

    override fun hashCode(): Int {
        // Swapping first and second usually changes the hash, in line with equals, which treats
        // (a, b) and (b, a) as different.
        return first.hashCode() + (second.hashCode() * 31)
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }


}
