/*
 * Presents a LongArray as a read-only Collection of UnsignedLong. Membership and hashing work on
 * the raw stored long values, and iteration uses ULongArrayIterator over the same array.
 */
package unnamed

@ApiAnnotation
class ReadOnlyULongArray (val storage: LongArray) : Collection<UnsignedLong> {
    override val size: Int get() = storage.size
    override fun isEmpty(): Boolean = size == 0
    /**
     * An element matches when its raw value equals a stored long.
     */
    override fun contains(element: UnsignedLong): Boolean = storage.contains(element.value)
    override fun containsAll(elements: Collection<UnsignedLong>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<UnsignedLong> = ULongArrayIterator(storage)
    override fun equals(other: Any?): Boolean = other is ReadOnlyULongArray && storage == other.storage
    override fun hashCode(): Int = storage.contentHashCode()
    override fun toString(): String = "ULongArray(storage=${storage.contentToString()})"
}
