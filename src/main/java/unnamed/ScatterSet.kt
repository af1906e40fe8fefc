/*
 * Implements a mutable hash set with open addressing: elements sit in a slot array, and each slot
 * has one control byte in packed Long words. Control bytes are 0x80 for empty, 0xFE for deleted,
 * 0xFF for the sentinel after the last slot, and a value below 0x80 for a full slot holding seven
 * hash bits. Lookup, insert and removal hash an element the same way, then test eight control
 * bytes at once with bitwise tricks along a widening probe sequence. findInsertIndex also decides
 * when to compact deleted slots in place or to grow, and growthLeft budgets the empty slots left.
 * Copies of the leading control bytes are kept after the sentinel so a group read near the end can
 * run past it.
 */
package unnamed

/**
 * Open-addressing hash set. Every slot has one metadata byte, eight of them packed into each
 * [Long] of [metadata]; probing walks the table one group of eight slots at a time.
 */
class ScatterSet<E>(initialCapacity: Int = 6) : ScatterSetBase<E>() {
    /**
     * Count of empty (0x80) slots that may still be claimed before findInsertIndex must compact or
     * grow; filling a deleted slot does not lower it.
     */
    @JvmField
    var growthLeft = 0

    /**
     * Starts from the shared empty arrays so allocate has fields to replace; a negative capacity
     * is rejected before anything is allocated.
     */
    init {
        metadata = EmptyGroup
        elements = EmptyObjects.elements
        if (initialCapacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocate(unloadedCapacity(initialCapacity))
    }

    /**
     * Returns the slot of an element equal to element, or claims a new slot and returns it with
     * size already raised. It never writes elements, so the caller must store element at the
     * returned index, as add and insert do.
     */
    fun findInsertIndex(element: E): Int {
        // Nulls hash as 0. h1, the upper 25 bits of the mixed hash, picks the probe start, and h2,
        // the low 7 bits, is the code stored in a full slot's control byte.
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val h1 = hash ushr 7
        val h2 = hash and 0x7F
        val h2Pattern = h2.toLong()
        // capacity doubles as a bit mask, so probe positions wrap around the slot range.
        val probeMask = capacity
        var probeIndex = h1 and probeMask
        var probeOffset = 0
        while (true) {
            val wordIndex = probeIndex shr 3
            // Slot i is byte (i and 7) of word i shr 3; probeIndex 13 gives word 1, shift 40. When
            // wordShift is 0, shifting by 64 acts as a shift by 0 in Kotlin, so the sign mask (-0
            // shr 63 = 0) drops the next word and the group is the current word alone.
            val wordShift = (probeIndex and 7) shl 3
            // Eight metadata bytes starting at probeIndex, which may span two words
            val group = ((metadata[wordIndex + 1] shl (64 - wordShift)) and (-wordShift.toLong() shr 63)) or
                (metadata[wordIndex] ushr wordShift)
            // Bytes equal to h2 become zero after the xor, and the following has-zero-byte test
            // sets bit 7 of each such byte; candidates are confirmed with equals.
            val matchBits = group xor (h2Pattern * 0x0101010101010101L)
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // The lowest set bit marks the first candidate byte; shr 3 turns its bit position
                // into a byte offset, and clearing that bit moves to the next candidate.
                val index = (probeIndex + (matches.countTrailingZeroBits() shr 3)) and probeMask
                if (elements[index] == element) {
                    return index
                }
                matches = matches and (matches - 1L)
            }
            // The group holds an empty slot, so the element is absent
            if (((group.inv() shl 6) and group and -0x7f7f7f7f7f7f7f80L) != 0L) {
                // findEmptySlot probes again from h1 and may return a deleted slot earlier in the
                // sequence than the empty byte just seen.
                var index = findEmptySlot(h1)
                // Room is needed only when no empty slots remain and the chosen slot is not
                // deleted, since reusing a deleted slot leaves the empty-slot count unchanged.
                if (growthLeft == 0 && ((metadata[index shr 3] shr ((index and 7) shl 3)) and 0xFFL) != 0xFEL) {
                    // Compacts in place when there are more than 8 slots and size is at most 25/32
                    // of capacity. For capacity 15, size 11 qualifies (352 <= 375) and size 12
                    // does not (384), so the table grows.
                    if (capacity > 8 && size.toULong() * 32u <= capacity.toULong() * 25u) {
                        // Rehash in place, reclaiming deleted slots
                        val metadata = metadata
                        val capacity = capacity
                        val elements = elements
                        val groups = (capacity + 7) shr 3
                        for (i in 0 until groups) {
                            // Per byte, full codes (high bit clear) become 0xFE, and empty,
                            // deleted or sentinel codes become 0x80. For an m byte of 0x80 the sum
                            // is 0x7F + 1 = 0x80, and for 0 it is 0xFF; clearing bit 0 then gives
                            // 0x80 or 0xFE. Every formerly full slot is thus marked for
                            // re-placement.
                            val m = metadata[i] and -0x7f7f7f7f7f7f7f80L
                            metadata[i] = (m.inv() + (m ushr 7)) and -0x0101010101010102L
                        }
                        // Puts the 0xFF sentinel back as the top byte of the second-last word and
                        // refreshes the copied leading group in the last word, since the pass
                        // above turned both into empty codes.
                        val lastIndex = metadata.lastIndex
                        metadata[lastIndex - 1] =
                            (metadata[lastIndex - 1] and 0x00FFFFFFFFFFFFFFL) or -0x100000000000000L
                        metadata[lastIndex] = metadata[0]
                        var slot = 0
                        while (slot != capacity) {
                            val groupIndex = slot shr 3
                            val shift = (slot and 7) shl 3
                            val v = (metadata[groupIndex] shr shift) and 0xFFL
                            // Only 0xFE slots still hold an element that has not been placed yet.
                            if (v == 0x80L || v != 0xFEL) {
                                slot++
                                continue
                            }
                            val moved = elements[slot]
                            val movedHashCode = (moved?.hashCode() ?: 0) * -862048943
                            val movedHash = movedHashCode xor (movedHashCode shl 16)
                            val movedH1 = movedHash ushr 7
                            val newIndex = findEmptySlot(movedH1)
                            val probeStart = movedH1 and capacity
                            // If the new slot falls in the same group of eight as the current
                            // slot, counted from the element's probe start, a probe would reach it
                            // here anyway, so only its h2 code is written back. With capacity 15
                            // and probe start 3, slots 5 and 9 have distances 2 and 6, both in
                            // group 0.
                            if (((newIndex - probeStart) and capacity) / 8 == ((slot - probeStart) and capacity) / 8) {
                                metadata[groupIndex] = ((movedHash and 0x7F).toLong() shl shift) or
                                    ((0xFFL shl shift).inv() and metadata[groupIndex])
                                metadata[metadata.size - 1] =
                                    (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                                slot++
                                continue
                            }
                            val newGroupIndex = newIndex shr 3
                            val newGroup = metadata[newGroupIndex]
                            val newShift = (newIndex and 7) shl 3
                            // An empty target takes the element and frees this slot. A 0xFE target
                            // still holds an unplaced element, which is swapped into this slot;
                            // slot is decremented so the loop's increment revisits it.
                            if (((newGroup shr newShift) and 0xFFL) == 0x80L) {
                                metadata[newGroupIndex] = ((0xFFL shl newShift).inv() and newGroup) or
                                    ((movedHash and 0x7F).toLong() shl newShift)
                                metadata[groupIndex] =
                                    (metadata[groupIndex] and (0xFFL shl shift).inv()) or (0x80L shl shift)
                                elements[newIndex] = elements[slot]
                                elements[slot] = null
                            } else {
                                metadata[newGroupIndex] = ((movedHash and 0x7F).toLong() shl newShift) or
                                    ((0xFFL shl newShift).inv() and newGroup)
                                val swapped = elements[newIndex]
                                elements[newIndex] = elements[slot]
                                elements[slot] = swapped
                                slot--
                            }
                            // Recopies word 0 into the last word after each step with its top byte
                            // forced to 0x80 (Long.MIN_VALUE), so probes running past the sentinel
                            // see current codes.
                            metadata[metadata.size - 1] =
                                (metadata[0] and 0x00FFFFFFFFFFFFFFL) or Long.MIN_VALUE
                            slot++
                        }
                        // No deleted slots remain, so the budget is the load limit minus the live
                        // elements.
                        growthLeft = capacityLimit(this.capacity) - size
                    } else {
                        // allocate replaces metadata, elements and capacity and sets growthLeft
                        // from the unchanged size, so the reinsertion below does not spend it
                        // again.
                        val newCapacity = nextCapacity(capacity)
                        val oldMetadata = metadata
                        val oldElements = elements
                        val oldCapacity = capacity
                        allocate(newCapacity)
                        val newMetadata = metadata
                        val newElements = elements
                        val currentCapacity = capacity
                        for (i in 0 until oldCapacity) {
                            // Codes below 0x80 are full slots. Each element is rehashed into the
                            // first free slot of the new, all-empty table, so no equality checks
                            // are needed.
                            if (((oldMetadata[i shr 3] shr ((i and 7) shl 3)) and 0xFFL) < 0x80L) {
                                val moved = oldElements[i]
                                val movedHashCode = (moved?.hashCode() ?: 0) * -862048943
                                val movedHash = movedHashCode xor (movedHashCode shl 16)
                                val newIndex = findEmptySlot(movedHash ushr 7)
                                val groupIndex = newIndex shr 3
                                val shift = (newIndex and 7) shl 3
                                val value = (newMetadata[groupIndex] and (0xFFL shl shift).inv()) or
                                    ((movedHash and 0x7F).toLong() shl shift)
                                newMetadata[groupIndex] = value
                                // Keep the cloned bytes after the sentinel in sync
                                newMetadata[(((newIndex - 7) and currentCapacity) + (currentCapacity and 7)) shr 3] = value
                                newElements[newIndex] = moved
                            }
                        }
                    }
                    // The table changed, so the free slot for h1 is looked up again.
                    index = findEmptySlot(h1)
                }
                // size rises before the caller stores the element; add relies on this change to
                // report a new insertion.
                size++
                val table = metadata
                val slotGroupIndex = index shr 3
                val slotGroup = table[slotGroupIndex]
                val slotShift = (index and 7) shl 3
                // Only claiming an empty slot spends growth; reusing a deleted one does not.
                growthLeft -= if (((slotGroup shr slotShift) and 0xFFL) == 0x80L) 1 else 0
                val tableCapacity = capacity
                val value = (slotGroup and (0xFFL shl slotShift).inv()) or (h2Pattern shl slotShift)
                table[slotGroupIndex] = value
                // The clone location is the slot's own word when index is 7 or more, and otherwise
                // the word holding byte index + capacity + 1. With capacity 15 and index 2, (-5
                // and 15) + 7 = 18, which is word 2.
                table[(((index - 7) and tableCapacity) + (tableCapacity and 7)) shr 3] = value
                return index
            }
            // No empty byte in this group, so the next probe lands 8, then 16, then 24 slots
            // further on, wrapping through the mask.
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and probeMask
        }
    }

    /**
     * True only when findInsertIndex raised size, meaning no equal element was present; an equal
     * existing element is replaced by the new one.
     */
    fun add(element: E): Boolean {
        val oldSize = size
        val index = findInsertIndex(element)
        elements[index] = element
        return size != oldSize
    }

    /**
     * Adds [element] into this set.
     */
    fun insert(element: E) {
        val index = findInsertIndex(element)
        elements[index] = element
    }

    /**
     * Adds all the elements in [elements] to this set.
     */
    @Suppress("UNCHECKED_CAST")
    fun addAll(elements: ScatterSetBase<E>) {
        val otherElements = elements.elements
        val otherMetadata = elements.metadata
        val lastGroup = otherMetadata.size - 2
        // lastGroup is the second-last control word, so every word before the last is scanned. An
        // array of fewer than two words is treated as holding nothing.
        if (lastGroup >= 0) {
            var metadataIndex = 0
            while (true) {
                var slots = otherMetadata[metadataIndex]
                // Skip groups in which every slot is empty
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 slots for words before lastGroup and 7 for lastGroup itself,
                    // skipping its top byte. (metadataIndex - lastGroup).inv() is negative, so
                    // ushr 31 yields 1, only when the two are equal.
                    val slotCount = 8 - ((metadataIndex - lastGroup).inv() ushr 31)
                    for (bit in 0 until slotCount) {
                        // The lowest byte is the current slot, and codes below 0x80 are full;
                        // shifting by 8 brings the next slot down.
                        if ((slots and 0xFFL) < 0x80L) {
                            insert(otherElements[(metadataIndex shl 3) + bit] as E)
                        }
                        slots = slots shr 8
                    }
                    // A count of 7 means lastGroup has just been scanned.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (metadataIndex == lastGroup) {
                    return
                }
                metadataIndex++
            }
        }
    }

