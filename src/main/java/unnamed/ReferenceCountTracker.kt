/*
 * Walks the collection's slots in linked order and counts how many map to each looked-up value. A
 * slot is removed once seven earlier slots share its value.
 */
package unnamed

/**
 * Keeps at most seven slots per mapped key; further slots with the same key are removed.
 */
class ReferenceCountTracker(private val keyMapper: ComposeCache) :
    ReadOnlyListener {
    private val refCounts = CountMaps.create()

    override fun dispatch(collection: ReadOnlyListener.ReadOnlyCollection) {
        val increasedEntries = refCounts
        // Counts are reset on each dispatch, so no tallies carry over from an earlier collection.
        increasedEntries.clear()
        val traverser = collection.delegate
        val map = traverser.slots
        val processed =
            traverser.links
        var index: Int = traverser.head
        // Integer.MAX_VALUE ends the chain; each link stores the next index in bits 31 through 61.
        while (index != Integer.MAX_VALUE) {
            val linkNext: Int = processed[index].shr(31).and(0x7fffffffL).toInt()
            val key = map[index]
            val obj = keyMapper.lookupValue(key)

            var recount: Int
            // For one value, slots one through seven raise its count from 0 to 7, and the eighth
            // slot is removed.
            if (increasedEntries.indexOf(obj).let { if (it >= 0) increasedEntries.values[it] else 0 } == 7) {
                collection.remove(key)
            } else {
                recount = increasedEntries.let { if (it.indexOf(obj) >= 0) it.values[it.indexOf(obj)] else 0 } + 1
                increasedEntries.put(recount, obj)
            }

            index = linkNext
        }
    }

    /**
     * Two slot ids match when the mapper returns equal values for both.
     */
    override fun matches(slotId: Any?, otherSlotId: Any?): Boolean {
        val messageDigest = this.keyMapper
        return messageDigest.lookupValue(slotId) == messageDigest.lookupValue(otherSlotId)
    }
}
