/*
 * At construction, maps each item's key to its list index, size and an offset equal to the sum of
 * the earlier sizes. resizeItem changes one entry's size and scans the map's raw slot groups to
 * move later offsets by the difference.
 */
package unnamed

/** Maps item keys to their index, offset and size in the layout. */
class LazyLayoutIndexMap(
    val startIndex: Int,
    val entries: ArrayList<LazyLayoutItem>
) {
    var cursor = 0
    val positions = ArrayList<Any?>()
    val indexMap = SparseArray2<LazyLayoutEntry>().apply {
        // A negative start index fails before any entry is added.
        if (startIndex < 0) ChecksKt.fail("Invalid start index")
        var offset = 0
        for (i in 0 until entries.size) {
            val listItem = entries[i]
            put(listItem.key, LazyLayoutEntry(i, offset, listItem.size))
            offset += listItem.size
        }
    }
    val lazyPositions = LazyValue3(IndexMapLazyInit(this))

    fun resizeItem(itemIndex: Int, size: Int): Boolean {
        // An unknown index returns false and changes nothing.
        val currentMapping = indexMap.get(itemIndex) ?: return false
        val offset = currentMapping.offset
        val beforeSize = currentMapping.size
        val delta = size - beforeSize
        currentMapping.size = size
        if (delta != 0) {
            // Shift every other entry placed at or after the resized one
            val values = indexMap.values
            val metadata = indexMap.metadata
            // The last metadata word is not scanned, so lastIndex is the final group visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip groups without occupied slots
                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Groups before lastIndex have 8 slots. At i == lastIndex the inverted
                        // zero is -1, its top bit gives 1, and the group has 7 slots.
                        val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until groupSize) {
                            if ((slot and 0xffL) < 128L) {
                                val value = values[(i shl 3) + j] as LazyLayoutEntry
                                // With sizes 10, 20 and 30, resizing the middle item to 25 moves
                                // the offset-30 entry to 35, and the offset-0 entry stays.
                                if (value.offset >= offset && value != currentMapping) {
                                    val newOffset = value.offset + delta
                                    // A shift that would go negative leaves that offset unchanged.
                                    if (newOffset >= 0) {
                                        value.offset = newOffset
                                    }
                                }
                            }
                            slot = slot shr 8
                        }
                        if (groupSize != 8) return true
                    }
                    if (i == lastIndex) return true
                    i++
                }
            }
        }
        return true
    }
}
