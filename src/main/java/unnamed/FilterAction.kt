/*
 * Acts as a one-argument function that branches on kind, with captured holding either the query
 * string or the text node. The text branch keeps the node's substitution and its layout cache in
 * step with the new text, creating both on first use. It then invalidates the node's semantics,
 * measurement and drawing.
 */
package unnamed

import java.util.Locale

/**
 * Kind 0: matches a record's title or content against a query.
 * Other kinds: updates the substituted text of a node.
 */
class FilterAction(
    val captured: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Only the record values are lowercased, so the query must already be lowercase:
            // "Milk" never matches a title "Milk", because that title becomes "milk".
            val query = captured as String
            val record = p as TodoRecord
            ListFactory.fromArray(
                record.title,
                record.content,
            ).any { value ->
                value.lowercase(Locale.ROOT).contains(query)
            }
        }

        else -> {
            val node = captured as StyledTextNode
            val finalText = (p as StyledText).text
            val oldValue = node.substitution

            if (oldValue != null) {
                // When the text is unchanged the substitution is left as it is, but the
                // invalidations below still run.
                if (finalText != oldValue.substitutedText) {
                    oldValue.substitutedText = finalText
                    oldValue.layoutCache?.let { layout ->
                        layout.text = finalText
                        layout.style = node.style
                        layout.fontResolver = node.fontResolver
                        layout.overflow = node.overflow
                        layout.softWrap = node.softWrap
                        layout.maxLines = node.maxLines
                        layout.minLines = node.minLines
                        // The old flags shift left by two and bit 1 is set, so 1 becomes 6.
                        layout.layoutFlags = layout.layoutFlags shl 2 or 2L
                        layout.invalidate()
                    }
                }
            } else {
                val new = StyledTextNode.TextSubstitution(
                    node.text,
                    finalText
                )
                // The new cache copies the node's current style and layout options and takes its
                // density from the node's main layout cache.
                new.layoutCache = TextLayoutCache(
                    finalText,
                    node.style,
                    node.fontResolver,
                    node.overflow,
                    node.softWrap,
                    node.maxLines,
                    node.minLines
                ).apply { setDensity(node.mainLayoutCache().density) }
                node.substitution = new
            }
            TextLayoutHelper.requireLayoutNode(node).invalidateSemantics()
            TextLayoutHelper.requireLayoutNode(node).invalidateMeasurements()
            SelectionHelper.invalidateDraw(node)
            // Both the create path and the update path return true.
            true
        }
    }
}
