/*
 * Read-only core of an open-addressing hash map from primitive Long keys to values, with keys and
 * values in parallel arrays and one metadata byte per slot packed eight to a Long. get and
 * contains run the same probe: hash the key, match its low seven hash bits against eight metadata
 * bytes at once, then confirm with the key array. equals, hashCode and toString walk the metadata
 * words and visit only full slots, whose bytes are below 0x80. No method here writes the fields;
 * they start as empty arrays with size and capacity zero.
 */
package unnamed

public abstract class LongObjectMap<V> internal constructor() {

    /**
     * One control byte per slot, eight per word; probing reads metadata[slot + 1] as well, and the
     * walks stop at index size - 2.
     */
    @JvmField
    @PublishedApi
    internal var metadata: LongArray = EMPTY_METADATA

    /**
     * Count of full slots; equals compares it first, and toString uses it to place separators.
     */
    @JvmField
    @PublishedApi
    internal var size: Int = 0

    /**
     * Used directly as the bit mask for probe positions, so every index is reduced with and
     * capacity rather than a modulo.
     */
    @JvmField
    @PublishedApi
    internal var capacity: Int = 0

    /**
     * Keys indexed by slot, parallel to values.
     */
    @JvmField
    @PublishedApi
    internal var keys: LongArray = EMPTY

    @JvmField
    @PublishedApi
    internal var values: Array<Any?> = EmptyObjects.EMPTY

    /**
     * Returns null either when the key is absent or when it is stored with a null value; equals
     * therefore also calls contains.
     */
    public operator fun get(key: Long): V? {
        // Open-addressing probe: compare the low 7 hash bits against eight metadata bytes at a time
        val hash = key.hashCode() * -862048943
        // The low seven bits become h2, which metadata stores; the bits above them choose the
        // first probe position.
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val mask = capacity
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slot = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // Joins two adjacent words into the eight bytes starting at probeOffset. For
            // probeOffset 10, slot is 1 and bitOffset is 16, so it takes the top six bytes of
            // metadata[1] and the low two of metadata[2]. When bitOffset is 0, a shift by 64 acts
            // as a shift by 0, so the mask from -0 shr 63 = 0 drops the second word.
            val group = (metadata[slot + 1] shl (64 - bitOffset) and (-bitOffset.toLong() shr 63)) or
                (metadata[slot] ushr bitOffset)
            // Broadcasting h2 into all eight bytes and xoring turns every matching byte into zero.
            val candidates = h2 * 0x0101010101010101L xor group
            // The zero-byte test sets the high bit of each zero byte. It can flag a false match,
            // and the key comparison below rejects it.
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros shifted right by 3 give the byte position; a match in byte 3 has
                // its high bit at bit 31, and 31 shr 3 = 3.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[index] as V
                }
                // Clears the lowest set bit to reach the next candidate.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return null
            }
            // Strides grow 8, 16, 24, so offsets run p, p+8, p+24, p+48, all masked.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Same probe as get, but it reports presence, so it returns true for a key stored with a null
     * value.
     */
    public operator fun contains(key: Long): Boolean {
        val hash = key.hashCode() * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val mask = capacity
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = this.metadata
            val slot = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            val group = (metadata[slot + 1] shl (64 - bitOffset) and (-bitOffset.toLong() shr 63)) or
                (metadata[slot] ushr bitOffset)
            val candidates = h2 * 0x0101010101010101L xor group
            var matches = candidates.inv() and (candidates - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[index] == key) {
                    return true
                }
                matches = matches and (matches - 1L)
            }
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is LongObjectMap<*>) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherMap = other as LongObjectMap<V>
        if (otherMap.size != size) {
            return false
        }
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        // The final metadata word is never visited; the walk covers words 0 through size - 2.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skip groups in which every slot is empty or deleted; a byte below 0x80 marks a full slot
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This is 8 for each word before lastIndex and 7 for lastIndex itself, because
                    // (i - lastIndex).inv() ushr 31 is 1 only when i equals lastIndex.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A low byte below 0x80 marks a full slot; shifting right by 8 each step
                        // brings the next byte down.
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            if (value == null) {
                                // At this point we know that capacity > 0 because null values should not be
                                // found in an empty map; and also no matching key implies no matching value.
                                if (otherMap[key] != null || key !in otherMap) {
                                    return false
                                }
                            } else if (value != otherMap[key]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last word gives 7, so this ends the walk after it.
                    if (bitCount != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    /**
     * Sums key hash xor value hash for each entry, so slot order does not change the result. A
     * null value adds only the key's hash, and metadata shorter than two words gives 0.
     */
    override fun hashCode(): Int {
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var slot = metadata[i]
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((slot and 0xffL) < 0x80L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            hash += key.hashCode() xor (value?.hashCode() ?: 0)
                        }
                        slot = slot shr 8
                    }
                    if (bitCount != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return 0
    }

    override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val keys = this.keys
        val values = this.values
        val metadata = this.metadata
        val lastIndex = metadata.size - 2
        return buildString {
            append('{')
            if (lastIndex >= 0) {
                var i = 0
                var count = 0
                while (true) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xffL) < 0x80L) {
                                val index = (i shl 3) + j
                                val key = keys[index]
                                val value = values[index]
                                append(key)
                                append("=")
                                // Printing the map itself as (this) stops endless recursion when
                                // the map holds itself.
                                append(if (value === this@LongObjectMap) "(this)" else value)
                                count++
                                if (count < size) append(", ")
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            append('}')
        }
    }
}
