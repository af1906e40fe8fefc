/*
 * Finds the text segment next to a position with a BreakIterator. createArray moves forward to the
 * first boundary at or after start and pairs it with the following boundary. createIntArray moves
 * back to the last boundary at or before end and pairs it with the preceding one. Each returns
 * null when no such pair exists, and impl must be assigned before either is called.
 */
package unnamed

import java.text.BreakIterator

internal class BreakIteratorSegmenter(kind: Int) : ResumableTask(kind) {
    lateinit var impl: BreakIterator

    override fun createArray(start: Int): IntArray? {
        var pos = start
        if (source.length <= 0) return null
        if (pos >= source.length) return null
        if (pos < 0) pos = 0

        while (!impl.isBoundary(pos)) {
            pos = impl.following(pos)
            if (pos == BreakIterator.DONE) return null
        }

        val next = impl.following(pos)
        return if (next == BreakIterator.DONE) null else setPair(pos, next)
    }

    override fun createIntArray(end: Int): IntArray? {
        var pos = end
        if (source.length <= 0) return null
        if (pos <= 0) return null
        if (pos > source.length) pos = source.length

        while (!impl.isBoundary(pos)) {
            pos = impl.preceding(pos)
            if (pos == BreakIterator.DONE) return null
        }

        val prev = impl.preceding(pos)
        return if (prev == BreakIterator.DONE) null else setPair(prev, pos)
    }

    companion object {
        var INSTANCE: BreakIteratorSegmenter? = null
    }
}
