/*
 * Provides a mutable view over the range offset to offset+count of an ObservableStateList. Each
 * call shifts indices by offset and forwards to the backing list. modCount is a snapshot of the
 * backing list's counter, checked before operations and refreshed after each write made through
 * this view, so changes made elsewhere cause later calls to throw. count is kept here rather than
 * read from the backing list, so every write must adjust it. retainAll works on the list's state
 * buffer directly, and iterators over the view are read-only.
 */
package unnamed

class StateSubList<T>(
    val backingList: ObservableStateList<T>,
    val offset: Int,
    end: Int
) : MutableList<T> {
    /**
     * A mismatch between this snapshot and the backing counter means the list was changed outside
     * this view.
     */
    var modCount = backingList.getSubscriberCount()
    /**
     * This is the view's size, derived from the constructor's end minus offset.
     */
    var count = end - offset

    override val size: Int
        get() = count

    fun checkForComodification() {
        if (backingList.getSubscriberCount() != modCount) throwConcurrentModification()
    }

    override fun add(element: T): Boolean {
        checkForComodification()
        // Appending inserts at the view's end inside the backing list. With offset 2 and count 3
        // it inserts at backing index 5, which shifts later backing elements.
        backingList.add(offset + count, element)
        count++
        modCount = backingList.getSubscriberCount()
        return true
    }

    override fun add(index: Int, element: T) {
        checkForComodification()
        // The view-relative index is shifted by offset before it is forwarded.
        backingList.add(offset + index, element)
        count++
        modCount = backingList.getSubscriberCount()
    }

    override fun addAll(elements: Collection<T>): Boolean = addAll(count, elements)

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        checkForComodification()
        val added = backingList.addAll(offset + index, elements)
        // Size and snapshot change only when the backing list reports a change, for example not
        // for an empty collection.
        if (added) {
            count += elements.size
            modCount = backingList.getSubscriberCount()
        }
        return added
    }

    override fun clear() {
        // An empty view returns without even the comodification check.
        if (count > 0) {
            checkForComodification()
            backingList.removeRange(offset, offset + count)
            count = 0
            modCount = backingList.getSubscriberCount()
        }
    }

    override fun contains(element: T): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<T>): Boolean {
        // An empty collection is contained trivially, so no scan is done.
        if (elements.isEmpty()) return true
        for (element in elements) {
            if (!contains(element)) return false
        }
        return true
    }

    override fun get(index: Int): T {
        checkForComodification()
        checkIndex(index, count)
        return backingList[offset + index]
    }

    override fun indexOf(element: T): Int {
        checkForComodification()
        // Scans only the view's range and returns a view-relative index. With offset 3, a match at
        // backing index 5 returns 2.
        for (i in offset..<offset + count) {
            if (element == backingList[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean = count == 0

    override fun iterator() = listIterator()

    override fun lastIndexOf(element: T): Int {
        checkForComodification()
        // Scanning backward makes the first match the last occurrence.
        for (i in offset + count - 1 downTo offset) {
            if (element == backingList[i]) {
                return i - offset
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<T> {
        checkForComodification()
        // The iterator stores the position of the element last passed, so starting at index-1
        // makes next() return the element at index.
        return StateSubListIterator(this, index - 1)
    }

    override fun remove(element: T): Boolean {
        // Only the first occurrence is removed.
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    override fun removeAt(index: Int): T {
        checkForComodification()
        val result = backingList.removeAt(offset + index)
        count--
        modCount = backingList.getSubscriberCount()
        return result
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var modified = false
        // Each call removes at most one matching occurrence per element of the argument.
        for (item in elements) {
            if (remove(item)) modified = true
        }
        return modified
    }

    /**
     * Instead of removing elements one by one, this applies retainAll to a builder copy of the
     * current buffer's range and writes the new buffer back, retrying until the write succeeds.
     */
    override fun retainAll(elements: Collection<T>): Boolean {
        checkForComodification()
        var removedCount: Int
        val backingList = backingList // Cache the backing list
        val start = offset
        val end = start + count
        val sizeBefore = backingList.size
        do {
            val oldBuffer: StateListBuffer<T>
            val oldModification: Int
            synchronized(lock) {
                // The modification stamp and the buffer are read together under the lock, so the
                // stamp matches that buffer.
                val resultRecord = currentRecord(backingList.firstStateRecord)
                oldModification = resultRecord.modification
                oldBuffer = resultRecord.buffer
            }

            val builder = oldBuffer.builder()
            val materialized = builder.subList(start, end)
            materialized.retainAll(elements)

            val newBuffer = builder.build()
            // An unchanged buffer means nothing had to be removed, so no write is attempted.
            if (newBuffer == oldBuffer) {
                break
            }
            val firstRecord = backingList.firstStateRecord
            val handle: SnapshotHandle
            val successful: Boolean
            synchronized(snapshotLock) {
                handle = currentSnapshot()
                // The update is given the stamp read above. A false result repeats the loop with a
                // freshly read record.
                successful = writableRecord(firstRecord, backingList, handle).tryUpdateState(
                    oldModification,
                    newBuffer,
                    true
                )
            }
            // The write is notified on every pass, including one whose update failed.
            notifyWrite(handle, backingList)
        } while (!successful)
        // The removed count comes from the change in backing size: a size going from 10 to 7 gives
        // 3, and count shrinks by the same amount.
        removedCount = sizeBefore - backingList.size
        if (removedCount > 0) {
            modCount = backingList.getSubscriberCount()
            count -= removedCount
        }
        return removedCount > 0
    }

    override fun set(index: Int, element: T): T {
        // Unlike add, this checks the index against the view's size before forwarding.
        checkIndex(index, count)
        checkForComodification()
        val result = backingList.set(offset + index, element)
        modCount = backingList.getSubscriberCount()
        return result
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        // The bounds are relative to this view. The nested view shares the backing list with
        // offsets added, so offset 2 with subList(1, 3) covers backing indices 3 to 5.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > count) {
            ChecksKt.throwIllegalArgument("fromIndex or toIndex are out of bounds")
        }
        checkForComodification()
        return StateSubList(backingList, offset + fromIndex, offset + toIndex)
    }
}
