/*
 * Applies a suggested selection range to a text field only if the field still matches the input
 * the suggestion was made for.
 */
package unnamed

import androidx.compose.ui.text.TextRange

suspend fun suggestSelectionRangeCoroutine(rect: bip, textLayoutResult: CharSequence, selection: Long, state: TextFieldSelectionState) {
    val textFieldState = state.a_4
                    // If the suggestion call returns null, the field is left untouched.
                    rect.b(textLayoutResult, selection)?.let { suggested ->
                        val targetTextRange = suggested.a
                        // Only apply if the text and the original selection are unchanged and the suggestion differs.
                        val snapshot = textFieldState.snapshot()
                        snapshot.let { current ->
                            val valueUnchanged = current.text == textLayoutResult
                            val baselineUnchanged = TextRange.c(current.selection, selection)
                            val selectionDiffers = !TextRange.c(targetTextRange, current.selection)
                            // If the user typed in the meantime, the text no longer matches, so
                            // the suggestion is dropped.
                            if (valueUnchanged && baselineUnchanged && selectionDiffers) {
                                textFieldState.updateSelection(targetTextRange)
                            }
                        }

                    }
}
