/*
 * Replaces every match of the search text with the replace text in each section's displayed text,
 * for all sections at once. Each changed result is stored in the controller's translations map,
 * keyed by the section's start. Translations are applied only when something changed. Search
 * matches are rebuilt and the selected index is clamped whenever a pattern exists.
 */
package unnamed

import java.util.regex.Matcher
import androidx.compose.runtime.MutableState

class AllMatchesReplacer(
    private val controller: AudioSectionController,
    private val searchText: MutableState<String>,
    private val replaceText: MutableState<String>
) {
    suspend fun replaceAll() {
        val patternValue = searchText.value
        val pattern = RegexMatchUtil.quotePattern(patternValue)
        // A null pattern skips the whole pass, so nothing is rebuilt or clamped.
        if (pattern != null) {
            var changed = false
            val segments = controller.sectionItems
            val items = ArrayList<Any>()
            for (segment in segments) {
                if (segment is ChatListItem.SectionItem) {
                    items.add(segment)
                }
            }
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val sectionItem = iterator.next() as ChatListItem.SectionItem
                val start = sectionItem.item.start
                val input = controller.getDisplayText(sectionItem)
                val replacement = replaceText.value
                // quoteReplacement makes $ and backslash literal, so the replace text is inserted
                // as typed.
                val replacementText = Matcher.quoteReplacement(replacement)
                val matcher = pattern.matcher(input as CharSequence)
                val updated = matcher.replaceAll(replacementText)
                // Unchanged sections are not written, so translations only gains entries for real
                // edits.
                if (updated != input) {
                    controller.translations[start] = updated
                    changed = true
                }
            }
            if (changed) {
                controller.applyTranslations()
            }
            // Runs even when nothing changed, so match positions and the selection stay in step
            // with the current text.
            controller.rebuildSearchMatches()
            controller.clampSelectedIndex()
        }
    }
}
