/*
 * Lets a ValueCache hold several values per key. A key maps either to one value or, once a second
 * distinct value arrives, to a ValueSet of them. putValue adds a value. removeValue takes one
 * value off one key, and removeValueFromAll takes a value off every key. Both removal helpers drop
 * a key when nothing is left under it.
 */
package unnamed

object ScatterMapOps {

    @JvmStatic
    fun putValue(map: ValueCache<Any, Any>, key: Any, value: Any) {
        // A negative index means the key is absent, and its bitwise inverse is the slot to fill,
        // so -6 means slot 5.
        val index = map.findKeyIndex(key)
        val existing = if (index < 0) null else map.values[index]
        var newValue = value
        if (existing != null) {
            if (existing is ValueSet<*>) {
                @Suppress("UNCHECKED_CAST")
                (existing as ValueSet<Any>).add(value)
                newValue = existing
            } else if (existing !== value) {
                val set = ValueSet<Any>()
                set.add(existing)
                set.add(value)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (index < 0) {
            val i = index.inv()
            map.keys[i] = key
            map.values[i] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    @JvmStatic
    fun removeValue(map: ValueCache<Any?, Any?>, key: Any, value: Any): Boolean {
        // A key with no value reports false without changing the map.
        val existing = map.get(key) ?: return false

        if (existing is ValueSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = existing as ValueSet<Any>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) {
                map.remove(key)
            }
            return removed
        } else {
            // A single value is matched here by equality, unlike the identity test in putValue.
            if (existing == value) {
                map.remove(key)
                return true
            }
            return false
        }
    }


    @JvmStatic
    fun removeValueFromAll(map: ValueCache<Any?, Any?>, value: Any) {
        val currentMetadata = map.metadata
        // Metadata words are scanned from index 0 to lastIndex, and an array of fewer than two
        // words returns at once.
        val lastIndex = currentMetadata.size - 2
        if (lastIndex < 0) {
            return
        }

        var index = 0
        while (true) {
            var slotMetadata = currentMetadata[index]
            // Words that fail this mask test are skipped without visiting their slots.
            if (slotMetadata.inv() shl 7 and slotMetadata and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                var bitOffset = 8
                // For every word but the last, bitOffset stays 8. At index == lastIndex, (0).inv()
                // ushr 31 is 1, so only 7 slots of the last word are visited.
                val shiftAmount = index - lastIndex
                val maskedShift = shiftAmount.inv() ushr 31
                bitOffset -= maskedShift
                var i = 0
                while (i < bitOffset) {
                    // Only slots whose current low metadata byte is below 128 are checked, and
                    // each byte is shifted off in turn.
                    if ((slotMetadata and 0xFFL) < 128L) {
                        // Example: word 2, slot 3 gives entry index 19.
                        val entryIndex = (index shl 3) + i
                        val entryValue = map.values[entryIndex]
                        val shouldRemove = if (entryValue is ValueSet<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val valueSet = entryValue as ValueSet<Any>
                            valueSet.remove(value)
                            valueSet.isEmpty()
                        } else {
                            // A single value is removed only when it is the very same object as
                            // value.
                            entryValue === value
                        }
                        if (shouldRemove) {
                            map.removeAt(entryIndex)
                        }
                    }
                    slotMetadata = slotMetadata shr 8
                    i++
                }
                // Visiting fewer than 8 slots means the last word was just scanned, so the walk
                // ends.
                if (bitOffset != 8) {
                    return
                }
            }
            if (index == lastIndex) {
                return
            }
            index++
        }
    }

}
