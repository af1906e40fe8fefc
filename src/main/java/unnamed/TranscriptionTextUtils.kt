/*
 * Text helpers for transcription search: they flatten parsed message text blocks into plain text,
 * find keyword hits as merged ranges, and test that all words appear. Range search collects every
 * keyword hit, sorts by start, then folds neighbours together.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ActionCardParser
import com.lorleto.prirelia.common.ui.ask.AskMessagePart
import com.lorleto.prirelia.common.ui.ask.AskTextUtils
import kotlin.math.max

object TranscriptionTextUtils {
    /**
     * Matches bracketed times such as [1:02] or [1:02.5,1:07].
     */
    val timestampPattern = FileConstants("""\[\d+:\d+(?:\.\d+)?(?:,\d+:\d+(?:\.\d+)?)?]""")

    fun buildCandidateText(content: String): String {
        if (content.isEmpty()) return ""
        val blocks = ActionCardParser.parseBlocks(content)
        val text = blocks
            .filterIsInstance<AskMessagePart.Text2>()
            .joinToString("\n") { it.text }
        return AskTextUtils.stripMarkdown(text)
    }

    fun findMergedRanges(content: String, query: String): List<NoteRepositoryHandle> {
        val ranges = mutableListOf<NoteRepositoryHandle>()
        // Repeated spaces leave empty pieces, which the filter drops, so an all-blank query
        // returns an empty list.
        val keywords = query.split(" ")
            .filterNot { it.isBlank() }
        // Collect every case-insensitive occurrence of each keyword
        for (keyword in keywords) {
            var fromIndex = 0
            while (fromIndex < content.length) {
                val index = content.indexOf(keyword, fromIndex, true)
                if (index < 0) break
                ranges.add(MathUtils.until(index, index + keyword.length))
                // Jumping past the whole match skips overlapping repeats, e.g. "aa" in "aaa" is
                // found only at 0.
                fromIndex = index + keyword.length
            }
        }
        if (ranges.isEmpty()) return emptyList()
        val sorted = CollectionUtils2.sortedWith(ranges) { a, b -> compareValues(a.start, b.start) }
        val merged = mutableListOf<NoteRepositoryHandle>()
        // Merge overlapping or adjacent ranges
        for (range in sorted) {
            val last = merged.lastOrNull()
            // E.g. a last range ending at 3 and a range starting at 4 pass (4 <= 4), so they
            // merge, keeping the larger end.
            if (last != null && range.start <= last.end + 1) {
                merged[merged.size - 1] =
                    NoteRepositoryHandle(last.start, max(last.end, range.end), 1)
            } else {
                merged.add(range)
            }
        }
        return merged
    }

    fun containsAllIgnoreCase(text: String, words: ArrayList<String>): Boolean {
        // An empty word list counts as a match.
        if (words.isEmpty()) return true
        return words.all { text.contains(it, true) }
    }

    data class Candidate(
        val source: CandidateSource,
        val recordId: String,
        val text: String,
    )
}
