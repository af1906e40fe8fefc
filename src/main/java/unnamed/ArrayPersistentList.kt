/*
 * Immutable list backed by one flat array. Every update copies that array and returns a new list,
 * leaving this one unchanged, and each shown update keeps the flat form at 32 elements or fewer.
 * An add that would exceed 32 hands the full array to TriePersistentList as its first leaf,
 * together with a fresh 32-slot tail. Bulk adds beyond 32 go through the MutableStateList builder
 * instead.
 */
package unnamed

class ArrayPersistentList<E>(
    private val elements: Array<Any?>
) : ImmutableList2<E>(),
    ReadOnlyList3<E> {

    companion object {
        /**
         * Shared zero-element instance that filterBy and removeAt return, so empty results need no
         * new allocation.
         */
        val EMPTY = ArrayPersistentList<Any?>(emptyArray())
    }

    override val size: Int
        get() = elements.size

    override fun get(index: Int): E {
        IndexChecks.checkElementIndex(index, size)
        @Suppress("UNCHECKED_CAST")
        return elements[index] as E
    }

    override fun indexOf(element: E): Int {
        return ArrayUtils2.indexOf(element, elements)
    }

    override fun lastIndexOf(element: E): Int {
        // Scans from the end so the highest matching index wins; == lets null match null.
        for (index in elements.lastIndex downTo 0) {
            if (element == elements[index]) {
                return index
            }
        }
        return -1
    }

    override fun listIterator(index: Int): ListIterator<E> {
        IndexChecks.checkPositionIndex(index, size)
        return ArrayListIterator(elements, index, size)
    }

    override fun plusElement(element: E): ImmutableList2<E> {
        // Example: 31 elements become a flat 32-element list, but adding to 32 yields a 33-element
        // trie whose tail holds only the new element.
        if (elements.size < 32) {
            val newElements = elements.copyOf(elements.size + 1)
            newElements[elements.size] = element
            return ArrayPersistentList(newElements)
        } else {
            val newTail = arrayOfNulls<Any?>(32)
            newTail[0] = element
            return TriePersistentList(elements, newTail, elements.size + 1, 0)
        }
    }

    override fun insertAt(index: Int, element: E): ImmutableList2<E> {
        IndexChecks.checkPositionIndex(index, elements.size)
        // Inserting at the end is just an append, so it reuses plusElement's 32-element boundary.
        if (index == elements.size) {
            return plusElement(element)
        }

        if (elements.size < 32) {
            // The buffer can accommodate all elements in a single leaf
            val newElements = arrayOfNulls<Any?>(elements.size + 1)
            ArrayUtils.copyRangeWithDefaults(0, index, 6, elements, newElements)
            ArrayUtils.copyRange(index + 1, index, elements.size, elements, newElements)
            newElements[index] = element
            return ArrayPersistentList(newElements)
        }

        val newElements = elements.copyOf()
        // Shifts elements[index..size-2] up one slot and drops the last element, which the new
        // single-element tail carries instead.
        ArrayUtils.copyRange(index + 1, index, elements.size - 1, elements, newElements)
        newElements[index] = element

        // The buffer is full: its last element moves into a new tail
        val tail = elements[31]
        val singleElementTail = arrayOfNulls<Any?>(32)
        singleElementTail[0] = tail
        return TriePersistentList(newElements, singleElementTail, elements.size + 1, 0)
    }

    override fun plusAll(collection: Collection<E>): ImmutableList2<E> {
        // Example: 30 + 2 stays flat at exactly 32 elements, while 30 + 3 goes through the
        // builder.
        if (elements.size + collection.size <= 32) {
            val newElements = elements.copyOf(elements.size + collection.size)
            var index = elements.size
            collection.forEach {
                newElements[index++] = it
            }
            return ArrayPersistentList(newElements)
        } else {
            val persistentVector = createBuilder()
            persistentVector.addAll(collection)
            return persistentVector.build()
        }
    }

    override fun createBuilder(): MutableStateList<E> {
        return MutableStateList(this, null, elements, 0)
    }

    override fun filterBy(predicate: ElementFilter): ImmutableList2<E> {
        var filteredOutCount = 0
        var newSize = elements.size
        var result: Array<Any?> = elements

        // A true predicate result means the element is removed, and newSize doubles as the write
        // position once copying starts. For example, filtering b out of [a,b,c] starts the copy at
        // index 1, writes c into slot 1 and yields [a,c].
        elements.forEachIndexed { index, element ->
            if (predicate.invoke(element) as Boolean) {
                // First element to be removed: start writing kept elements into a copy
                if (filteredOutCount == 0) {
                    result = elements.copyOf()
                    // Serves only as a started flag; later removals do not increment it.
                    filteredOutCount = 1
                    newSize = index
                }
            } else if (filteredOutCount != 0) {
                // Shift the kept element down over the removed ones
                result[newSize++] = element
            }
        }

        return when (newSize) {
            elements.size -> {
                // Nothing was filtered out
                this
            }

            0 -> {
                // Everything was filtered out
                @Suppress("UNCHECKED_CAST")
                ArrayPersistentList.EMPTY as ImmutableList2<E>
            }

            else -> {
                // Trims the working copy, whose slots from newSize onward still hold stale
                // elements.
                ArrayPersistentList(ArrayUtils.copyOfRange(result, 0, newSize))
            }
        }
    }

    override fun removeAt(index: Int): ImmutableList2<E> {
        IndexChecks.checkElementIndex(index, elements.size)
        if (elements.size == 1) {
            @Suppress("UNCHECKED_CAST")
            return ArrayPersistentList.EMPTY as ImmutableList2<E>
        }

        // Truncating keeps the prefix before index, and the copy then shifts every later element
        // down one slot. For example, removing index 1 from [a,b,c] gives [a,c].
        val newArray = elements.copyOf(elements.size - 1)
        ArrayUtils.copyRange(index, index + 1, elements.size, this.elements, newArray)

        return ArrayPersistentList(newArray)
    }

    override fun replaceAt(index: Int, element: E): ImmutableList2<E> {
        IndexChecks.checkElementIndex(index, size)

        // Copies at the same size so the original list keeps its old value at index.
        val expandedBuffer = elements.copyOf(elements.size)
        expandedBuffer[index] = element

        return ArrayPersistentList(expandedBuffer)
    }
}
