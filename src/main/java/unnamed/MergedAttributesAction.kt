/*
 * Builds one merged style from the link annotation's styles, picked by bits in the holder's buffer
 * mask. It then stores in the handle the source transformed by a mapper that swaps in the merged
 * style for this entry.
 */
package unnamed

import kotlin.jvm.internal.Ref

class MergedAttributesAction(
    textLinkComposer: TextLinkComposer,
    private val attributeBuilderEntry: AnnotatedText.AttributeBuilderEntry,
    private val componentHolder: ComponentHolder
) : (SubscriptionHandle) -> Unit {
    override fun invoke(handle: SubscriptionHandle) {
        val mask = componentHolder.buffer
        val annotation = attributeBuilderEntry.item as LinkItem

        val baseStyle = annotation.styles?.fill

        // Bit 1 adds the stroke style, bit 2 the text style and bit 4 the icon style, each merged
        // onto whatever has built up so far. With mask 5 the stroke and icon styles are used and
        // the text style is skipped.
        var mergedFill = if ((mask.getIntValue() and 1) != 0) annotation.styles?.stroke else null
        if (baseStyle != null) {
            mergedFill = baseStyle.merge(mergedFill)
        }

        var mergedStroke = if ((mask.getIntValue() and 2) != 0) annotation.styles?.text else null
        if (mergedFill != null) {
            mergedStroke = mergedFill.merge(mergedStroke)
        }

        val iconStyle = if ((mask.getIntValue() and 4) != 0) annotation.styles?.icon else null
        // If no earlier style exists, the icon style alone is used, and it may be null.
        val mergedText = if (mergedStroke != null) mergedStroke.merge(iconStyle) else iconStyle

        handle.result = handle.source.transform(
            ReplaceSelectedItemMapper(
                applied = Ref.BooleanRef(),
                entry = attributeBuilderEntry,
                replacement = mergedText
            )
        )
    }
}
