/*
 * Orders note sort keys in stages: pinned keys come first when pinnedFirst is set, and blank
 * titles go last. Titles are then compared run by run, with digit runs compared numerically and
 * text runs through the collator. sortOrder scales only that title result, and ties fall to the
 * newer updateTime, then to id.
 */
package unnamed

import java.text.Collator

class NumericAwareComparator(
    private val pinnedFirst: Boolean,
    private val collator: Collator,
    private val sortOrder: Int,
) : (NoteTitleSortKey, NoteTitleSortKey) -> Int {
    override fun invoke(left: NoteTitleSortKey, right: NoteTitleSortKey): Int {
        if (pinnedFirst && left.isPinned != right.isPinned) {
            return if (left.isPinned) -1 else 1
        }
        // Null and whitespace-only titles both become empty, so they tie with each other here.
        val leftTitle = (left.title ?: "").trim()
        val rightTitle = (right.title ?: "").trim()
        // An empty title sorts after any non-empty one whatever sortOrder is.
        if (leftTitle.isEmpty() != rightTitle.isEmpty()) {
            return if (leftTitle.isEmpty()) 1 else -1
        }
        var i = 0
        var j = 0
        var titleCompare = 0
        // Both titles are walked in step, one digit or non-digit run at a time, stopping at the
        // first run that differs.
        while (i < leftTitle.length && j < rightTitle.length) {
            val leftIsDigit = Character.isDigit(leftTitle[i])
            val rightIsDigit = Character.isDigit(rightTitle[j])
            if (leftIsDigit && rightIsDigit) {
                var iEnd = i
                while (iEnd < leftTitle.length && Character.isDigit(leftTitle[iEnd])) {
                    iEnd++
                }
                var jEnd = j
                while (jEnd < rightTitle.length && Character.isDigit(rightTitle[jEnd])) {
                    jEnd++
                }
                val leftDigits = leftTitle.substring(i, iEnd)
                val rightDigits = rightTitle.substring(j, jEnd)
                val leftStripped = leftDigits.dropWhile { it == '0' }
                val rightStripped = rightDigits.dropWhile { it == '0' }
                // An all-zero run such as "000" keeps the value "0" rather than becoming empty.
                val leftNumber = leftStripped.ifEmpty { "0" }
                val rightNumber = rightStripped.ifEmpty { "0" }
                // Digit runs compare by numeric value, then by their length including leading zeros
                titleCompare = leftNumber.length.compareTo(rightNumber.length)
                // Equal-length stripped digit strings compare lexically in the same order as
                // numerically.
                if (titleCompare == 0) titleCompare = leftNumber.compareTo(rightNumber)
                // For example, "007" and "7" have equal value, but 3 digits against 1 puts "7"
                // first.
                if (titleCompare == 0) titleCompare = leftDigits.length.compareTo(rightDigits.length)
                if (titleCompare != 0) break
                i = iEnd
                j = jEnd
            } else {
                var iEnd = i
                while (iEnd < leftTitle.length && !Character.isDigit(leftTitle[iEnd])) {
                    iEnd++
                }
                var jEnd = j
                while (jEnd < rightTitle.length && !Character.isDigit(rightTitle[jEnd])) {
                    jEnd++
                }
                // When only one side is at a digit, that side's scan stops at once, so its empty
                // substring is collated against the other side's text.
                titleCompare = collator.compare(leftTitle.substring(i, iEnd), rightTitle.substring(j, jEnd))
                if (titleCompare != 0) break
                i = iEnd
                j = jEnd
            }
        }
        // If every compared run matched, the title that ran out first sorts first, so "Note" comes
        // before "Note 2".
        if (titleCompare == 0) {
            titleCompare =
                when {
                    i == leftTitle.length && j == rightTitle.length -> 0
                    i == leftTitle.length -> -1
                    else -> 1
                }
        }
        // Only the title result is multiplied; pinned order, blank order and the tie-breakers
        // below keep their direction.
        val primary = titleCompare * sortOrder
        if (primary != 0) return primary
        // Arguments are swapped so the later updateTime comes first; compareValues ranks null
        // lowest, so keys with null times go after the others.
        val tMod = compareValues(right.updateTime, left.updateTime)
        if (tMod != 0) return tMod
        // id is the last tie-break, deciding between keys whose titles and times are equal.
        return left.id.compareTo(right.id)
    }
}
