package unnamed

import androidx.compose.ui.text.AnnotatedString

class TextFieldValue(
    val annotatedString: AnnotatedString,
    selection: TextRange = TextRange.Zero,
    composition: TextRange? = null,
) {
    val text: String get() = annotatedString.text

    // Both ranges are clamped to the bounds of the text.
    val selection: TextRange = coerceTextRange(annotatedString.text.length, selection)

    /**
     * A null composition stays null and is never clamped.
     */
    val composition: TextRange? = composition?.let { coerceTextRange(annotatedString.text.length, it) }

    /**
     * @param text the text to be displayed and edited
     * @param selection the selection range of the [text]. Could be empty for just cursor position.
     * @param composition the composition range of the [text].
     */
    constructor(
        text: String = "",
        selection: TextRange = TextRange.Zero,
        composition: TextRange? = null,
    ) : this(AnnotatedString(text), selection, composition)

    /**
     * Goes through the primary constructor, so the ranges are clamped again against the new text:
     * selection 3..5 copied with "hi" is clamped to length 2.
     */
    fun copy(
        annotatedString: AnnotatedString = this.annotatedString,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition,
    ): TextFieldValue = TextFieldValue(annotatedString, selection, composition)

    /**
     * Compares the whole annotatedString, not just text, along with both ranges.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection &&
            composition == other.composition &&
            annotatedString == other.annotatedString
    }

    /**
     * Uses the same three fields as equals, with 0 for a null composition, so equal values hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = annotatedString.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    /**
     * The text label prints annotatedString.
     */
    override fun toString() = "TextFieldValue(" +
        "text='$annotatedString', " +
        "selection=${selection}, " +
        "composition=$composition" +
        ")"
}
