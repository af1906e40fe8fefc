/*
 * Replaces only the currently selected search match in its section. It then applies the
 * translations, rebuilds matches and clamps the selection.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SingleMatchReplacer(
    private val controller: AudioSectionController,
    private val searchText: MutableState<String>,
    private val replaceText: MutableState<String>
) {
    suspend fun replace() {
        // The selection pairs a section item with the start offset of the chosen match; no
        // selection means no change.
        val selection = controller.getSelectedMatch() ?: return
        val target = selection.first.item
        val targetStart = target.start
        val original = controller.getDisplayText(selection.first)
        val index = selection.second
        val replacement = replaceText.value
        val patternValue = searchText.value
        val pattern = RegexMatchUtil.quotePattern(patternValue)
        val matches = if (pattern != null) {
            RegexMatchUtil.findMatches(original, pattern)
        } else {
            emptyList()
        }
        // Only a match starting exactly at that offset is used. For text "abcabc", offset 3 and
        // replace "X", the match 3..6 becomes "X", giving "abcX".
        val match = matches.firstOrNull { it.start == index }
        val updated = if (match != null) {
            original.replaceRange(
                match.start,
                match.endExclusive,
                replacement
            )
        } else {
            original
        }
        // Written even when no match was found, in which case the original text is stored
        // unchanged.
        controller.translations[targetStart] = updated
        controller.applyTranslations()
        controller.rebuildSearchMatches()
        controller.clampSelectedIndex()
    }
}
