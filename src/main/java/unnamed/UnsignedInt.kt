/*
 * Wraps an Int whose bits are read as an unsigned 32-bit value. Ordering, equality on the raw
 * bits, hashing and text all follow that reading.
 */
package unnamed

@ValueClassMarker
class UnsignedInt(val value: Int) : Comparable<UnsignedInt> {
    companion object {
        @JvmStatic
        fun toUnsignedString(v: Int): String {
            // Masking the widened value keeps the low 32 bits. For example, -1 becomes 4294967295.
            return (v.toLong() and 4294967295L).toString()
        }
    }

    /**
     * Flipping the sign bit maps unsigned order onto signed order.
     */
    override fun compareTo(other: UnsignedInt): Int {
        // For example, -1 xor MIN_VALUE gives MAX_VALUE and 1 xor MIN_VALUE gives MIN_VALUE + 1,
        // so -1 orders above 1.
        return (value xor Int.MIN_VALUE).compareTo(other.value xor Int.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        if (other is UnsignedInt) {
            if (value == other.value) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return toUnsignedString(value)
    }
}
