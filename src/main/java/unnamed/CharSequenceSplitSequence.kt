/*
 * Splits a character sequence lazily. Each iterator keeps its own cursor and computes one range at
 * a time, asking nextMatchFinder for the next separator only when hasNext or next needs it.
 */
package unnamed

import kotlin.Pair

// Yields the ranges of input between the matches reported by nextMatchFinder, at most limit ranges when limit > 0.
internal class CharSequenceSplitSequence(
    private val input: CharSequence,
    private val limit: Int,
    private val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    public override fun iterator(): Iterator<IntRange> = CharSequenceSplitIterator(this)

    private class CharSequenceSplitIterator(private val owner: CharSequenceSplitSequence) : Iterator<IntRange> {
        // -1 means not computed yet, 0 means exhausted, and 1 means nextItem holds a range ready
        // to return.
        private var nextState = -1
        private var nextItem: IntRange? = null
        private var counter = 0

        private var nextSearchIndex = 0
        private var startIndex = nextSearchIndex.coerceIn(0, owner.input.length)

        private fun computeNext() {
            val input = owner.input
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // With a positive limit, the limit-th range takes the whole remainder. For example,
            // limit 2 on "a,b,c" gives 0..0 and then 2..4. The length check ends the sequence once
            // a zero-length match has stepped past the end.
            if (owner.limit > 0 && ++counter >= owner.limit || nextSearchIndex > input.length) {
                nextItem = startIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
                return
            }
            val match = owner.nextMatchFinder(input, nextSearchIndex)
            if (match == null) {
                // With no further separator, the last range runs to the end. It is empty when the
                // input ends with a separator, e.g. "a," yields 2..1.
                nextItem = startIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
                return
            }

            val (index, length) = match
            nextItem = startIndex until index
            startIndex = index + length
            // A zero-length match would be found again at the same index, so the search moves one
            // past it to guarantee progress.
            nextSearchIndex = startIndex + if (length == 0) 1 else 0
            nextState = 1
        }

        public override fun hasNext(): Boolean {
            if (nextState == -1) computeNext()
            return nextState == 1
        }

        public override fun next(): IntRange {
            if (nextState == -1) computeNext()
            // Calling next after the last range throws instead of returning null.
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem!!
            nextItem = null
            nextState = -1
            return result
        }
    }
}
