package unnamed

/**
 * An [eav] that dedups repeating blocks of stack frames. A repeated block is kept for up to 10
 * consecutive iterations; the trace is returned unchanged if nothing was removed.
 */
class StackTraceDeduplicator : eav {
    override fun a(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the last index where it was seen.
        val indexMap = HashMap<StackTraceElement, Int>()
        val filteredArray = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var count = 0
        var iterations = 1
        var index = 0
        while (index < stackTrace.size) {
            val elem = stackTrace[index]
            var lastIndex = index

            var prevIndex: Int?
            var duplicate = false
            // A frame seen before at prevIndex is a duplicate only if the block prevIndex..index-1
            // repeats starting at index and fits in the trace.
            if (indexMap[elem].also { prevIndex = it } != null) {
                val prevLen = index - prevIndex!!
                if (index + prevLen <= stackTrace.size) {
                    duplicate = true
                    for (i in 0 until prevLen) {
                        if (stackTrace[prevIndex!! + i] != stackTrace[index + i]) {
                            duplicate = false
                            break
                        }
                    }
                }
                // Example: A B A B A B keeps the first A B and up to nine repeats. Later repeats
                // of the same block are skipped, though the index still advances past them.
                if (duplicate) {
                    val retain = index - prevIndex!!
                    if (iterations < 10) {
                        System.arraycopy(stackTrace, index, filteredArray, count, retain)
                        count += retain
                        ++iterations
                    }
                    // The whole repeated block is stepped over, so only its first frame's index is
                    // stored in indexMap.
                    lastIndex = index + retain - 1
                }
            }
            if (!duplicate) {
                filteredArray[count++] = stackTrace[index]
                iterations = 1
            }
            indexMap[elem] = index
            index = lastIndex + 1
        }

        val retArray = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(filteredArray, 0, retArray, 0, count)
        @Suppress("UNCHECKED_CAST")
        return if (count < stackTrace.size) retArray.requireNoNulls() else stackTrace
    }

    companion object {
        /**
         * Returns [index] unless [key] is set and no longer found at [index] in [itemProvider];
         * then the position of [key] in [itemProvider] is returned, if it has one.
         */
        @JvmStatic
        fun resolveIndex(index: Int, itemProvider: g5k, key: Any?): Int {
            // A null key or an empty provider keeps index, even if it is out of range. A key that
            // is not found also keeps index.
            if (key != null && itemProvider.a() != 0 &&
                (index >= itemProvider.a() || key != itemProvider.h(index))
            ) {
                val found = itemProvider.c(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }
    }

}
