package unnamed

/**
 * This class wraps a `short` that is treated as an unsigned 16-bit value.
 *
 */
class UnsignedShort
/**
 * Creates an `UnsignedShort` containing a given value.
 *
 * @param value
 * the value this `UnsignedShort` should contain.
 */
    (val value: Short) : Comparable<UnsignedShort> {

    /**
     * Compares the receiver with the argument as unsigned values.
     *
     * @param ushort
     * the argument to compare the receiver with.
     * @return 0 if the receiver is equal to the argument, > 0 if the receiver
     * is greater than the argument or < 0 if the receiver is less than
     * the argument.
     * @see Comparable
     */
    override operator fun compareTo(ushort: UnsignedShort): Int {
        // Masking with 0xffff reads the bits as 0..65535, so (-1).toShort() compares as 65535 and
        // sorts above 1.
        return (value.toInt() and 0xffff).compareTo(ushort.value.toInt() and 0xffff)
    }

    /**
     * Compares the receiver with the argument.
     *
     * @param object
     * the argument to compare the receiver with.
     * @return `true` if the receiver is equal to the argument,
     * `false` otherwise.
     */
    override fun equals(`object`: Any?): Boolean {
        return if (`object` is UnsignedShort) {
            // Comparing raw bits agrees with compareTo, because the mask maps each short to a
            // distinct value.
            value == `object`.value
        } else {
            false
        }
    }

    /**
     * Gets an hashcode for this object
     */
    override fun hashCode(): Int {
        // Hashing the raw short keeps hashCode consistent with equals.
        return value.hashCode()
    }

    /**
     * Gets a string representation for the wrapped value
     */
    override fun toString(): String {
        return UnsignedShort.toUnsignedString(value)
    }

    companion object {

        /**
         * Gets the unsigned decimal representation of [s].
         *
         * @param s
         * the short to convert to a String
         */
        @JvmStatic
        fun toUnsignedString(s: Short): String {
            // Example: the short -32768 prints as "32768", and -1 prints as "65535".
            return (s.toInt() and 0xffff).toString()
        }
    }

}