    /**
     * Finds the first empty or deleted slot in the probe sequence starting at [hash].
     */
    fun findEmptySlot(hash: Int): Int {
        val probeMask = capacity
        var index = hash and probeMask
        var probeOffset = 0
        while (true) {
            val wordIndex = index shr 3
            val wordShift = (index and 7) shl 3
            val group = ((metadata[wordIndex + 1] shl (64 - wordShift)) and (-wordShift.toLong() shr 63)) or
                (metadata[wordIndex] ushr wordShift)
            // Keeps bytes with bit 7 set and bit 0 clear: that admits 0x80 and 0xFE and rejects
            // full codes and the 0xFF sentinel.
            val available = group and (group.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (available != 0L) {
                // Metadata is not changed here; the caller marks the slot it takes.
                return (index + (available.countTrailingZeroBits() shr 3)) and probeMask
            }
            // Increase the probing distance each time we try a group that has no
            // free slots
            probeOffset += 8
            index = (index + probeOffset) and probeMask
        }
    }

    /**
     * Removes [element] from this set if it is present.
     */
    fun discard(element: E) {
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val h2 = hash and 0x7F
        val probeMask = capacity
        var probeIndex = (hash ushr 7) and probeMask
        var probeOffset = 0
        var index = -1
        search@ while (true) {
            val wordIndex = probeIndex shr 3
            val wordShift = (probeIndex and 7) shl 3
            val group = ((metadata[wordIndex + 1] shl (64 - wordShift)) and (-wordShift.toLong() shr 63)) or
                (metadata[wordIndex] ushr wordShift)
            val matchBits = (h2 * 0x0101010101010101L) xor group
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val candidate = ((matches.countTrailingZeroBits() shr 3) + probeIndex) and probeMask
                if (elements[candidate] == element) {
                    index = candidate
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            // Only a group with an empty byte ends the search; deleted bytes do not, so elements
            // placed past a removed one stay reachable.
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and probeMask
        }
        if (index >= 0) {
            removeElementAt(index)
        }
    }

    /**
     * Same search as discard, but reports whether an element was found and removed.
     */
    fun remove(element: E): Boolean {
        val hashCode = (element?.hashCode() ?: 0) * -862048943
        val hash = hashCode xor (hashCode shl 16)
        val h2 = hash and 0x7F
        val probeMask = capacity
        var probeIndex = (hash ushr 7) and probeMask
        var probeOffset = 0
        var index = -1
        search@ while (true) {
            val wordIndex = probeIndex shr 3
            val wordShift = (probeIndex and 7) shl 3
            val group = ((metadata[wordIndex + 1] shl (64 - wordShift)) and (-wordShift.toLong() shr 63)) or
                (metadata[wordIndex] ushr wordShift)
            val matchBits = (h2 * 0x0101010101010101L) xor group
            var matches = matchBits.inv() and (matchBits - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                val candidate = ((matches.countTrailingZeroBits() shr 3) + probeIndex) and probeMask
                if (elements[candidate] == element) {
                    index = candidate
                    break@search
                }
                matches = matches and (matches - 1L)
            }
            if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
                break
            }
            probeOffset += 8
            probeIndex = (probeIndex + probeOffset) and probeMask
        }
        val removed = index >= 0
        if (removed) {
            removeElementAt(index)
        }
        return removed
    }

    /**
     * index must hold a live element, since size is lowered unconditionally. The slot becomes 0xFE
     * rather than 0x80 so probe chains through it stay intact, and growthLeft is left unchanged.
     */
    fun removeElementAt(index: Int) {
        size -= 1
        val metadata = metadata
        val capacity = capacity
        val groupIndex = index shr 3
        val shift = (index and 7) shl 3
        // Mark the slot as deleted, in the table and in its cloned byte
        val value = (metadata[groupIndex] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
        metadata[groupIndex] = value
        // Same clone-location formula as in findInsertIndex.
        metadata[(((index - 7) and capacity) + (capacity and 7)) shr 3] = value
        elements[index] = null
    }

    /**
     * Resets every control byte to empty, then rewrites the sentinel, nulls the element slots and
     * restores the full growth budget because size is now 0.
     */
    fun clearElements() {
        size = 0
        if (metadata !== EmptyGroup) {
            metadata.fill(-0x7f7f7f7f7f7f7f80L)
            // Restore the sentinel byte that terminates the table
            val table = metadata
            val capacity = capacity
            val sentinelIndex = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            table[sentinelIndex] = (table[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        }
        elements.fill(null, 0, capacity)
        growthLeft = capacityLimit(capacity) - size
    }

    fun allocate(capacity: Int) {
        val newCapacity = if (capacity > 0) {
            // Capacity 0 uses the shared empty arrays. Any positive request gets at least 7 slots,
            // and minCapacity decides the exact count.
            maxOf(7, minCapacity(capacity))
        } else {
            0
        }
        this.capacity = newCapacity
        val metadata = if (newCapacity == 0) {
            EmptyGroup
        } else {
            // Rounds capacity slots, the sentinel and the copied leading group up to whole words.
            // Capacity 7 gives (22 and 7.inv()) shr 3 = 2 words: 16 bytes for 7 slots, the
            // sentinel, 7 copies and one spare byte.
            val words = ((newCapacity + 15) and 7.inv()) shr 3
            LongArray(words).apply { fill(-0x7f7f7f7f7f7f7f80L, 0, words) }
        }
        this.metadata = metadata
        // The sentinel is the byte at slot index capacity; for capacity 7 that is word 0 at shift
        // 56.
        val sentinelIndex = newCapacity shr 3
        val sentinelMask = 0xFFL shl ((newCapacity and 7) shl 3)
        metadata[sentinelIndex] = (metadata[sentinelIndex] and sentinelMask.inv()) or sentinelMask
        // Uses the current size, so when growing, the budget already counts the elements about to
        // be reinserted.
        growthLeft = capacityLimit(this.capacity) - size
        this.elements =
            if (newCapacity == 0) EmptyObjects.elements else arrayOfNulls<Any>(newCapacity)
    }
}
