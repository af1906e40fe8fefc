/*
 * A view over a range of another ReadOnlyList3 that adds the start offset to each index.
 */
package unnamed

interface ReadOnlyList3<out E> : List<E> {
    class SubList<out E>(
        private val list: ReadOnlyList3<E>,
        private val fromIndex: Int,
        toIndex: Int
    ) : AbstractReadOnlyList<E>(), ReadOnlyList3<E> {
        private val toIndex: Int

        init {
            qzg.c(fromIndex, toIndex, list.size)
            // Holds the length, not the end: from 2 and to 5 give size 3, and get(0) reads
            // list[2].
            this.toIndex = toIndex - fromIndex
        }

        override val size: Int
            get() = toIndex

        override fun get(index: Int): E {
            qzg.a(index, toIndex)
            return list[index + fromIndex]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            qzg.c(fromIndex, toIndex, this.toIndex)
            // Offsets are summed onto the base list, so nested views never chain.
            return SubList(list, fromIndex + this.fromIndex, toIndex + this.fromIndex)
        }
    }
}
