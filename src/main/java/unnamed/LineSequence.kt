/*
 * Exposes a BufferedReader as a lazy sequence of lines, read only as the iterator is advanced.
 * Every iterator reads from the same reader, so lines taken by one iterator are gone for any later
 * one.
 */
package unnamed

import java.io.BufferedReader

class LineSequence(
    private val reader: BufferedReader,
) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator()

    private inner class LineIterator : Iterator<String> {
        private var line: String? = null
        // Once set, hasNext stops calling readLine, so the reader is never read again after it has
        // returned null.
        private var endReached = false

        // Reads one line ahead and remembers once the reader is exhausted.
        override fun hasNext(): Boolean {
            if (line == null && !endReached) {
                line = reader.readLine()
                if (line == null) {
                    endReached = true
                }
            }
            return line != null
        }

        override fun next(): String =
            if (hasNext()) {
                // hasNext has just filled line, so the assertion holds; clearing it makes the
                // following hasNext read a fresh line.
                val result = line!!
                line = null
                result
            } else {
                IndexGuard.noMoreElements()
            }
    }
}
