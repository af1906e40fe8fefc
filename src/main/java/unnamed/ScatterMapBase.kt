/*
 * Provides the read operations of an open-addressing hash map in which each slot is described by
 * one metadata byte, packed eight to a Long, while keys and values sit in parallel arrays at the
 * same slot index. A byte with its top bit clear marks a used slot and holds seven bits of the
 * key's hash. Lookups test eight slots at once with bitwise arithmetic. containsValue, equals,
 * hashCode and toString walk the metadata one Long at a time and visit only used slots. Nothing
 * here writes the fields, so the arrays and size must be kept consistent by other code.
 */
package unnamed

@Suppress("unused")
abstract class ScatterMapBase<K, V> {
    /**
     * Slot i is byte i mod 8 of metadata[i / 8], counting from the low byte; findKeyIndex also
     * reads metadata[slotIndex + 1], so the array must reach one Long past any group it probes.
     */
    var metadata: LongArray = LongArray(0)

    /**
     * Indexed by slot number; an entry's key and value share the same index in keys and values.
     */
    var keys: Array<Any?> = arrayOf<Any?>()

    var values: Array<Any?> = arrayOf<Any?>()

    /**
     * Every probe position is reduced with and capacityMask, so no computed index exceeds it.
     */
    var capacityMask: Int = 0

    /**
     * Count of stored entries; isEmpty, equals and the separator logic in toString rely on it
     * matching the used slots.
     */
    var size: Int = 0

    operator fun contains(key: K): Boolean {
        return containsKey(key)
    }

    fun containsKey(key: K): Boolean {
        var index = findKeyIndex(key)
        return index >= 0
    }

