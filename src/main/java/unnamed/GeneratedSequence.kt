/*
 * Lazy sequence that yields initial(), then next of each previous value, and stops at the first
 * null. Each iterator restarts from initial().
 */
package unnamed

class GeneratedSequence<T : Any?>(val initial: () -> T?, val next: (T) -> T?) :
    Sequence<T> {
    override fun iterator(): Iterator<T> {
        return GeneratedSequenceIterator(this)
    }
}
