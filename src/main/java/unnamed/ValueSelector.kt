/*
 * Ignores its Void argument and returns the owner's current value on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueSelector(
    val owner: OwnerState,
) : Lambda<Any?>(1), Function1<Void?, Any?> {
    override fun invoke(value: Void?): Any? = this.owner.value
}
