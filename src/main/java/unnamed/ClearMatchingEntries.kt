/*
 * Callback on a compose host that, when the update's hash equals the selector and its keys are
 * this table, removes every table entry whose stored int differs from the selector, unlinking each
 * such key from the host's maps.
 */
package unnamed

class ClearMatchingEntries(
    val key: ScopeUpdate,
    val selector: Int,
    val value: ObjectIntTable<Any>
): (ComposeHost) -> Unit {
    override fun invoke(w: ComposeHost) {
        if (key.hash != selector) return
        val keys = key.keys
        if (keys == this@ClearMatchingEntries.value && w is ComposeHostState) {
            val metadata = this@ClearMatchingEntries.value.control
            // Each metadata word holds eight control bytes; groups 0 to count are scanned, and a
            // negative count means nothing to visit.
            val count = metadata.size - 2
            if (count < 0) return
            var range = 0
            while (true) {
                var l = metadata[range]
                // Skip groups of eight slots that hold no entries.
                if ((((l.inv() shl 7) and l) and -9187201950435737472L) != -9187201950435737472L) {
                    // Eight slots per group except the final one: when range equals count the
                    // expression gives 8 - 1 = 7, otherwise 8.
                    val shouldCopy = 8 - ((range - count).inv() ushr 31)
                    for (k in 0..<shouldCopy) {
                        // A control byte below 128 marks an occupied slot.
                        if ((l and 0xFFL) < 128L) {
                            val index = (range shl 3) + k
                            val key = this@ClearMatchingEntries.value.keyArray[index]
                            // Entries whose stored int equals the selector are kept.
                            val hadValue = this@ClearMatchingEntries.value.valueArray[index] != selector
                            if (hadValue) {
                                val value = w.valueMap
                                ScatterMapOps.removeValue(value, key, this@ClearMatchingEntries.key)
                                if (key is ScopeKey<*>) {
                                    if (!value.contains(key)) {
                                        // The key leaves the index only once no value remains for
                                        // it in the value map.
                                        ScatterMapOps.removeValueFromAll(w.keyIndex, key as ScopeKey<Any>)
                                    }
                                    val valueCache = this@ClearMatchingEntries.key.valueCache
                                    if (valueCache != null) {
                                        valueCache.remove(key)
                                    }
                                }
                            }
                            if (hadValue) {
                                this@ClearMatchingEntries.value.removeAt(index)
                            }
                        }
                        l = l shr 8
                    }
                    if (shouldCopy != 8) break
                }
                if (range == count) {
                    break
                }
                range++
            }
        }
    }
}
