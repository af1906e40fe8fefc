package unnamed

/** Binary min-heap of [AsyncTimeout]s ordered by [AsyncTimeout.timeoutAt], stored from index 1. */
class TimerHeap {
    /**
     * Moves qc up from pos, shifting later parents down, until its parent is no later. Then it
     * stores qc and records its queueIndex.
     */
    fun siftUp(pos2: Int, qc: AsyncTimeout) {
        var pos = pos2
        var parentPos: Int
        var p: AsyncTimeout
        while (true) {
            parentPos = pos shr 1
            if (parentPos == 0) break
            p = heap[parentPos]!!
            // Comparing a difference rather than the raw values keeps the order right across Long
            // wraparound, if deadlines lie within half the Long range.
            if (qc.timeoutAt - p.timeoutAt >= 0) break // The parent is closer than qc. Finished!
            p.queueIndex = pos
            heap[pos] = p
            pos = parentPos
        }
        heap[pos] = qc
        qc.queueIndex = pos
    }

    var size = 0
    lateinit var heap: Array<AsyncTimeout?>
    /**
     * Fills qc's slot with the last entry, then restores heap order by sifting down or up.
     */
    fun remove(qc: AsyncTimeout) {
        val pos = qc.queueIndex
        // A queueIndex of -1 marks an entry that is not in the heap.
        require(pos != -1) // qc must be in the heap
        val lastPosition = size
        val lastEntry = heap[lastPosition]!!

        // If qc is the last entry, no more work needed.
        qc.queueIndex = -1
        heap[lastPosition] = null
        size = lastPosition - 1
        if (qc === lastEntry) return

        val compareDelta = lastEntry.timeoutAt - qc.timeoutAt
        // With equal deadlines the last entry can take the slot without sifting.
        if (compareDelta == 0L) {
            heap[pos] = lastEntry
            lastEntry.queueIndex = pos
            return
        }

        // If the lastEntry is later than qc, sift down.
        if (compareDelta > 0) {
            var leftPos = pos
            while (true) {
                val left = leftPos shl 1
                val right = left + 1
                var newEntry: AsyncTimeout
                if (right <= size) {
                    newEntry = heap[left]!!
                    val rightEntry = heap[right]!!
                    // On a tie the right child is chosen.
                    if (newEntry.timeoutAt - rightEntry.timeoutAt >= 0) {
                        newEntry = rightEntry
                    }
                } else if (left <= size) {
                    newEntry = heap[left]!!
                } else {
                    break
                }
                if (newEntry.timeoutAt - lastEntry.timeoutAt >= 0) break // lastEntry is not later than the child. Finished!
                val newPos = newEntry.queueIndex
                newEntry.queueIndex = leftPos
                heap[leftPos] = newEntry
                leftPos = newPos
            }
            heap[leftPos] = lastEntry
            lastEntry.queueIndex = leftPos
            return
        }

        // If the removed qc is later than lastEntry, sift up.
        siftUp(pos, lastEntry)
    }
}
