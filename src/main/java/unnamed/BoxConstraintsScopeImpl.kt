/*
 * Holds a density and a packed constraints value. Its max width and height are reported in density
 * units, with infinity where a side is unbounded. It builds alignment modifiers that wrap
 * AlignChildModifier. Equality and hashing combine the density with the constraints.
 */
package unnamed

import androidx.compose.ui.Modifier

class BoxConstraintsScopeImpl(
    density: MeasureDensity,
    @JvmField val constraints: Long
) : DrawerLayoutState, ResultTransformer2 {
    @JvmField
    val density: ScaleDensity = density

    /**
     * Centres the child using the true flag, whereas transform passes false with a caller-chosen
     * alignment. A new modifier is built on every read.
     */
    override val source: Modifier
        get() {
            val inspectorInfo = InspectorInfos.none
            val center = Alignments.Defaults.center
            return AlignChildModifier(center, true, inspectorInfo)
        }

    override fun transform(other: Modifier, alignment: LayoutAlignment): Modifier {
        return other.then(AlignChildModifier(alignment, false, InspectorInfos.none))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxConstraintsScopeImpl) {
            return false
        }
        // Constraints are compared through PackedConstraints.isEqual, so two scopes match only if
        // both density and constraints agree.
        return density == other.density && PackedConstraints.isEqual(constraints, other.constraints)
    }

    override fun hashCode(): Int {
        // The hash is constraints.hashCode() + 31 × density.hashCode(), which stays consistent
        // with equals because it uses the same two fields.
        return constraints.hashCode() + (density.hashCode() * 31)
    }

    override fun getConstraints(): Long {
        return constraints
    }

    override val maxWidth: Float
        get() {
            val c = constraints
            // An unbounded width becomes Float.POSITIVE_INFINITY instead of a converted pixel
            // limit. Bounded limits go through density.toDp.
            return if (PackedConstraints.hasBoundedWidth(c)) {
                density.toDp(PackedConstraints.widthLimit(c))
            } else Float.POSITIVE_INFINITY
        }

    override val maxHeight: Float
        get() {
            val c = constraints
            return if (PackedConstraints.hasBoundedHeight(c)) {
                density.toDp(PackedConstraints.heightLimit(c))
            } else Float.POSITIVE_INFINITY
        }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=${density}, constraints=${PackedConstraints.describe(constraints)})"
    }
}
