/*
 * Walks char codes from first toward last by step, reporting exhausted once last itself has been
 * returned.
 */
package unnamed

class CharRangeIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : CharIterator() {
    private val last = last.code
    // true while there are elements left
    private var finished = if (step > 0) first.code <= this.last else first.code >= this.last
    /**
     * When the range is empty, next holds last, so the first nextChar call throws.
     */
    private var next = if (finished) first.code else this.last

    override fun hasNext(): Boolean {
        return finished
    }

    override fun nextChar(): Char {
        val nextValue = next
        // Reaching last clears the flag instead of advancing; for 'a'..'c' with step 1 this yields
        // a, b, then c.
        if (nextValue == last) {
            if (!finished) throw NoSuchElementException()
            finished = false
        } else {
            next = nextValue + step
        }
        return nextValue.toChar()
    }
}
