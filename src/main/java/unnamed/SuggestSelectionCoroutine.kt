package unnamed

/**
 * Asks [textToolbar] for a suggested selection of [editableText] around [selection]. If the
 * mapped suggestion differs from [currentRange] and the field still shows the same text with the
 * same [offsetMapping], the suggestion is applied to [textFieldState].
 *
 * @param textToolbar provider of selection suggestions
 * @param editableText the raw text the suggestion is requested for
 * @param selection the selection the suggestion is based on
 * @param currentRange the selection to compare the suggestion against
 * @param textFieldState the state holding the field value to update
 * @param offsetMapping mapping from raw text offsets to the visual text field
 */
private suspend fun suggestSelection(
    textToolbar: TextLayoutProvider,
    editableText: String,
    selection: TextRange,
    currentRange: TextRange?,
    textFieldState: TextFieldState,
    offsetMapping: OffsetMapping,
) {
    // A null suggestion ends the call with no change to the field.
    val suggested = textToolbar.requestSuggestedSelection(editableText, selection)
        ?: return

    // The range is packed as start in the high 32 bits and end in the low 32 bits.
    val start = offsetMapping.transformOffset((suggested.packedValue shr 32).toInt())
    // Example: packed value 0x0000000500000009 gives raw start 5 and end 9, both then mapped
    // through offsetMapping.
    val end = offsetMapping.transformOffset((suggested.packedValue and 0xFFFFFFFFL).toInt())

    val newRange = TextRange(start, end)

    if (newRange != currentRange) {
        // Offsets were computed against editableText and this mapping instance, so they are
        // applied only if the field still shows that text and holds the same mapping object
        // (identity).
        if (textFieldState.value.annotatedString.text == editableText.toString() &&
            offsetMapping === textFieldState.offsetMapping
        ) {
            textFieldState.onValueChange(
                TextFieldState.createTextFieldValue(
                    textFieldState.value.annotatedString,
                    newRange,
                )
            )
            // Set only when the suggestion was applied.
            textFieldState.lastSuggestedSelection = newRange
        }
    }
}
