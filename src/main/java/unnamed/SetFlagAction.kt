/*
 * No-argument action that sets the shared boolean reference to true; repeated calls leave it true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SetFlagAction(
    private val flag: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}
