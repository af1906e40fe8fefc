/*
 * Walks a tree depth-first in pre-order. Each value is returned. If the block gives that value a
 * non-empty child iterator, the child becomes current and the parent is pushed on the stack.
 */
package unnamed

private class FlatteningIterator<T>(
    initial: VIterator,
    private val block: (value: T) -> Iterator<T>?,
) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()

    @Suppress("UNCHECKED_CAST")
    private var currentIterator: Iterator<T> = initial as Iterator<T>

    override fun hasNext(): Boolean = currentIterator.hasNext()

    override fun next(): T {
        val next = currentIterator.next()
        val newIterator = block(next)
        if (newIterator != null && newIterator.hasNext()) {
            stack.add(currentIterator)
            currentIterator = newIterator
            return next
        }

        // Exhausted iterators are popped back to their parents right away, so hasNext is only
        // false once the stack is empty too.
        while (!currentIterator.hasNext() && stack.isNotEmpty()) {
            currentIterator = stack.last()
            stack.removeAt(stack.lastIndex)
        }

        return next
    }
}
