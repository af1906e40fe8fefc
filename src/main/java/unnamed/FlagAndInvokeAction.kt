/*
 * Sets a shared flag, then runs two callbacks in order.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlagAndInvokeAction(
    private val flag: Ref.BooleanRef,
    private val first: Function0<*>,
    private val second: Function0<*>,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is set before the callbacks run, so both can read it as true.
        flag.element = true
        first.invoke()
        second.invoke()
    }
}
