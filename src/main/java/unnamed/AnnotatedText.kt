/*
 * Wraps a character sequence together with a selection, an optional composition range, an optional
 * paired-bracket highlight and optional link and annotation lists. Every CharSequence call is
 * forwarded to the wrapped text. Each range is clamped against the text length at construction, so
 * the stored ranges always fit the text. Equality and hashing compare the text by content, plus
 * the selection, composition, paired range and links.
 */
package unnamed

class AnnotatedText(
    text: CharSequence,
    selection: TextRange,
    composition: TextRange? = null,
    pairedBracket: Pair<TextHighlightType, TextRange>? = null,
    links: List<StyledString.AttributeBuilderEntry<StyledString.Attribute>>? = null,
    annotations: List<StyledString.AttributeBuilderEntry<StyledString.Attribute>>? = null
) : CharSequence {

    /**
     * Nesting is flattened, so passing another AnnotatedText stores its inner text and not the
     * wrapper.
     */
    val text: CharSequence = if (text is AnnotatedText) text.text else text

    /**
     * This is the constructor parameter's length, which equals the stored text's length because
     * AnnotatedText forwards length.
     */
    val selection: TextRange = TextRange(text.length.coerceRange(selection.range))

    val composition: TextRange? = composition?.let {
        TextRange(text.length.coerceRange(it.range))
    }

    val pairedRange: Pair<TextHighlightType, TextRange>? = pairedBracket?.let { (type, highlight) ->
        type to TextRange(text.length.coerceRange(highlight.range))
    }

    val links: List<StyledString.AttributeBuilderEntry<StyledString.Attribute>>? = links

    val annotations: List<StyledString.AttributeBuilderEntry<StyledString.Attribute>>? = annotations

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        text.subSequence(startIndex, endIndex)

    override fun toString(): String = text.toString()

    override fun hashCode(): Int {
        // Hashing the String form gives texts with equal content but different CharSequence types
        // the same hash, matching contentEquals in equals. Annotations are left out of both.
        var result = text.toString().hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        result = 31 * result + (pairedRange?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AnnotatedText
        if (selection != other.selection) return false
        if (composition != other.composition) return false
        if (pairedRange != other.pairedRange) return false
        if (links != other.links) return false
        if (!text.contentEquals(other.text)) return false
        return true
    }
}