    // Probes the groups of 8 metadata bytes for the slot holding the key, -1 if absent
    private fun findKeyIndex(key: K): Int {
        // A null key hashes as 0 before being multiplied by a mixing constant; keys are later
        // compared with ==, so null is found only if null was stored.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits form the tag kept in a used slot's byte, and the bits above them choose
        // where probing starts.
        val hash2 = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = metadata
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Reads the 8 bytes starting at probeOffset, which may span two Longs: for probeOffset
            // 11, slotIndex is 1 and bitOffset 24, giving bytes 11 to 18. The sign mask zeroes the
            // high part when bitOffset is 0, because on the JVM a shift by 64 acts as a shift by
            // 0.
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-(bitOffset.toLong()) shr 63)) or
                    (metadata[slotIndex] ushr bitOffset)
            val m = (hash2 * 0x0101010101010101L) xor group
            // Bytes equal to the tag become zero in m, and this sets the top bit of each such
            // byte; a flagged byte can be a false hit, so the stored key is still compared.
            var match = m.inv() and (m - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (match != 0L) {
                // Trailing zeros divided by 8 give the byte position inside the group, which is
                // added to probeOffset and wrapped into a slot index.
                val index = ((java.lang.Long.numberOfTrailingZeros(match) shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return index
                }
                match = match and (match - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // The test flags a byte whose top bit is set and whose bit 1 is clear; once such a
                // byte is seen, the key cannot lie further along the sequence.
                return -1
            }
            // Steps grow by 8 each round, so with mask 31 and a start of 5 the offsets go 5, 13,
            // 29, 21.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Scans every used slot, so the cost grows with capacity rather than size; values are compared
     * with ==, so null matches a stored null.
     */
    fun containsValue(value: V): Boolean {
        val values = values
        val metadata = metadata
        val slots = metadata.size - 2
        for (i in 0..slots) {
            var slot = metadata[i]

            // Skip groups in which every slot is empty or deleted
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                var j = 0
                // end is 8 except when i equals slots, where the inverse of 0 is -1 and ushr 31
                // gives 1, so 7 bytes are read; with 3 Longs, slots is 1, i = 0 reads 8, i = 1
                // reads 7, and the last Long is not scanned.
                val end = 8 - ((i - slots).inv() ushr 31)
                while (j < end) {
                    // A byte below 128 marks a used slot, and shifting slot right by 8 brings the
                    // next slot's byte into the low position.
                    if ((slot and 0xFFL).toInt() < 128) {
                        if (value == values.get((i shl 3) + j)) {
                            return true
                        }
                    }
                    slot = slot shr 8
                    j++
                }
                // A short group means the last scanned Long has been reached, so nothing remains
                // to check.
                if (end != 8) {
                    return false
                }
            }
        }
        return false
    }

    operator fun get(key: K): V? {
        var index = findKeyIndex(key)
        if (index >= 0) {
            @Suppress("UNCHECKED_CAST")
            return values[index] as V
        }
        return null
    }

    val isEmpty: Boolean
        get() {
            return this.size == 0
        }

    val isNotEmpty: Boolean
        get() {
            return this.size != 0
        }

    /**
     * Maps are equal when their sizes match and every entry here has an equal value under the same
     * key in the other; since keys are unique, this one-way check covers both directions.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScatterMapBase<*,*>) {
            return false
        }

        @Suppress("UNCHECKED_CAST")
        val o = other as ScatterMapBase<Any?, Any?>

        if (o.size != this.size) {
            return false
        }

        val keys = keys
        val values = values
        val metadata = metadata
        val slots = metadata.size - 2
        for (i in 0..slots) {
            var slot = metadata[i]

            // Skip groups in which every slot is empty or deleted
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                var j = 0
                val end = 8 - ((i - slots).inv() ushr 31)
                while (j < end) {
                    if ((slot and 0xFFL).toInt() < 128) {
                        val value = values!!.get((i shl 3) + j)
                        val k = keys!!.get((i shl 3) + j)
                        // A null value also needs containsKey, because get returns null for an
                        // absent key as well.
                        if (value == null) {
                            if (o.get(k) != null || !o.containsKey(k)) {
                                return false
                            }
                        } else if (value != o.get(k)) {
                            return false
                        }
                    }
                    slot = slot shr 8
                    j++
                }
                if (end != 8) {
                    return true
                }
            }
        }
        return true
    }

    /**
     * Sums key hash xor value hash over all entries, as java.util.Map does, so the result does not
     * depend on slot order and equal maps hash alike.
     */
    override fun hashCode(): Int {
        val keys = keys
        val values = values
        val metadata = metadata
        val slots = metadata.size - 2
        var result = 0
        for (i in 0..slots) {
            var slot = metadata.get(i)

            // Skip groups in which every slot is empty or deleted
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                var j = 0
                val end = 8 - ((i - slots).inv() ushr 31)
                while (j < end) {
                    if ((slot and 0xFFL).toInt() < 128) {
                        val index = (i shl 3) + j
                        val kHash = keys!!.get(index)
                        val key = kHash?.hashCode() ?: 0
                        val value = values!!.get(index)
                        val vHash = value?.hashCode() ?: 0
                        result += key xor vHash
                    }
                    slot = slot shr 8
                    j++
                }
                if (end != 8) {
                    break
                }
            }
        }
        return result
    }

    override fun toString(): String {
        if (isEmpty) {
            return "{}"
        }

        val sb = StringBuilder().append('{')

        var index = 0

        val keys = keys
        val values = values
        val metadata = metadata
        val slots = metadata.size - 2
        for (i in 0..slots) {
            var slot = metadata.get(i)

            // Skip groups in which every slot is empty or deleted
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                var j = 0
                val end = 8 - ((i - slots).inv() ushr 31)
                while (j < end) {
                    if ((slot and 0xFFL).toInt() < 128) {
                        var k: Any? = keys!!.get((i shl 3) + j)
                        var v: Any? = values!!.get((i shl 3) + j)

                        // A map that contains itself prints (this) here instead of recursing
                        // without end.
                        k = if (k === this)
                            "(this)"
                        else
                            k
                        v = if (v === this)
                            "(this)"
                        else
                            v

                        sb.append(k)
                        sb.append('=')
                        sb.append(v)
                        // index counts the entries printed so far, and the separator is added only
                        // while more remain, giving {a=1, b=2} with no trailing comma.
                        if (++index < size) {
                            sb.append(',').append(' ')
                        }
                    }
                    slot = slot shr 8
                    j++
                }
                if (end != 8) {
                    break
                }
            }
        }

        return sb.append('}').toString()
    }
}
