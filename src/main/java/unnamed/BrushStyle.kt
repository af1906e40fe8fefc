/*
 * Pairs a ShaderBrush with an alpha as a BrushSpec that compares by both fields and reports an
 * unspecified default size.
 */
package unnamed

class BrushStyle(
    override val brush: ShaderBrush,
    override val alpha: Float,
) : BrushSpec {
    override val defaultSize: Long
        get() = Size.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (brush != other.brush) return false
        // Float compareTo counts NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // alpha.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
