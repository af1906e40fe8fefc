/*
 * Ripple settings that hold only a color, fixed at CalendarColor.UNSPECIFIED. Equality compares
 * colors through CalendarColor.areEqual, and toString renders the color through
 * CalendarColor.describe.
 */
package unnamed

class RippleConfiguration {
    /**
     * Never reassigned, so every instance carries the same color.
     */
    val color: Long = CalendarColor.UNSPECIFIED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (!CalendarColor.areEqual(color, (other as RippleConfiguration).color) || null != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = result * 31 + null.hashCode()
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=" + CalendarColor.describe(color) + ", rippleAlpha=null)"
    }
}
