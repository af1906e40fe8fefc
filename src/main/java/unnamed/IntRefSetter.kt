/*
 * Writes each received Int into the shared IntRef, replacing the previous value.
 */
package unnamed

import kotlin.jvm.internal.Ref

class IntRefSetter(
    val `target`: Ref.IntRef,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        target.element = value
    }
}
