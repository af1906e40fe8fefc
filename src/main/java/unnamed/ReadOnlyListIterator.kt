/*
 * Walks owner.list backwards by mirroring a forward ListIterator: next and previous swap roles
 * with the delegate's. Indices are flipped as size - 1 - i, and position index starts the delegate
 * at size - index.
 */
package unnamed

class ReadOnlyListIterator<T>(
    private val owner: ReadOnlyList2<T>,
    index: Int,
) : ListIterator<T> {
    private val delegate: ListIterator<T> =
        owner.list.listIterator(owner.size - IndexChecker.checkPositionIndex(index, owner))

    override fun hasNext(): Boolean {
        return delegate.hasPrevious()
    }

    override fun hasPrevious(): Boolean {
        return delegate.hasNext()
    }

    override fun next(): T {
        return delegate.previous()
    }

    /**
     * At the start with size 3 the delegate's previousIndex is 2, so this gives 3 - 1 - 2 = 0.
     */
    override fun nextIndex(): Int {
        val previousIndex = delegate.previousIndex()
        return owner.size - 1 - previousIndex
    }

    override fun previous(): T {
        return delegate.next()
    }

    override fun previousIndex(): Int {
        val nextIndex = delegate.nextIndex()
        return owner.size - 1 - nextIndex
    }
}
