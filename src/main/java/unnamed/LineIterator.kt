package unnamed

/**
 * An [Iterator] over the lines of a [CharSequence].
 *
 * Lines are separated using the `CRLF`, `CR` or `LF` sequence.
 */
class LineIterator(private val input: CharSequence) : Iterator<String> {

    /**
     * States of the `LineIterator`.
     */
    private enum class State {
        /**
         * The next line is not yet found.
         */
        NotReady,
        /**
         * The next line has been fetched and can be used.
         */
        ReadReady,
        /**
         * The end of input has been reached.
         */
        Done
    }

    private var state = State.NotReady

    private var position = 0
    // End index (exclusive) of the line found by hasNext
    private var length = 0
    /**
     * Separator length after the found line: 1 for CR or LF, 2 for CRLF, and -1 once the last line
     * ran to the end of input.
     */
    private var delimiterLength = 0

    override fun hasNext() = when (state) {
        State.ReadReady -> true
        State.Done -> false
        State.NotReady -> when {
            // The previous line had no separator, so nothing remains.
            delimiterLength < 0 -> {
                state = State.Done
                false
            }
            else -> {
                // calculate next
                var currentDelimiterLength = 2
                var nextLength = -1

                for (index in position until input.length) {
                    val char = input[index]
                    if (char == '\n' || char == '\r') {
                        var delimLength = 1
                        val nextIndex = index + 1

                        // Check for CRLF
                        if (char == '\r' && nextIndex < input.length && input[nextIndex] == '\n') {
                            delimLength = 2
                        }

                        currentDelimiterLength = delimLength
                        nextLength = index
                        break
                    }
                }

                if (nextLength < 0) { // No newlines found till end
                    currentDelimiterLength = -1
                    // Input that ends with a separator, or empty input, still yields one final
                    // empty line: "a\n" gives "a" then "".
                    nextLength = input.length
                }

                state = State.ReadReady
                delimiterLength = currentDelimiterLength
                length = nextLength
                true
            }
        }
    }

    override fun next(): String {
        if (hasNext()) {
            state = State.NotReady
        } else {
            throw NoSuchElementException()
        }
        return input.subSequence(position, length).toString().also {
            // Skip the separator: for "a\r\nb", length 1 plus 2 puts the next line at index 3.
            position = length + delimiterLength
        }
    }
}
