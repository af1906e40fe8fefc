/*
 * Sorts favourite items through chained comparators, each deferring to the one before and only
 * breaking its ties. Items sort by sortOrder ascending, with a missing order last, then by newer
 * favAt first, then by the target group's order, and finally by the target key compared as
 * unsigned UTF-8 bytes.
 */
package unnamed

object DeviceSorter {

    fun sortDevices(devices: Collection<FavItem>): List<FavItem> {
        val comparator1 = object: Comparator<FavItem> {
            override fun compare(
                p0: FavItem?,
                p1: FavItem?
            ): Int {
                // Null items or a null sortOrder count as Integer.MAX_VALUE, so an order of 2
                // sorts before a missing order.
                val v0 = compareValues(
                    p0?.sortOrder ?: Integer.MAX_VALUE,
                    p1?.sortOrder ?: Integer.MAX_VALUE
                )
                if (v0 != 0) {
                    return v0
                }
                return 0
            }
        }
        val comparator2 = object: Comparator<FavItem> {
            override fun compare(
                p0: FavItem?,
                p1: FavItem?
            ): Int {
                val a = comparator1.compare(p0, p1)
                if (a != 0) {
                    return a
                }
                // The arguments are swapped, so a larger favAt sorts first.
                return compareValues(p1!!.favAt, p0!!.favAt)
            }
        }
        val comparator3 = object: Comparator<FavItem> {
            override fun compare(
                p0: FavItem?,
                p1: FavItem?
            ): Int {
                val a = comparator2.compare(p0, p1)
                if (a != 0) {
                    return a
                }
                return compareValues(p0!!.target.group.order, p1!!.target.group.order)
            }
        }
        val comparator4 = object: Comparator<FavItem> {
            override fun compare(
                p0: FavItem?,
                p1: FavItem?
            ): Int {
                val a = comparator3.compare(p0, p1)
                if (a != 0) {
                    return a
                }
                // Unsigned UTF-8 byte order matches code point order, which can differ from
                // String.compareTo's UTF-16 order.
                return compareUtf8Bytes(p0!!.target.key(), p1!!.target.key())
            }
        }
        return devices.sortedWith(comparator4)
    }

    // Compares the UTF-8 encodings byte by byte as unsigned values, then by length
    private fun compareUtf8Bytes(first: String, second: String): Int {
        val bytes = first.toByteArray(Charsets.UTF_8)
        val otherBytes = second.toByteArray(Charsets.UTF_8)
        val min = Math.min(bytes.size, otherBytes.size)
        for (i in 0 until min) {
            // Masking with 0xff reads each byte as unsigned, so 0xC3 (195) ranks above 0x7A (122)
            // instead of below it as signed -61.
            val result = (bytes[i].toInt() and 0xff).compareTo(otherBytes[i].toInt() and 0xff)
            if (result != 0) {
                return result
            }
        }
        // When one string is a prefix of the other the shorter comes first, so "ab" sorts before
        // "abc".
        return bytes.size.compareTo(otherBytes.size)
    }
}
