/*
 * Wraps a Byte and compares and prints it as a value from 0 to 255, so the byte -1 reads as 255
 * and sorts above 1.
 */
package unnamed

@JvmInline
value class UnsignedByte(private val data: Byte) : Comparable<UnsignedByte> {

    override fun compareTo(other: UnsignedByte): Int = (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun toString(): String = (data.toInt() and 0xFF).toString()


}
