/*
 * Packs two callback bodies into one function object, with each constructor fixing the mode. Mode
 * 0 turns a running total into a byte delta and adds it to the flow's stats. Any other mode
 * highlights a text layout across its full source length.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DeltaUpdateLambda private constructor(
    private val mode: Int,
    vararg captures: Any,
) : (Any?) -> Unit {
    private val first: Any
    private val second: Any

    init {
        first = captures[0]
        second = captures[1]
    }

    constructor(first: Ref.LongRef, second: CardFlow) : this(
        0,
        first,
        second,
    )

    constructor(owner: Highlighter, first: HighlightState, second: HighlightSpec) : this(
        1,
        first,
        second,
    )

    override fun invoke(value: Any?) {
        when (this.mode) {
            0 -> {
                val first = this.first as Ref.LongRef
                val second = this.second as CardFlow
                val total = value as Long
                val delta = total - first.element
                // A total below the last one seen (for example 80 after 100) adds 0 instead of
                // subtracting, but still becomes the new baseline; 100 followed by 150 adds 50.
                val safeDelta = if (delta < 0L) 0L else delta

                first.element = total
                second.stats.value = second.stats.value.copy(bytes = second.stats.value.bytes + safeDelta)
            }
            else -> {
                val layout = value as TextLayout
                val x = this.first as HighlightState
                val y = this.second as HighlightSpec

                Highlighter.highlight(x, y, layout, 0, layout.input.text.source.raw.length)
            }
        }
    }
}
