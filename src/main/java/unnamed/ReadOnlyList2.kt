/*
 * A read-only List over list: size and get pass straight through once IndexChecker has checked the
 * index, while each iterator is a ReadOnlyListIterator that walks list from its end.
 */
package unnamed

class ReadOnlyList2<T>(
    val list: List<T>,
) : AbstractReadOnlyList<T>() {
    override val size: Int
        get() = list.size

    override fun get(index: Int): T {
        return list[IndexChecker.checkElementIndex(index, this)]
    }

    override fun iterator(): Iterator<T> {
        // Starts at reversed position 0, so with list [a, b, c] the first next() yields c.
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(): ListIterator<T> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<T> {
        return ReadOnlyListIterator(this, index)
    }
}
