/*
 * Replaces the selection with a snapped range when the range provider suggests a different one. It
 * checks the text, unpacks the two offsets, builds both ends from the layout, stores the result in
 * the registrar state and reports it through d.
 */
package unnamed

import kotlin.jvm.internal.Ref
import unnamed.fys
import unnamed.o3m
import unnamed.uxs
import unnamed.xzs
import androidx.compose.ui.text.TextRange
import androidx.compose.foundation.text.selection.SelectionManager

private suspend fun SelectionManager.suggestSelectionForLongPressOrDoubleClick(
    text: Ref.ObjectRef<CharSequence>,
    range: Ref.ObjectRef<TextRange>,
    snappedPosition: Ref.LongRef,
) {
    val selectionRegistrar = this.a
    val rangeProvider = this.x
    val snappedRange = rangeProvider?.b(text.element, range.element.a)
    // Nothing changes if no range is suggested or it equals the current one.
    if (snappedRange == null || snappedRange == range.element) {
        return
    }

    val position = snappedRange.a
    val selectable = selectionRegistrar.c.b(snappedPosition.element) as uxs?
    // The selectable must still show the very same text instance.
    if (selectable == null || selectable.getText() !== text.element) {
        return
    }

    val layoutResult = selectable.k() ?: return
    // The start offset sits in the high 32 bits and the end offset in the low 32 bits, so (3 shl
    // 32) or 7 gives start 3 and end 7.
    val startOffset = (position shr 32).toInt()
    val endOffset = (position and 4294967295L).toInt()
    val startRect = xzs.a(layoutResult, startOffset)
    val endRect = xzs.a(layoutResult, endOffset)
    val selection = fys(
        fys.a(startRect, startOffset, snappedPosition.element),
        fys.a(endRect, endOffset, snappedPosition.element),
        false,
    )
    selectionRegistrar.k.value = o3m().also { it.h(snappedPosition.element, selection) }
    this.d.invoke(selection)
    this.u = null
}
