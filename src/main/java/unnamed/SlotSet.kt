/*
 * Holder of four optional slot styles, with equality and hashing written out by hand over all four
 * fields.
 */
package unnamed

internal class SlotSet(
        val fill: SlotStyle? = null,
        val stroke: SlotStyle? = null,
        val text: SlotStyle? = null,
        val icon: SlotStyle? = null,
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance check.
        if (other == null || javaClass != other.javaClass) return false
        other as SlotSet
        if (fill != other.fill) return false
        if (stroke != other.stroke) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For field hashes f, s, t and i the result is ((f*31+s)*31+t)*31+i,
        // which can wrap around as an Int.
        var result = fill?.hashCode() ?: 0
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }
}
