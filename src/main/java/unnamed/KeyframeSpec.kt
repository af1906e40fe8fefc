/*
 * Turns a keyframe configuration into VectorizedKeyframes. Each keyframe in the config's int-keyed
 * table is converted to a vector and stored with its easing under its time. Each of those times is
 * also collected into a list. Times 0 and durationMillis are then added if absent, and the list is
 * sorted. KeyframeConfig.at fills the table that vectorize reads.
 */
package unnamed

import java.util.Arrays

class KeyframeSpec<T> : DurationAnimationSpec<T> {
    val config: KeyframeConfig<T>

    constructor(config: KeyframeConfig<T>) {
        this.config = config
    }

    override fun <V : AnimVector> vectorize(
        converter: VectorConverter<T, V>,
    ): VectorizedKeyframes<V> {
        val baseConfig = config
        val keyframes = baseConfig.keyframes
        val size = keyframes.size
        // Capacity size + 2 leaves room for the start and end times that may be added below.
        val mark = IntArrayList(size + 2)
        val infoByTime = MutableIntObjectTable<KeyframeVectorInfo<V>>(size)
        val mapping = keyframes.keys
        val events = keyframes.values
        val excludeZeroControl = keyframes.metadata
        // The scan covers control words 0 through size - 2, and it is skipped when metadata has
        // fewer than two words.
        val lastControlWord = excludeZeroControl.size - 2
        if (lastControlWord >= 0) {
            var controlIndex = 0
            // walk the table's control words, eight slots per word
            while (true) {
                var controlWord = excludeZeroControl[controlIndex]
                // Skips a word when every byte keeps its top bit in this mask. A byte under 128,
                // which the check below treats as a filled slot, clears its bit and lets the word
                // be scanned.
                if (controlWord.inv() shl 7 and controlWord and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 for every word before the last, because the inverted negative
                    // difference is non-negative. On the last word the difference is 0, which
                    // inverts to -1, giving 8 - 1 = 7.
                    val stopAfter = 8 - ((controlIndex - lastControlWord).inv() ushr 31)
                    for (stopOffset in 0 until stopAfter) {
                        // The low byte is the current slot's control byte, and a value under 128
                        // marks a filled slot.
                        if (controlWord and 0xffL < 128L) {
                            // Slot index is word times 8 plus offset, so word 1 at offset 3 gives
                            // slot 11.
                            val index = (controlIndex shl 3) + stopOffset
                            val slotInUnits = mapping[index]
                            @Suppress("UNCHECKED_CAST")
                            val marker = events[index] as Keyframe<T>
                            // The time goes into the list, and the converted vector and its easing
                            // are keyed by the same time.
                            mark.add(slotInUnits)
                            @Suppress("UNCHECKED_CAST")
                            infoByTime.put(
                                slotInUnits,
                                KeyframeVectorInfo(converter.toVector()(marker.value as T), marker.easing),
                            )
                        }
                        // Moves the next slot's byte into the low position.
                        controlWord = controlWord shr 8
                    }
                    // Only the last word yields fewer than 8 slots, so the scan ends after it.
                    if (stopAfter != 8) {
                        break
                    }
                }
                // Also ends the scan when the last word holds no filled slot.
                if (controlIndex == lastControlWord) {
                    break
                }
                controlIndex++
            }
        }
        // Time 0 is always in the list, even without an entry in infoByTime.
        if (!keyframes.containsKey(0)) {
            // insert the start time at the front
            val count = mark.size
            if (count < 0) {
                IndexErrors.throwIndexOutOfBounds("Index must be between 0 and size")
            }
            mark.ensureCapacity(count + 1)
            val content = mark.content
            val currentSize = mark.size
            if (currentSize != 0) {
                // Makes room at index 0 by moving the existing times up one place.
                IntArrays.copyRange(1, 0, currentSize, content, content)
            }
            content[0] = 0
            mark.size++
        }
        // Position does not matter here because the sort follows.
        if (!keyframes.containsKey(baseConfig.durationMillis)) {
            mark.add(baseConfig.durationMillis)
        }
        val sortedCount = mark.size
        if (sortedCount != 0) {
            val content = mark.content
            // Sorts only the used prefix. For example, table times 500 and 100 with duration 1000
            // become [0, 500, 100, 1000] and then [0, 100, 500, 1000].
            Arrays.sort(content, 0, sortedCount)
        }
        return VectorizedKeyframes(mark, infoByTime, baseConfig.durationMillis, Easings.defaultEasing)
    }

    /**
     * Two keyframes are equal when both value and easing are equal.
     */
    class Keyframe<T>(value: Float?, easing: EasingFunction) : KeyframeBase<T>(value, easing) {
        override fun equals(other: Any?) = other === this ||
            other is Keyframe<*> &&
            other.value == value &&
            other.easing == easing

        override fun hashCode(): Int {
            val current = value
            // Hashes the value, using 0 for null, times 31 through HashCodes.combine, then adds
            // the easing's hash.
            val combined = HashCodes.combine(0, (current?.hashCode() ?: 0) * 31, 31)
            return easing.hashCode() + combined
        }
    }

    class KeyframeConfig<T> : KeyframeConfigBase<T, Keyframe<T>>() {
        /**
         * Each call creates a keyframe with the default easing and stores it under timeMillis in
         * the table that vectorize scans.
         */
        fun at(value: Float?, timeMillis: Int): Keyframe<T> {
            val keyframe = Keyframe<T>(value, Easings.defaultEasing)
            keyframes.put(timeMillis, keyframe)
            return keyframe
        }
    }
}
