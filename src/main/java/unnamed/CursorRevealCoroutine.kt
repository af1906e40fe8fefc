/*
 * Scrolls the text field so a caret rectangle becomes visible. It takes an offset from the
 * selection via TextRange.f and maps it with offsetMapping.b. It gets a rectangle for that offset
 * from layout.b, or builds one for empty text, and passes it to bringIntoView.a.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class CursorRevealCoroutine(
    private val bringIntoView: gu3,
    private val textFieldState: TextFieldValue,
    private val textLayoutState: sck,
    private val layoutResult: zlw,
    private val offsetMapping: zmo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)
    {
        val textDelegate = this.textLayoutState.a
        val layout = this.layoutResult.a
        val selection = textFieldState.b
        val end = TextRange.f(selection)
        val offset = offsetMapping.b(end)
        val text = textDelegate.b
        val resolvedStyle = textDelegate.g
        val resolvedDensity = textDelegate.h

        // With empty text there is no character to measure, so the caret rect
        // is built from the height of the default text.
        val cursorRect = if (offset < layout.a.a.b.length) {
            layout.b(offset)
        } else if (offset != 0) {
            // An offset at or past the text length has no character of its own, so the previous
            // character is measured; e.g. offset 5 in a 5-character text uses layout.b(4).
            layout.b(offset - 1)
        } else {
            val defaultSize = zew.b(text, resolvedStyle, resolvedDensity)
            // Only the low 32 bits of the packed defaultSize are kept, and they become zpq's last
            // argument.
            zpq(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
        }
        this.bringIntoView.a(cursorRect)
    }
}
