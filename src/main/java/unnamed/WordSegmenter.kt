/*
 * Finds word spans in source around an offset, stepping with the BreakIterator in impl and
 * counting a position as a word character when its code point is a letter or digit. createArray
 * searches forward and createIntArray backward; each hands the start and end it finds to setPair
 * or returns null. impl must be assigned before either search runs.
 */
package unnamed

import java.text.BreakIterator

class WordSegmenter(source: Int) : ResumableTask(source) {
    companion object {
        @JvmField
        var instance: WordSegmenter? = null
    }

    lateinit var impl: BreakIterator

    override fun createArray(startOffset: Int): IntArray? {
        if (source.length <= 0 || startOffset >= source.length) return null

        var offset = maxOf(startOffset, 0)

        // Move forward until a word character is reached, then take the word up to its end
        do {
            // If impl breaks at words, "hi there" from offset 2 steps to 3, whose next boundary 8
            // ends the word, giving setPair(3, 8).
            if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                val following = impl.following(offset)
                if (following != -1 && isWordEnd(following)) {
                    return setPair(offset, following)
                }
                return null
            }
            offset = impl.following(offset)
        } while (offset != -1)

        return null
    }

    override fun createIntArray(startOffset: Int): IntArray? {
        val length = source.length
        if (length <= 0 || startOffset <= 0) return null

        var offset = minOf(startOffset, length)

        // Move backward until the end of a word is reached, then take the word from its start
        do {
            // Backward, "hi there" from 8 sees 'e' before it, steps to boundary 3, a word start,
            // and gives setPair(3, 8).
            if (offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset)) {
                val preceding = impl.preceding(offset)
                if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                    return setPair(preceding, offset)
                }
                return null
            }
            offset = impl.preceding(offset)
        } while (offset != -1)

        return null
    }

    fun isWordEnd(offset: Int): Boolean {
        return offset > 0 && isWordChar(offset - 1) && (offset == source.length || !isWordChar(offset))
    }

    fun isWordChar(offset: Int): Boolean {
        return offset in 0 until source.length &&
                Character.isLetterOrDigit(source.codePointAt(offset))
    }
}
