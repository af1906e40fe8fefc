/*
 * Presents a backing MutableList in reverse order, so reads, writes, inserts and removals go
 * through reversed index mappings onto the same list. Element access uses reversedElementIndex,
 * while insertion positions and iterator start points use reversedPositionIndex. The private
 * iterator walks a backing ListIterator in the opposite direction.
 */
package unnamed

// Mutable view of the backing list in reverse order.
class ReversedList<T>(private val items: MutableList<T>) : ComputedList<T>(0) {
    override fun listIterator(i: Int): MutableListIterator<T> {
        return ReversedListIterator(this, i)
    }

    override fun add(i: Int, t: T) {
        // Insertion maps the index with the position variant rather than the element variant used
        // by get and set.
        val index = reversedPositionIndex(i, this)
        items.add(index, t)
    }

    override fun getSize(): Int {
        return items.size
    }

    override fun clear() {
        items.clear()
    }

    override fun get(i: Int): T {
        val index = reversedElementIndex(i, this)
        return items[index]
    }

    override fun iterator(): MutableIterator<T> {
        return ReversedListIterator(this, 0)
    }

    override fun getItem(i: Int): T {
        val index = reversedElementIndex(i, this)
        // Removes the element from the backing list and returns it, so the size shrinks by one.
        return items.removeAt(index)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ReversedListIterator(this, 0)
    }

    override fun set(i: Int, t: T): T {
        val index = reversedElementIndex(i, this)
        return items.set(index, t)
    }

    private class ReversedListIterator<T>(
        private val owner: ReversedList<T>,
        i: Int
    ) : MutableListIterator<T> {
        /**
         * Backing iterator that is moved in the direction opposite to each call on this iterator.
         */
        private val inner: MutableListIterator<T>

        init {
            val checkedIndex = reversedPositionIndex(i, this.owner)
            val listIterator = owner.items.listIterator(checkedIndex)
            this.inner = listIterator
        }

        override fun add(element: T) {
            // The backing add leaves its cursor after the new element, and previous() steps back
            // over it, so the next forward call returns the element that would have come next
            // before the insert.
            inner.add(element)
            inner.previous()
        }

        override fun hasNext(): Boolean {
            return inner.hasPrevious()
        }

        override fun hasPrevious(): Boolean {
            return inner.hasNext()
        }

        override fun next(): T {
            return inner.previous()
        }

        override fun nextIndex(): Int {
            val index = inner.previousIndex()
            // For example, with size 5 and the backing cursor at the end, previousIndex is 4, so
            // this returns 5 - 5 = 0.
            return owner.size - (index + 1)
        }

        override fun previous(): T {
            return inner.next()
        }

        override fun previousIndex(): Int {
            val index = inner.nextIndex()
            return owner.size - (index + 1)
        }

        override fun remove() {
            inner.remove()
        }

        override fun set(element: T) {
            inner.set(element)
        }
    }
}
