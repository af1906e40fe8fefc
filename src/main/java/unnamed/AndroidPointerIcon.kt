/*
 * Wraps a standard pointer icon type number as a pointer icon spec; equality, hash code and text
 * are all based on that number alone.
 */
package unnamed

// Describes what standard pointer icon to use
class AndroidPointerIcon constructor(
    val `type`: Int
) : PointerIconSpec {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AndroidPointerIcon

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
