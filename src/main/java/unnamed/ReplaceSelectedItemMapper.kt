/*
 * Maps entries one after another, swapping a SpanStyle entry for the placeholder when the previous
 * entry equalled the target and the ranges match.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ReplaceSelectedItemMapper(
    private val replaced: Ref.BooleanRef,
    private val target: AttributeBuilderEntry,
    private val placeholder: SpanStyle?,
) : transformLambda2<AttributeBuilderEntry, AttributeBuilderEntry> {
    override fun invoke(entry: AttributeBuilderEntry): AttributeBuilderEntry {
        val result = if (replaced.element && entry.item is SpanStyle && entry.start == target.start && entry.end == target.end) {
            AttributeBuilderEntry(placeholder ?: SpanStyle(), entry.start, entry.end)
        } else {
            entry
        }

        // The flag is set after the mapping, so it affects only the entry mapped next.
        replaced.element = target == entry
        return result
    }
}
