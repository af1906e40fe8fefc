/*
 * Takes the field's selected text for the clipboard when the selection passes a TextRange check
 * and the field is not using BulletMaskTransformation. If collapseAfterCopy is set, it also sends
 * an update whose range starts and ends at one point taken from the selection.
 */
package unnamed

import androidx.compose.ui.text.TextRange

internal suspend fun copySelectionStep(
    this_: thw,
    collapseAfterCopy: Boolean,
): Unit {
    var copied: du0? = null
    val snapshot = this_.n()
    if (
        !TextRange.d(snapshot.selection) &&
        this_.f !is BulletMaskTransformation
    ) {
        copied = snapshot.selectedText()
        if (collapseAfterCopy) {
            val end = TextRange.f(snapshot.selection)
            // packRange(end, end) gives an empty range at that point, so nothing stays selected
            // after the copy.
            this_.c.invoke(
                thw.e(
                    snapshot.text,
                    TextRangeUtils.packRange(end, end),
                ),
            )
            this_.q(TextFieldEditState.None)
        }
    }
    // copied stays null when the check fails, so nothing reaches the clipboard.
    if (copied != null) {
        val clipboard = this_.h
        // With no clipboard the copied text is silently dropped.
        clipboard?.createEntry(clipEntryOf(copied))
    }
}
