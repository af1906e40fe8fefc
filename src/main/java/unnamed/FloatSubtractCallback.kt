/*
 * Subtracts each Float delta from a shared running value and hands the new remainder to onChange.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatSubtractCallback : Function1<Any?, Any?> {
    private val remaining: Ref.FloatRef
    private val onChange: Function1<Any?, Any?>

    constructor(remaining: Ref.FloatRef, onChange: Function1<Any?, Any?>) {
        this.remaining = remaining
        this.onChange = onChange
    }

    override fun invoke(delta: Any?): Any? {
        // Deltas accumulate: from 10f, deltas 3f then 2f report 7f then 5f.
        remaining.element -= (delta as Float)
        onChange.invoke((remaining.element))
        return Unit
    }
}
