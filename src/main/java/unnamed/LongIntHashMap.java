/*
 * Open-addressing map from long keys to int values that keeps one control byte per slot, packed
 * eight to a word in controlWords, beside the parallel keys and values arrays. Slot s uses
 * keys[s], values[s] and byte s. findSlot hashes a key, probes eight control bytes at a time and
 * confirms candidates against keys, and getOrThrow builds on it. equals, hashCode and toString
 * walk the control words and treat a byte below 128 as an occupied slot.
 */
package unnamed;

public abstract class LongIntHashMap {
    public long[] controlWords;
    public long[] keys;
    public int[] values;
    public int mask;
    public int size;

    /**
     * Returns the slot holding key, or -1 once a group contains an empty control byte without a
     * match. The low 7 bits of the scrambled hash are matched against control bytes, and the
     * remaining bits choose the first probe position.
     */
    public final int findSlot(long key) {
        int hash = Long.hashCode(key) * (-862048943);
        int spread = hash ^ (hash << 16);
        int h2 = spread & 127;
        int mask = this.mask;
        int probe = (spread >>> 7) & mask;
        int step = 0;
        while (true) {
            long[] words = this.controlWords;
            // Probe position 13, for example, gives word 1 and a bit shift of 40, so the group
            // starts at byte 5 of that word.
            int wordIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            // Reads the 8 control bytes starting at the probe position, spanning two words
            long low = words[wordIndex] >>> shift;
            // When shift is 0 the sign-spread mask is zero and drops the next word, because a Java
            // shift by 64 would act as a shift by 0. words[wordIndex + 1] is always read, so
            // controlWords needs a word past the last probe position.
            long group = ((words[wordIndex + 1] << (64 - shift)) & ((-(long) shift) >> 63)) | low;
            long matches = (h2 * 72340172838076673L) ^ group;
            // Each set bit marks a candidate byte, and the key comparison below confirms or
            // rejects it.
            for (long bits = (~matches) & (matches - 72340172838076673L) & 0x8080808080808080L; bits != 0L; bits &= bits - 1L) {
                // Bit position divided by 8 gives the byte offset within the group; adding probe
                // and masking wraps the index around the table.
                int slot = ((Long.numberOfTrailingZeros(bits) >> 3) + probe) & mask;
                if (this.keys[slot] == key) {
                    return slot;
                }
            }
            // An empty control byte in the group ends the probe sequence
            if ((group & ((~group) << 6) & 0x8080808080808080L) != 0L) {
                return -1;
            }
            // Growing step by 8 each round moves the probe by 8, then 16, then 24 slots, so the
            // total offsets from the start are 8, 24 and 48.
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * A negative slot means the key is absent, and the key is reported through Failures.raise; the
     * trailing 0 is returned only if raise comes back.
     */
    public final int getOrThrow(long key) {
        int slot = findSlot(key);
        if (slot >= 0) {
            return this.values[slot];
        }
        Failures.raise(MessageText.withValue(key, "Cannot find value for key "));
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongIntHashMap)) {
            return false;
        }
        LongIntHashMap that = (LongIntHashMap) other;
        // Equal sizes, plus every entry of this map being found in that one with an equal value,
        // make up the whole test.
        if (that.size != this.size) {
            return false;
        }
        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int length = controlWords.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = controlWords[i];
                // Words that fail this test are skipped whole; the per-byte check below decides
                // which slots in a passing word are occupied.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // groupSize is 8 for each word before index length and 7 at index length, the
                    // last word scanned; with four control words, length is 2.
                    int groupSize = 8 - ((~(i - length)) >>> 31);
                    for (int k = 0; k < groupSize; k++) {
                        if ((255 & j) < 128) {
                            int index = (i << 3) + k;
                            long entryKey = keys[index];
                            int entryValue = values[index];
                            int slot = that.findSlot(entryKey);
                            if (slot < 0 || entryValue != that.values[slot]) {
                                return false;
                            }
                        }
                        j >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int length = controlWords.length - 2;
        int result = 0;
        if (length >= 0) {
            int i = 0;
            int hash = 0;
            while (true) {
                long j = controlWords[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int groupSize = 8 - ((~(i - length)) >>> 31);
                    for (int k = 0; k < groupSize; k++) {
                        if ((255 & j) < 128) {
                            int index = (i << 3) + k;
                            // Summing key hash XOR value hash per entry makes the result
                            // independent of slot order, so maps equal under equals hash alike.
                            hash += Long.hashCode(keys[index]) ^ Integer.hashCode(values[index]);
                        }
                        j >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
            result = hash;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        long[] keys = this.keys;
        int[] values = this.values;
        long[] controlWords = this.controlWords;
        int length = controlWords.length - 2;
        if (length >= 0) {
            int i = 0;
            int written = 0;
            while (true) {
                long j = controlWords[i];
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int groupSize = 8 - ((~(i - length)) >>> 31);
                    for (int k = 0; k < groupSize; k++) {
                        if ((255 & j) < 128) {
                            int index = (i << 3) + k;
                            long entryKey = keys[index];
                            int entryValue = values[index];
                            sb.append(entryKey);
                            sb.append("=");
                            sb.append(entryValue);
                            written++;
                            // Entries print in slot order as key=value. Counting them against size
                            // keeps a separator off the last one, giving e.g. {5=1, 9=3}.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        j >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
