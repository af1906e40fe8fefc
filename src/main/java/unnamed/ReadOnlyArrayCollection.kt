package unnamed

class ReadOnlyArrayCollection<T>(
    val values: Array<T>,
    val reuseArray: Boolean,
) : Collection<T> {
    override val size: Int get() = values.size

    override fun contains(element: T): Boolean = values.contains(element)

    /**
     * Each element is searched linearly, so the cost is elements.size × size; an empty argument
     * gives true.
     */
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { values.contains(it) }

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun iterator(): Iterator<T> = values.iterator()

    // Hands out the backing array itself only when sharing is allowed and it already is an Object[]
    fun toArray(): Array<Any?> {
        // The copy is a real Object[], so callers never write into values.
        @Suppress("UNCHECKED_CAST")
        return if (reuseArray && values.javaClass == Array<Any?>::class.java) values as Array<Any?> else java.util.Arrays.copyOf(values, values.size, Array<Any?>::class.java)
    }
}
