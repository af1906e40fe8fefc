/*
 * Iterates a StateSubList read-only. index is the position of the element last passed and starts
 * at -1 before the first element. next and previous read through list.get, so the sublist's
 * comodification check applies to each step. add, remove and set always throw.
 */
package unnamed

class StateSubListIterator<T>(
    private val list: StateSubList<T>,
    private var index: Int
) : MutableListIterator<T> {
    override fun add(element: T) = throw IllegalStateException(
        "Cannot modify a state list through an iterator"
    )

    /**
     * With size 3, index 2 means the last element was already returned, so hasNext is false.
     */
    override fun hasNext(): Boolean = index < list.size - 1

    override fun hasPrevious(): Boolean = index >= 0

    override fun next(): T {
        val current = index + 1
        checkIndex(current, list.size)
        index = current
        return list.get(current)
    }

    override fun nextIndex(): Int = index + 1

    override fun previous(): T {
        val current = index
        checkIndex(current, list.size)
        // previous returns the element at index and then steps back, so a following next() returns
        // that same element.
        index = current - 1
        return list.get(current)
    }

    override fun previousIndex(): Int = index

    override fun remove() = throw IllegalStateException(
        "Cannot modify a state list through an iterator"
    )

    override fun set(element: T) = throw IllegalStateException(
        "Cannot modify a state list through an iterator"
    )
}
