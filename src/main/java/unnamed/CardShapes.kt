/*
 * Immutable set of small, medium and large shapes, defaulting to 4, 4 and 0 dp; withMedium copies
 * with only medium changed.
 */
package unnamed

import androidx.compose.ui.unit.dp

data class CardShapes(
    val small: RoundedShape = RoundedShape(4.dp),
    val medium: RoundedShape = RoundedShape(4.dp),
    val large: RoundedShape = RoundedShape(0.dp)
) {
    fun withMedium(medium: RoundedShape) = copy(medium = medium)

    override fun toString(): String = "Shapes(small=$small, medium=$medium, large=$large)"
}
