/*
 * Wraps a Long read as unsigned. Comparing with the sign bit flipped makes -1, which is 2^64-1,
 * sort above Long.MAX_VALUE.
 */
package unnamed

@ApiAnnotation
class UnsignedLong(val value: Long) : Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong) =
        (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    override fun equals(other: Any?) = other is UnsignedLong && value == other.value

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toULong().toString()
}
