/*
 * Ripple settings with a fixed unspecified color; equality compares colors by value through
 * CalendarColor, and the hash adds a zero alpha term.
 */
package unnamed

class RippleConfig {
    val color = CalendarColor.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfig) return false
        // Colors are compared by value, not by identity.
        if (!CalendarColor.equalsValue(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // rippleAlpha is always null and contributes 0
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=${CalendarColor.describe(color)}, rippleAlpha=null)"
    }
}
